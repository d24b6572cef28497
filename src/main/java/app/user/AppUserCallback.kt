package app.user

import app.dispatch.DispatchLambda
import app.model2.AppUser

/**
 * Reports the saved app user to [onResult] once its device parameters are sent ([caseIndex] 3:
 * the chat settings update of ChannelSetupCoroutine).
 */
class AppUserCallback(
    private val caseIndex: Int,
    private val appUser: AppUser,
    private val onResult: (Any?) -> Unit
) : DispatchLambda {
    override fun invoke() {
        onResult(appUser)
    }
}
