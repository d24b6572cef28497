package app.dispatch

/**
 * What the app-user service runs once the device parameters of the user are sent (SaveAndLinkCoroutine
 * hands it on to AppUserService.updateDeviceParameters).
 */
fun interface DispatchLambda {
    fun invoke()
}
