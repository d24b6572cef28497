/*
 * Reloads the race, submits a live-tracking passing with the update, then refreshes the route.
 */
package app.tracking

internal suspend fun MapViewModel.trackingUpdateJob(update: TrackingCallback) {
    loadRace()
    liveTrackingPassingSubmitter.submitPassingWithLiveTracking(update)
    refreshRoute()
}
