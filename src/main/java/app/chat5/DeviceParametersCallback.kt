package app.chat5

import app.dispatch.DispatchLambda

/**
 * Success of sending the device parameters ([caseIndex] 0): the second-change mark of the cached
 * user is cleared and the user stored again, then [action] runs.
 */
class DeviceParametersCallback(
    private val caseIndex: Int,
    private val service: AppUserService,
    private val action: DispatchLambda?
) : () -> Unit {
    override fun invoke() {
        service.cachedAppUser?.let { appUser ->
            appUser.secondChanged = false
            service.syncAppUser(appUser, null)
        }
        action?.invoke()
    }
}
