package app.replay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.LivePassingRepository
import app.repository.ParticipantRepository
import app.repository.RaceRepository
import event.ActiveEventHolder
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Split
import nu.veldezo.event_core.data.model.SportSplits
import app.result.dataOrNull as resourceData
import app.result.safeApiCall as safeCall

/**
 * Replays a participant's race: the passings of all sports in time order, and a playback clock
 * that runs from the start to the last passing. [markerStore] and [bufferHolder] are the replay's
 * own holders, built fresh for each view model.
 */
class ReplayViewModel(
    val savedStateHandle: SavedStateHandle,
    val participantRepository: ParticipantRepository,
    val livePassingRepository: LivePassingRepository,
    val raceRepository: RaceRepository,
    val markerStore: Any,
    val bufferHolder: Any,
) : ViewModel() {

    /** The passings the replay shows, in time order. */
    data class ReplayRaceState(val passings: List<Split>)

    val participantId: Long = savedStateHandle.get<Long>("participantId") ?: -1L

    /** The race being replayed (navigation argument). */
    val raceId: Long = savedStateHandle.get<Long>("raceId") ?: -1L

    val raceState = MutableLiveData(ReplayRaceState(emptyList()))

    /** The last passing reached at the current playback time, null before the first. */
    val passingState = MutableLiveData<Split?>()

    val selectedPassingState = MutableLiveData(0)

    /** The replay length in seconds: the time of the last passing. */
    val timeSecondsState = MutableLiveData(0L)

    /** The playback position in seconds. */
    val tickerState = MutableLiveData<Long?>(0L)

    val playbackTime = MutableLiveData<Duration>(Duration.ZERO)

    val isPlayingState = MutableLiveData(false)

    val zoomLevelState = MutableLiveData(DEFAULT_ZOOM)

    /** The marker picked on the map, null when none is. */
    val selectedMarker = MutableLiveData<Any?>()

    private var playbackJob: Job? = null

    /** Fetches and stores the participant's passings. */
    suspend fun refreshLivePassing(participantId: Long) =
        participantRepository.syncParticipantPassings(participantId)

    /** Fetches the first page of the race's participants and stores them. */
    suspend fun refreshParticipants(raceId: Long) {
        val page = safeCall {
            participantRepository.participantApi.searchParticipants(ActiveEventHolder.requireActiveEventId(), "", raceId)
        }.resourceData() as nu.veldezo.shared.data.model.PagedCollection<nu.veldezo.event_core.data.model.Participant>? ?: return
        participantRepository.saveParticipants(page.items)
    }

    init {
        loadPassings()
    }

    private fun loadPassings() {
        viewModelScope.launch {
            val sports = safeCall {
                participantRepository.participantApi.getSplits(participantId, ActiveEventHolder.requireActiveEventId())
            }.resourceData() as List<SportSplits>? ?: return@launch
            val passings = sports.flatMap { it.splits }.sortedBy { it.passing }
            raceState.value = ReplayRaceState(passings)
            timeSecondsState.value = passings.lastOrNull()?.passing?.seconds ?: 0L
            showTime(playbackTime.value ?: Duration.ZERO)
        }
    }

    /** Runs the clock from the current position; it stops by itself at the end of the replay. */
    fun startPlayback() {
        if (playbackJob?.isActive == true) return
        isPlayingState.value = true
        playbackJob = viewModelScope.launch {
            while (isActive) {
                delay(TICK_MILLIS)
                val end = timeSecondsState.value ?: 0L
                val next = (playbackTime.value ?: Duration.ZERO).plusSeconds(SECONDS_PER_TICK)
                if (next.seconds >= end) {
                    setPlaybackTime(Duration.ofSeconds(end))
                    break
                }
                setPlaybackTime(next)
            }
            isPlayingState.value = false
        }
    }

    fun stopPlayback() {
        playbackJob?.cancel()
        playbackJob = null
        isPlayingState.value = false
    }

    fun togglePlayback() {
        if (isPlayingState.value == true) stopPlayback() else startPlayback()
    }

    /** Starts again from the beginning. */
    fun restartPlayback() {
        stopPlayback()
        setPlaybackTime(Duration.ZERO)
        startPlayback()
    }

    /** Moves the playback position; the passing reached there becomes the current one. */
    fun setPlaybackTime(time: Duration) {
        playbackTime.value = time
        showTime(time)
    }

    /** Shows the markers at [time] while the slider is dragged, without moving playback. */
    fun previewPlaybackTime(time: Duration) {
        tickerState.value = time.seconds
    }

    private fun showTime(time: Duration) {
        tickerState.value = time.seconds
        val passings = raceState.value?.passings.orEmpty()
        val index = passings.indexOfLast { it.passing <= time }
        passingState.value = passings.getOrNull(index)
        if (index >= 0 && selectedPassingState.value != index) selectedPassingState.value = index
    }

    /** Jumps to the passing at [position] of the list. */
    fun focusPassing(position: Int) {
        val passing = raceState.value?.passings?.getOrNull(position) ?: return
        selectedPassingState.value = position
        setPlaybackTime(passing.passing)
    }

    fun zoomIn() {
        zoomLevelState.value = ((zoomLevelState.value ?: DEFAULT_ZOOM) + 1f).coerceAtMost(MAX_ZOOM)
    }

    /** Deselects [marker], or every marker when it is null. */
    fun deselectMarker(marker: Any?) {
        if (marker == null || selectedMarker.value == marker) selectedMarker.value = null
    }

    override fun onCleared() {
        playbackJob?.cancel()
    }

    private companion object {
        const val TICK_MILLIS = 100L
        /** One race minute per second of playback. */
        const val SECONDS_PER_TICK = 6L
        const val DEFAULT_ZOOM = 14f
        const val MAX_ZOOM = 21f
    }
}
