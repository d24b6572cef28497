/*
 * Starts GPS tracking for a participant after reloading the race. With no stored session, timeline
 * tracking is launched from the participant's start time, and TimelineCallback gets the
 * participant and onDone. With a stored session, that participant's tracking is synced instead.
 * The route is refreshed on both paths.
 */
package app.tracking

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

internal suspend fun MapViewModel.gpsStartJob(participant: Participant, race: Race, loop: TimingLoop, onDone: () -> Unit) {
    loadRace()
    if (gpsLiveTrackingRepository.loadSession() == null) {
        val onError = TimelineCallback(this, participant, onDone)
        launchTracking(participant, race, loop, participant.start, GpsTrackingService.Type.TIMELINE, onError)
    } else {
        liveTrackingSyncHelper.syncTracking(participant.id)
    }
    refreshRoute()
}
