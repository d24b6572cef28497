package app.classid

import app.channel.ChatsLoadCallback
import app.chat5.AppUserService

/**
 * The app-user service's callbacks of the user API, chosen by [case]:
 * 26: the user's profile was sent (setAppUser), so its first-change mark is cleared and the user
 * stored again; 27: sending the device parameters failed, the failure goes to the captured
 * error callback.
 */
class ClassIdLambda(private val case: Int, private val captured: Any?) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (case) {
            26 -> {
                val service = captured as AppUserService
                service.cachedAppUser?.let { appUser ->
                    appUser.firstChanged = false
                    service.syncAppUser(appUser, null)
                }
            }
            else -> (captured as ChatsLoadCallback?)?.invoke(arg)
        }
    }
}
