/*
 * Picks how to track a participant on a race after the race has loaded. A participant already
 * racing either starts timeline tracking from their start time or resyncs an existing session.
 * Otherwise the race's trigger type and the device's distance to the loop decide among a timeline
 * refresh, a GPS timeline sync, or timeline or distance tracking from the current time. The route
 * is refreshed at the end of both paths.
 */
package app.tracking

import datetime.DateUtils
import app.ui2.toLocation
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import nu.veldezo.event_core.data.model.PassingTriggerType
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

suspend fun gpsTrackingCoroutine(
    viewModel: MapViewModel,
    participant: Participant,
    race: Race,
    loop: TimingLoop,
    onResult: () -> Unit,
    forceTracking: Boolean,
    onFallback: () -> Unit,
    callback: TrackingCallback
) {
    // This call is awaited before the participant's state is checked.
    viewModel.loadRace()

    if (participant.state.raceState == RaceState.DURING) {
        val session = viewModel.gpsLiveTrackingRepository.loadSession()

        // Tracking is started only when no session was saved; an existing session is synced
        // instead.
        if (session == null) {
            viewModel.launchTracking(
                participant,
                race,
                loop,
                participant.start,
                GpsTrackingService.Type.TIMELINE,
                onResult
            )
        } else {
            viewModel.liveTrackingSyncHelper.syncTracking(participant.id)
        }

        // The early return skips the trigger-type logic.
        viewModel.refreshRoute()
        return
    }

    val lastLocation = viewModel.lastLocation
    // With no known location the distance becomes Double.MAX_VALUE, so every 250 m check below
    // fails and the farther branch is taken.
    val distance = lastLocation?.distanceTo(
        LatLng(
            loop.latitude,
            loop.longitude
        ).toLocation()
    )?.toDouble()
        ?: Double.MAX_VALUE
    val time = DateUtils.now()

    when (race.triggerType) {
        PassingTriggerType.TIMELINE -> {
            // A GPS loop within 250 m gets a timeline refresh, a farther one a GPS timeline sync,
            // and a non-GPS loop gets timeline tracking.
            if (loop.isGps) {
                if (distance <= 250.0) {
                    // These launched jobs are not awaited, so refreshRoute below can run before
                    // they finish.
                    viewModel.viewModelScope.launch {
                        viewModel.refreshTimeline(
                            participant,
                            time,
                            forceTracking,
                            race,
                            loop,
                            onResult,
                            onFallback,
                            { callback(it) }
                        )
                    }
                } else {
                    viewModel.viewModelScope.launch {
                        viewModel.syncGpsTimeline(
                            participant,
                            race,
                            loop,
                            time,
                            onResult
                        )
                    }
                }
            } else {
                viewModel.launchTracking(
                    participant,
                    race,
                    loop,
                    time,
                    GpsTrackingService.Type.TIMELINE,
                    onResult
                )
            }
        }

        // MIXED uses the same 250 m test but falls back to distance tracking instead of a GPS
        // sync, whether or not the loop is GPS.
        PassingTriggerType.MIXED -> {
            if (distance <= 250.0) {
                viewModel.viewModelScope.launch {
                    viewModel.refreshTimeline(
                        participant,
                        time,
                        forceTracking,
                        race,
                        loop,
                        onResult,
                        onFallback,
                        { callback(it) }
                    )
                }
            } else {
                viewModel.launchTracking(
                    participant,
                    race,
                    loop,
                    time,
                    GpsTrackingService.Type.DISTANCE,
                    onResult
                )
            }
        }

        PassingTriggerType.DISTANCE -> {
            viewModel.launchTracking(
                participant,
                race,
                loop,
                time,
                GpsTrackingService.Type.DISTANCE,
                onResult
            )
        }
    }

    viewModel.refreshRoute()
}
