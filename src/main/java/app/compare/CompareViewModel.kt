package app.compare

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.repository.ParticipantRepository
import event.ActiveEventHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.CompareParticipantsSplitsItem
import nu.veldezo.event_core.data.model.CompareParticipantsSplitsResponse
import nu.veldezo.event_core.data.model.Participant
import app.result.dataOrNull as resourceData
import app.result.safeApiCall as safeCall

/**
 * Compares the selected participant with other participants of the race: their finish times
 * (compared splits) and, per participant, their stats.
 */
class CompareViewModel(
    handle: SavedStateHandle,
    application: Application,
    val repository: ParticipantRepository,
) : AndroidViewModel(application) {

    val selectedParticipantId: Long = handle.get<Long>("selectedParticipantId") ?: -1L

    val raceId: Long = handle.get<Long>("raceId") ?: -1L

    val participantColors = ParticipantColors()

    /** The participants being compared, the selected one included. */
    val participants = MutableStateFlow<List<Participant>>(emptyList())

    var splitsItems: List<CompareParticipantsSplitsItem> = emptyList()

    val finishTimeData = MutableStateFlow<List<CompareParticipantsSplitsItem>>(emptyList())

    /** Stats loaded per participant id. */
    val athleteStats = MutableStateFlow<Map<Long, Any>>(emptyMap())

    /** Loads the compared splits of all compared participants in one request. */
    fun fetchFinishTimeData() {
        val compared = participants.value
        if (compared.isEmpty()) return
        participantColors.assign(compared)
        viewModelScope.launch {
            val response = safeCall {
                repository.participantApi.compareSplits(
                    ActiveEventHolder.requireActiveEventId(), compared.joinToString(",") { it.id.toString() }
                )
            }.resourceData() as CompareParticipantsSplitsResponse? ?: return@launch
            splitsItems = response.dataItems
            finishTimeData.value = response.dataItems
        }
    }

    /** Loads the stats of the compared participant at [index]. */
    fun fetchAthleteStats(index: Int) {
        val participant = participants.value.getOrNull(index) ?: return
        viewModelScope.launch {
            val stats = safeCall {
                repository.participantApi.getParticipantStats(participant.id, ActiveEventHolder.requireActiveEventId())
            }.resourceData() ?: return@launch
            athleteStats.value = athleteStats.value + (participant.id to stats)
        }
    }

    /**
     * The selected participant is drawn in the event's own colour; the others get the palette
     * colours in list order.
     */
    inner class ParticipantColors {
        val ownColor: Int get() = ActiveEventHolder.primaryColor()

        val colorsById = mutableMapOf<Long, Int>()

        fun assign(participants: List<Participant>) {
            colorsById.clear()
            participants.filter { it.id != selectedParticipantId }.forEachIndexed { index, participant ->
                colorsById[participant.id] = PALETTE[index % PALETTE.size]
            }
        }
    }

    private companion object {
        val PALETTE = intArrayOf(-0xbbcca, -0xde690d, -0xb350b0, -0x6800, -0x63d850, -0xff6978)
    }
}
