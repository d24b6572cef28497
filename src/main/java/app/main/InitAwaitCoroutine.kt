/*
 * Runs the initialize call of the GPS live tracking repository.
 */
package app.main

internal suspend fun StartupViewModel.initAwaitCoroutine() {
    gpsLiveTrackingRepository.initialize()
}
