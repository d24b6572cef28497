/*
 * Records the start of a GPS live-tracking session by building its last passing from the loop,
 * time and the participant's speed. It wraps that passing in a session marked Started for the race
 * and participant. The session is saved through the view model's repository before the callback is
 * invoked.
 */
package app.tracking

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.gps_tracking.LastGpsPassing
import app.event.model.GpsLiveTrackingSession

suspend fun gpsSessionStarter(
    loop: TimingLoop,
    time: ZonedDateTime,
    participant: Participant,
    race: Race,
    type: GpsTrackingService.Type,
    viewModel: MapViewModel,
    callback: () -> Unit
) {
    val lastPassing = LastGpsPassing(loop, time, participant.speed)
    val session = GpsLiveTrackingSession(
        race.id,
        participant.id,
        race,
        lastPassing,
        type,
        GpsSessionState.Started
    )

    // The callback runs only after this call returns, so it observes the saved session.
    viewModel.gpsLiveTrackingRepository.saveGpsSession(session)

    callback()
}
