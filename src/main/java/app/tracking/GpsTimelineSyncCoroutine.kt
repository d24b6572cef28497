/*
 * Records a participant's passing at a timing loop and then starts timeline GPS tracking, whatever
 * status recordPassing returns, since its result is never read.
 */
package app.tracking

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import java.time.ZonedDateTime

suspend fun MapViewModel.syncGpsTimeline(
    participant: Participant,
    race: Race,
    timeline: TimingLoop,
    passingTime: ZonedDateTime,
    onLoadingStateChanged: () -> Unit
) {
    // The passing is recorded before tracking is launched; an exception here stops launchTracking
    // from running.
    participantsRepository.recordPassing(participant.participantId, passingTime, false, true)

    launchTracking(
        participant,
        race,
        timeline,
        passingTime,
        GpsTrackingService.Type.TIMELINE,
        onLoadingStateChanged
    )
}
