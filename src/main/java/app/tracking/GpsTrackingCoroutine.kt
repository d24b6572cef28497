package app.tracking

import app.time.TimeUtils
import app.ui2.AppUtils
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

/**
 * Chooses how to follow a participant: during a race it resumes or starts timeline tracking,
 * otherwise the race trigger type and distance to the loop decide.
 */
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
    // A location is awaited first so lastLocation is set for the distance check.
    viewModel.awaitLocation()

    if (participant.state.raceState == RaceState.DURING) {
        val session = viewModel.gpsSessionRepository.loadSession()

        // With no stored session a new one starts from the participant's start time; otherwise the
        // tracker is attached to the existing one.
        if (session == null) {
            viewModel.startGpsTracking(
                participant,
                race,
                loop,
                participant.start,
                GpsTrackingService.Type.TIMELINE,
                onResult
            )
        } else {
            viewModel.participantTracker.attach(participant.participantId)
        }

        viewModel.awaitRefresh()
        return
    }

    // With no known location the distance is Double.MAX_VALUE, so every check below treats the
    // user as far away.
    val lastLocation = viewModel.lastLocation
    val distance = lastLocation?.distanceTo(
        AppUtils.toLocation(
            LatLng(
                loop.latitude,
                loop.longitude
            )
        )
    )?.toDouble()
        ?: Double.MAX_VALUE
    val time = TimeUtils.now()

    when (race.triggerType) {
        Race.TriggerType.TIMELINE -> {
            if (loop.isGps) {
                // Within 250 metres of a GPS loop the timeline is refreshed; farther away it is
                // synced instead.
                if (distance <= 250.0) {
                    viewModel.viewModelScope.launch {
                        timelineRefreshCoroutine(
                            viewModel,
                            participant,
                            time,
                            forceTracking,
                            race,
                            loop,
                            onResult,
                            onFallback,
                            callback
                        )
                    }
                } else {
                    viewModel.viewModelScope.launch {
                        gpsTimelineSyncCoroutine(
                            viewModel,
                            participant,
                            time,
                            race,
                            loop,
                            onResult
                        )
                    }
                }
            } else {
                // A non-GPS loop always starts timeline tracking from now, whatever the distance.
                viewModel.startGpsTracking(
                    participant,
                    race,
                    loop,
                    time,
                    GpsTrackingService.Type.TIMELINE,
                    onResult
                )
            }
        }

        Race.TriggerType.COMBINED -> {
            // Combined races refresh the timeline when within 250 metres and otherwise fall back
            // to distance tracking.
            if (distance <= 250.0) {
                viewModel.viewModelScope.launch {
                    timelineRefreshCoroutine(
                        viewModel,
                        participant,
                        time,
                        forceTracking,
                        race,
                        loop,
                        onResult,
                        onFallback,
                        callback
                    )
                }
            } else {
                viewModel.startGpsTracking(
                    participant,
                    race,
                    loop,
                    time,
                    GpsTrackingService.Type.DISTANCE,
                    onResult
                )
            }
        }

        Race.TriggerType.DISTANCE -> {
            viewModel.startGpsTracking(
                participant,
                race,
                loop,
                time,
                GpsTrackingService.Type.DISTANCE,
                onResult
            )
        }
    }

    // Both paths end by awaiting a refresh; launched coroutines run on their own and are not
    // awaited here.
    viewModel.awaitRefresh()
}
