/*
 * Saves an AppUser through the DAO, stores its API token, then caches it on the service, in that
 * order. After that it runs the optional block on the main thread.
 */
package app.chat5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model2.AppUser

class SaveChatCoroutine(private val repository: AppUserService,
                      private val chat: AppUser,
                      private val block: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        repository.appUserDao.save(chat)
        repository.storeApiToken(chat)
        repository.cachedAppUser = chat
        // A null block skips the switch to the main thread.
        if (block != null) {
            withContext(Dispatchers.Main) {
                block()
            }
        }
    }
}
