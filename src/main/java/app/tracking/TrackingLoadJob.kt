/*
 * Refreshes the GPS live-tracking repository; the race and route are left untouched.
 */
package app.tracking

internal suspend fun MapViewModel.trackingLoadJob() {
    gpsLiveTrackingRepository.refresh()
}
