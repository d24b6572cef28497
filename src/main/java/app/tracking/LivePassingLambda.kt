/*
 * Maps values from the view model's data streams into new lookups or derived results, and the
 * input's type depends on kind. Race and participant IDs become repository queries (kinds 0, 1, 4
 * and any kind above 4). Kind 2 decides from a profile and race pair whether GPS tracking data
 * applies. Kind 3 pairs each participant with the timing loop that follows their last passing.
 */
package app.tracking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.global.Feature
import kotlin.math.min
import androidx.lifecycle.map

/**
 * Transformations of [ParticipantViewModel] data, selected by [kind].
 */
class LivePassingLambda(
    private val viewModel: ParticipantViewModel,
    private val kind: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> viewModel.participantRepository.getParticipant(value as Long)

            1 -> viewModel.livePassingRepository.observeLivePassings(value as Long)

            2 -> {
                val (profile, race) = value as Pair<Profile?, Race?>
                // GPS data is produced only when the feature is enabled and the profile's
                // participant belongs to this race; the race must also not be in the AFTER state
                // and must have GPS timelines, otherwise the result is null.
                if (profile?.participant != null && race != null && Feature.GPS_TRACKING.isEnabled()) {
                    val participant = profile.participant
                    if (participant != null && participant.raceId == race.id) {
                        if (race.state != RaceState.AFTER && race.hasGpsTimelines) {
                            return GpsTrackingData(participant.participantId, race.id)
                        }
                    }
                }
                null
            }

            3 -> {
                val (participants, trackingData) = value as Pair<List<Participant>?, TrackingData?>
                // Passings are scanned in list order, so lastOrNull picks the latest entry for
                // each participant.
                val passings = trackingData?.passings ?: emptyList()
                (participants ?: emptyList()).map { participant ->
                    val passing = passings.lastOrNull { it.participant.participantId == participant.participantId }
                    // The loop after the participant's last passing, or the last loop of the race
                    val nextLoop = if (passing != null) {
                        val timelines = viewModel.race.value?.timelines ?: emptyList()
                        if (timelines.isNotEmpty()) {
                            val index = timelines.indexOfFirst { it.id == passing.timeline.id }
                            // With five loops and a last passing at index 2, the next loop is
                            // index 3. At index 4, min keeps it at 4. If the passed loop is not
                            // found, indexOfFirst gives -1 and the first loop is chosen.
                            timelines[min(index + 1, timelines.lastIndex)]
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    // The passing slot is left null here; with no next loop, shouldWait is false
                    // and the distance is 0.0.
                    ParticipantPassingInfo(
                        participant,
                        null,
                        nextLoop?.shouldWait ?: false,
                        nextLoop?.distanceFromStart ?: 0.0
                    )
                }
            }

            4 -> {
                val raceId = value as Long
                // Clears the selected POI and starts a refresh in the background. It then returns
                // the repository's race lookup at once, without waiting for the refresh.
                viewModel.selectPoi(null)
                viewModel.viewModelScope.launch {
                    viewModel.refreshRace(raceId)
                }
                viewModel.raceRepository.getRace(raceId)
            }

            else -> (viewModel.raceRepository.getRace(value as Long)).map(EventMiscLambda(2))
        }
    }
}
