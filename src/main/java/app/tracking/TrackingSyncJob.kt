/*
 * Reloads the race, submits a passing with tracking, then refreshes the route.
 */
package app.tracking

internal suspend fun MapViewModel.trackingSyncJob(update: TrackingCallback) {
    loadRace()
    trackingPassingSubmitter.submitPassingWithTracking(update)
    refreshRoute()
}
