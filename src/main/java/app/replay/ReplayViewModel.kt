package app.replay

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.markers.MarkerStore
import app.participant.ReplayData
import com.bumptech.glide.c_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.CoroutineScope
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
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
    val markerStore: MarkerStore,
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

    /** The playback speed: race time runs this many times faster than real time (1 to 256). */
    val zoomLevelState = MutableLiveData(MIN_SPEED)

    /**
     * The replay length as a duration (the slider range and end label); only a known length is
     * given, since a slider cannot range from 0 to 0.
     */
    val replayLength: LiveData<Duration> = MediatorLiveData<Duration>().apply {
        addSource(timeSecondsState) { seconds -> if (seconds > 0) value = Duration.ofSeconds(seconds) }
    }

    /** The playback position in whole seconds (the overview's slider value). */
    val timeSeconds: LiveData<Int> = playbackTime.map { it.seconds.toInt() }

    /** The ids of the participants drawn in the replay; starts with the replayed participant. */
    val raceIdFlow = MutableStateFlow<Set<Long>>(setOf(participantId))

    /** The race's participants the user can add to or remove from the replay. */
    val participantsState: LiveData<List<Participant>> = participantRepository.observeRaceParticipants(raceId)

    /** The race being replayed, null until it is stored. */
    val race: LiveData<Race?> = raceRepository.getRace(raceId)

    /** What the graph draws: the race, the selected participants and the playback time. */
    val graphData = MediatorLiveData<ReplayData>().apply {
        val update = { _: Any? ->
            val selected = raceIdFlow.value
            value = ReplayData(
                race.value,
                participantsState.value.orEmpty().filter { it.participantId in selected },
                playbackTime.value ?: Duration.ZERO,
            )
        }
        addSource(race, update)
        addSource(participantsState, update)
        addSource(playbackTime, update)
        addSource(raceIdFlow.asLiveData(), update)
    }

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
        // The job is set before the state, so the fragment's observer (which calls back here) returns.
        playbackJob = viewModelScope.launch {
            while (isActive) {
                delay(TICK_MILLIS)
                val end = timeSecondsState.value ?: 0L
                val speed = zoomLevelState.value ?: MIN_SPEED
                val next = (playbackTime.value ?: Duration.ZERO).plusMillis(TICK_MILLIS * speed)
                if (next.seconds >= end) {
                    setPlaybackTime(Duration.ofSeconds(end))
                    break
                }
                setPlaybackTime(next)
            }
            isPlayingState.value = false
        }
        isPlayingState.value = true
    }

    fun stopPlayback() {
        playbackJob?.cancel()
        playbackJob = null
        // Only a change is posted: the fragment's observer calls back here with every value.
        if (isPlayingState.value != false) isPlayingState.value = false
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
        // The pager's echo of the replay's own passing (its first page, a page turned to) keeps the playback time.
        if (position == selectedPassingState.value) return
        val passing = raceState.value?.passings?.getOrNull(position) ?: return
        selectedPassingState.value = position
        setPlaybackTime(passing.passing)
    }

    /** Doubles the playback speed, up to 256; gives the new speed. */
    fun zoomIn(): Int {
        val speed = ((zoomLevelState.value ?: MIN_SPEED) * 2).coerceAtMost(MAX_SPEED)
        zoomLevelState.value = speed
        return speed
    }

    /** Halves the playback speed, down to 1; gives the new speed. */
    fun zoomOut(): Int {
        val speed = ((zoomLevelState.value ?: MIN_SPEED) / 2).coerceAtLeast(MIN_SPEED)
        zoomLevelState.value = speed
        return speed
    }

    /** Deselects [marker], or every marker when it is null. */
    fun deselectMarker(marker: Any?) {
        if (marker == null || selectedMarker.value == marker) selectedMarker.value = null
    }

    /**
     * Puts the replay's marker on the map of [markerStore] at the moment [data] shows: the
     * replayed participant ([participantId]) at the share of the route their last passing up to
     * that time reached, labelled from [labels] (participant id to label), hidden before the
     * first passing or without a route. [index] orders a new marker among the others (z-index).
     * The marker itself is added, moved or removed by ReplayPassingMarkerUpdate.
     */
    fun drawReplayLines(context: Context, data: ReplayData, participantId: Long, index: Int, labels: Map<Long, String>) {
        val route = data.race?.routePoints().orEmpty()
        val passings = raceState.value?.passings.orEmpty()
        val reached = passings.indexOfLast { it.passing <= data.duration }
        val visible = route.isNotEmpty() && reached >= 0
        val position = if (visible) pointAlong(route, passings[reached].percentage / 100.0) else LatLng(0.0, 0.0)
        val color = MaterialColors.getColor(context, R.attr.colorPrimary, "colorPrimary")
        val update = ReplayPassingMarkerUpdate(
            markerStore, participantId, index, visible, position, context, color, labels[participantId].orEmpty(), null,
        )
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = update as suspend CoroutineScope.() -> Unit)
    }

    /** The point [fraction] (0 to 1) of the way along [route], by distance. */
    private fun pointAlong(route: List<LatLng>, fraction: Double): LatLng {
        val legs = route.zipWithNext { from, to -> c_2.e(from, to) }
        var left = legs.sum() * fraction.coerceIn(0.0, 1.0)
        legs.forEachIndexed { i, leg ->
            if (left <= leg && leg > 0.0) return c_2.q(route[i], route[i + 1], (left / leg).toFloat())
            left -= leg
        }
        return route.last()
    }

    override fun onCleared() {
        playbackJob?.cancel()
    }

    private companion object {
        const val TICK_MILLIS = 100L
        const val MIN_SPEED = 1
        const val MAX_SPEED = 256
    }
}
