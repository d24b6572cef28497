/*
 * Reads the cached app user and runs RegisterUserCoroutine with it on the IO dispatcher, passing
 * the registration id, publisher id and both callbacks through unchanged.
 */
package app.channel

import app.dispatch2.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import playcore.internal.IoDispatcherHolder

class RegisterDeviceCoroutine(val mapper: ChannelMapper,
                              val registrationId: String?,
                              val publisherId: String?,
                              val onFailure: (Any?) -> Unit,
                              val onSuccess: (Any?) -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null cached user is passed on as it is; RegisterUserCoroutine then takes the
        // registration path.
        val appUser = mapper.appUserService.cachedAppUser
        CoroutineLauncher.withContext<Unit>(
            IoDispatcherHolder.io,
            RegisterUserCoroutine(appUser, mapper, registrationId, publisherId, onFailure, onSuccess)
        )
    }
}
