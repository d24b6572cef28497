/*
 * Produces tracking map data for MapViewModel, with the operation fixed by a selector. Selector 0
 * loads a race by Long id and 1 loads a participant by Long id. Any other value maps a Quadruple
 * of finished flag, participant, race and live session to tracking flags or a GpsState. On that
 * path, once a GpsState is chosen, the mapper updates the GPS popup flag and replaces the view
 * model's jobs with a new TrackingStateUpdateCoroutine before returning the state.
 */
package app.tracking

import androidx.lifecycle.viewModelScope
import app.dispatch2.CoroutineLauncher
import app.event.model.GpsLiveTrackingSession
import app.settings2.AppPreferences
import app.tuples.Quadruple
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.ParticipantState

class TrackingMapStateMapper(
    private val viewModel: MapViewModel, private val selector: Int
) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        when (selector) {
            0 -> {
                return viewModel.raceRepository.getRace(p1 as Long)
            }

            1 -> {
                return viewModel.participantsRepository.getParticipant(p1 as Long)
            }

            else -> {

                val (isFinished, participant, race, liveTrackingSession) = p1 as Quadruple<Boolean?, Participant?, Race?, GpsLiveTrackingSession?>

                if (participant == null || race == null) {
                    // With no participant or race, the default flags come back before any job is
                    // cancelled or launched, so jobs from an earlier state keep running.
                    return TrackingFlagsDefault.DEFAULT
                }

                // Only true ends here; a null finished flag falls through to the participant's
                // state.
                if (isFinished == true) {
                    return TrackingFlagsEnabled.ENABLED
                }

                // Example: DURING with no live session yields StartedState with gpsEnabled false,
                // since null?.state == Started is false. BEFORE with a session also yields
                // StartedState, while BEFORE without one yields RaceInitialState.
                val state: GpsState = when (participant.state) {
                    ParticipantState.BEFORE -> if (liveTrackingSession == null) {
                        RaceInitialState(race)
                    } else {
                        StartedState(
                            participant,
                            liveTrackingSession.state == GpsSessionState.Started
                        )
                    }

                    ParticipantState.DURING, ParticipantState.RESUMED -> StartedState(participant,
                        liveTrackingSession?.state == GpsSessionState.Started)

                    ParticipantState.PAUSED -> PausedState(participant,
                        liveTrackingSession?.state == GpsSessionState.Started)

                    ParticipantState.AFTER, ParticipantState.FINISHED -> ParticipantFinishedState(
                        participant
                    )

                    else -> RaceInitialState(race)
                }

                // If no time is stored, the default 0 is the epoch, so the check passes and the
                // popup depends only on GPS being off. Other states leave the flag unchanged.
                if (state is StartedState) {
                    // Offer the GPS popup only while GPS is off and the stored popup time has passed
                    viewModel.showGpsDisabledPopup.value =
                        !state.gpsEnabled && (ZonedDateTime.now()
                            .isAfter(ZonedDateTime.ofInstant(
                                Instant.ofEpochMilli(
                                    AppPreferences.defaultPreferences.getLong(
                                        "disabled_gps_popup_time", 0
                                    )
                                ), ZoneId.systemDefault()
                            )))
                }

                viewModel.refreshJob?.cancel(null)
                viewModel.refreshJob = null
                // The refresh only starts the countdown or progress loop on trackingJob and ends
                // at once, so that loop is cancelled here too.
                viewModel.trackingJob?.cancel(null)

                // The coroutine is launched in viewModelScope, so it is cancelled when the view
                // model is cleared.
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    TrackingStateUpdateCoroutine(state, viewModel, null),
                    3
                )

                return state
            }
        }
    }
}
