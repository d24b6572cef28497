/*
 * Records the GPS-stop click, reloads the race, submits a passing whose result is passed on to
 * request, then refreshes the route.
 */
package app.tracking

import analytics.AnalyticsEvent
import analytics.EventProperties
import app.shortcut.ScreenTransform

internal suspend fun MapViewModel.gpsStopJob(request: ScreenTransform) {
    roleSelectionTracker.sender.track(AnalyticsEvent("live_tracking_click_gps_stop", EventProperties()))
    loadRace()
    passingSubmitter.submitPassing { request(it) }
    refreshRoute()
}
