/*
 * Launches SaveAndLinkCoroutine for the given app user on the background dispatcher. Success is
 * reported through an AppUserCallback built from onSuccess, and failure through a
 * ChatsLoadCallback built from onFailure.
 */
package app.channel

import app.dispatch2.AppDispatchers
import app.dispatch2.AppScopes
import app.dispatch2.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import app.model2.AppUser
import app.chat5.SaveAndLinkCoroutine
import app.user.AppUserCallback

class ChannelSetupCoroutine(val mapper: ChannelMapper,
                            val chat: AppUser,
                            val onSuccess: (Any?) -> Unit,
                            val onFailure: (Any?) -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userCallback = AppUserCallback(3, chat, onSuccess)
        val errorCallback = ChatsLoadCallback(mapper, onFailure, 3)
        val appUserService = mapper.appUserService
        val application = mapper.application
        // The lock on appUserService is held only around the call that starts the coroutine, not
        // around the work it launches.
        synchronized(appUserService) {
            CoroutineLauncher.launch(
                AppScopes,
                AppDispatchers.background,
                block = SaveAndLinkCoroutine(appUserService, chat, application, userCallback, errorCallback, null)
            )
        }
    }
}
