/*
 * Transforms one upstream value, with caseIndex picking the branch, and the input must match the
 * type that branch casts to. Cases 0 to 3 turn a Participant into a derived stream and may start
 * jobs on the view model's scope. Case 4 builds passing info from a snapshot, and any other index
 * decides whether the viewed participant can be followed.
 */
package participant.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.event.model.ParticipantStats
import app.main.MultiLambda
import app.tracking.ParticipantPassingInfo
import app.util.ParticipantSnapshot
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.TimingLoop
import ui.participant.during.ParticipantStatsAction

class ParticipantFlowMapper(val viewModel: ParticipantDetailViewModel, val caseIndex: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        val arg = input

        return when (caseIndex) {
            0 -> {
                val p = arg as Participant?
                val raceState = p?.state?.raceState
                // Refresh only once the race has left BEFORE; a participant with no state or race
                // state skips it.
                if (raceState != null && raceState != RaceState.BEFORE) {
                    val participantId = viewModel.participantId
                    // Cancel any pending refresh so that repeated emissions leave only the newest
                    // one running.
                    viewModel.refreshJob?.cancel(null)
                    viewModel.refreshJob = viewModel.viewModelScope.launch(block = DelayedParticipantFetchCoroutine(viewModel, participantId))
                }
                val splitsFlow = viewModel.participantsRepository.observeSplits(viewModel.participantId)
                splitsFlow.map(MultiLambda(13))
            }
            1 -> {
                val p = arg as Participant?
                if (p?.race?.sport?.isMultiSport == true) {
                    val participantId = viewModel.participantId
                    viewModel.fetchJob?.cancel(null)
                    viewModel.fetchJob = viewModel.viewModelScope.launch { delayedFetchCoroutine(viewModel, participantId) }
                }
                val multiSportStatsFlow = viewModel.participantsRepository.observeMultiSportStats(viewModel.participantId)
                multiSportStatsFlow.map(ParticipantStatsAction(p))
            }
            2 -> {
                val state = (arg as Participant?)?.state?.raceState
                when (state) {
                    // No participant or race state yields a holder fixed at null, with no polling.
                    null -> MutableLiveData<Any?>(null)
                    // During the race, emit a value computed on the IO dispatcher every second.
                    RaceState.DURING -> liveData<Any?>(EmptyCoroutineContext) { statePollingCoroutine(viewModel) }
                    else -> liveData<Any?>(EmptyCoroutineContext, block = ParticipantFlowCollector(viewModel))
                }
            }
            3 -> {
                // A missing participant observes race id -1.
                val raceId = (arg as Participant?)?.raceId ?: -1L
                val raceFlow = viewModel.raceRepository.observeRace(raceId)
                raceFlow.map(MultiLambda(14))
            }
            4 -> {
                val (splits, participant, liveTracking, race) =
                    arg as ParticipantSnapshot<List<LivePassing>?, Participant?, ParticipantStats?, Race?>
                // Last entry for this participant, or null when none matches or splits is null.
                val mySplit = splits?.lastOrNull { it.participant.id == participant?.id }

                // The timing loop after the one of the participant's latest passing, or the last loop.
                val nextLoop = if (mySplit != null) {
                    val timelines: List<TimingLoop> = race?.timelines ?: emptyList()
                    if (timelines.isNotEmpty()) {
                        val currentIndex = timelines.indexOfFirst { it.id == mySplit.timeline.id }
                        // Clamped to the last index: with three loops, a passing at index 1 gives
                        // 2 and one at index 2 stays at 2; a timeline not in the list gives -1 + 1
                        // = 0, the first loop.
                        val nextIndex = Math.min(currentIndex + 1, timelines.lastIndex)
                        timelines[nextIndex]
                    } else null
                } else null

                val res = if (participant != null) {
                    // Without a next loop, shouldWait defaults to false and the distance to 0.0.
                    ParticipantPassingInfo(participant, liveTracking, nextLoop?.shouldWait ?: false, nextLoop?.distanceFromStart ?: 0.0)
                } else null
                res
            }
            else -> {
                val (profile, viewedParticipant) = arg as Pair<Profile?, Participant?>
                val ownParticipant = profile?.participant
                // Viewing one's own participant is never followable; otherwise a null
                // canBeFollowed or a null participant counts as followable.
                if (ownParticipant == null || viewModel.participantId != ownParticipant.id) {
                    viewedParticipant?.canBeFollowed != false
                } else false
            }
        }
    }
}
