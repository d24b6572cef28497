package participant.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.event.EventQueue
import app.livedata.combineLatest
import app.livedata.combineLatest4
import map.LazyHolder
import app.ranking.SenderHolder
import app.repository.LivePassingRepository
import analytics.AnalyticsEvent
import nu.veldezo.event_core.data.model.RaceState
import params.ParticipantParam
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.transform.LiveDataTransforms
import app.util.debounce
import app.viewmodel.BaseViewModel
import event.ActiveEventHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.MapViewMode

class ParticipantDetailViewModel(
    handle: SavedStateHandle,
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantRepository,
    @JvmField val preferences: SenderHolder,
    val livePassingRepository: LivePassingRepository,
    val raceRepository: RaceRepository,
    private val trackingController: LazyHolder,
) : BaseViewModel() {

    /** The detail mapper's case [kind] as a switchMap function: each case gives a LiveData. */
    @Suppress("UNCHECKED_CAST")
    private fun detailMap(kind: Int): (Participant?) -> LiveData<Any?> =
        { ParticipantFlowMapper(this, kind).invoke(it) as LiveData<Any?> }

    var refreshJob: Job? = null

    /** The participant-marker helper of the sheet's map: the tracking controller. */
    val mapHelper: LazyHolder get() = trackingController

    /** The last passing seen of each participant on the sheet's map, by participant id. */
    val lastPassings = mutableMapOf<Long, nu.veldezo.event_core.data.model.LivePassing>()

    /** Moves the participant's marker from its new passing. */
    fun animateMarker(data: map.MarkerAnimationData) {
        trackingController.animateMarker(data)
    }
    var fetchJob: Job? = null

    private val navArgs = ParticipantDetailFragmentArgs.fromSavedStateHandle(handle)

    val participantId: Long = navArgs.participantId

    val profile = profileRepository.observeProfile().asLiveData()

    /**
     * distinctUntilChanged stops every switchMap below from restarting when the repository
     * re-emits an equal participant.
     */
    val participantLiveData = participantsRepository.observeParticipant(participantId).distinctUntilChanged()

    val participantDetails = participantLiveData
        .switchMap(detailMap(0))
        .distinctUntilChanged()

    val participantState = participantLiveData.switchMap(detailMap(1))

    private val _state = MutableLiveData<Any?>()
    val state: LiveData<Any?> = _state

    val participantProgress = participantLiveData.switchMap(detailMap(2))

    val participantWithProgress = combineLatest(participantLiveData, participantProgress)

    private val livePassings = livePassingRepository.observeLivePassings(participantId)

    /** The participant's race as last read from the store (see raceLoader). */
    val passingTimeFlow = MutableStateFlow<Race?>(null)

    private val _selection = MutableStateFlow<Any?>(null)
    val selection = _selection.asStateFlow()

    init {
        // This list is created and then discarded.
        ArrayList<Any?>()
        // The combined result is not stored, so nothing in this view model reads it.
        combineLatest(
            participantLiveData.switchMap(detailMap(3)),
            selection.filterNotNull().asLiveData(),
        ).map(LiveDataTransforms(15))
    }

    /**
     * Recomputes whenever live passings, participant, progress or selection change, and each
     * source must have emitted before there is any output.
     */
    val passings = combineLatest4(livePassings, participantLiveData, participantProgress, selection.asLiveData())
        .map(ParticipantFlowMapper(this, 4))

    val participantWithProfile = combineLatest(
        participantLiveData,
        combineLatest(profile, participantLiveData).map(ParticipantFlowMapper(this, 5)),
    )

    val profileState = profile.map(LiveDataTransforms(16))

    private val _primaryEvents = EventQueue<Any?>(3)
    val cameraEvents = _primaryEvents

    private val _secondaryEvents = EventQueue<Any?>(3)
    val bottomSheetEvents = _secondaryEvents

    val cache = LinkedHashMap<Any?, Any?>()

    /**
     * Bursts of selection or passing changes within 300 ms collapse into one emission.
     */
    val selectedPassings = combineLatest(selection.asLiveData(), livePassings)
        .map(LiveDataTransforms(17))
        .debounce(viewModelScope, 300L)
        .asFlow()

    var updateJob: Job? = null

    init {
        trackingController.setMapViewMode(MapViewMode.CHASE)
        // Route sync and participant refresh are started independently, so their completion order
        // is not fixed.
        viewModelScope.launch(block = RaceLoadCoroutine(this))
        viewModelScope.launch { fetchCoroutine(this@ParticipantDetailViewModel, participantId) }
        // updateJob is always null at this point during construction, so this launch always
        // happens once per view model.
        if (updateJob == null) {
            updateJob = viewModelScope.launch { fetchPollingCoroutine(this@ParticipantDetailViewModel) }
        }
    }

    /** The participant the sheet shows, as last observed. */
    val currentParticipant: Participant?
        get() = participantLiveData.value

    /** The sheet's title: the participant's full name. */
    val titleLiveData: LiveData<String?> = participantLiveData.map { it?.getFullName() }

    /** The participant's overall position, paired with the participant. */
    val participantWithRank: LiveData<Pair<Int?, Participant?>> = participantLiveData.map { it?.positions?.overall to it }

    /** The participant's status line (not started, racing, finished, DNF ...) from its race progress. */
    val participantStatus: LiveData<String?> =
        participantLiveData.map { it?.calculateProgress()?.describeStatus(ActiveEventHolder.context) }

    val profileFlow = participantLiveData.asFlow()

    val cameraEventsView = cameraEvents

    /**
     * The participant's live passings (the passings list of the during screen) with the expected
     * arrival time, which is only known while the participant has not finished.
     */
    val passingsState: LiveData<PassingsState> = combineLatest(livePassings, participantLiveData).map { (passings, participant) ->
        val arrival = participant?.takeIf { it.state.raceState != RaceState.AFTER }
            ?.calculateProgress()?.estimatedFinishTime
            ?.let { DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(it) }
        PassingsState(passings.orEmpty(), arrival)
    }

    /** The participant's overall rank out of the race's participants. */
    val participantRank: LiveData<ParticipantRank?> = participantLiveData.map { participant ->
        participant?.let { ParticipantRank(it.positions.overall, it.race?.statistics?.totalParticipantsCount) }
    }

    /** The participant's splits per sport, as stored. */
    val splitsState = participantsRepository.observeSplits(participantId)

    fun trackParticipantDetailView(participantId: Long) = track("participant_detail_view", participantId)

    fun trackProfileClick(participantId: Long) = track("participant_detail_click_profile", participantId)

    fun trackFollowClick(participantId: Long) = track("participant_detail_click_follow", participantId)

    private fun track(name: String, participantId: Long) {
        preferences.sender.track(AnalyticsEvent(name, ParticipantParam(participantId)))
    }

    /** The header title of the during screen: the participant's full name. */
    val participantTitle: LiveData<String?> = titleLiveData

    val bottomSheetEventsView = bottomSheetEvents

    /** Whether the hint that the map preview is paused is shown. */
    val pauseMapTooltipVisible = MutableLiveData(false)

    /** Whether the locked-feature dialog is showing; the locked message clears it. */
    @JvmField
    val showDialog = MutableLiveData(false)

    fun showPauseMapTooltip() {
        pauseMapTooltipVisible.value = true
    }

    fun hidePauseMapTooltip() {
        pauseMapTooltipVisible.value = false
    }

    /** Stops the polling and refresh of the details while the sheet is not in the foreground. */
    fun pauseDetail() {
        updateJob?.cancel()
        updateJob = null
        refreshJob?.cancel()
        refreshJob = null
    }

    /** Starts the polling of the details again when the sheet is back in the foreground. */
    fun resumeDetail() {
        if (updateJob == null) {
            updateJob = viewModelScope.launch { fetchPollingCoroutine(this@ParticipantDetailViewModel) }
        }
    }

    fun showProgress() {
        loading.value = true
    }

    /** Shows the whole course again instead of following the participant. */
    fun fitBounds() {
        trackingController.setMapViewMode(MapViewMode.TOP_DOWN)
    }
}
