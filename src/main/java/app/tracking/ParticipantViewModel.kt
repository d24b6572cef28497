package app.tracking

import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.map
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.livedata.combineLatest
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import map.MarkerAnimationData
import nu.veldezo.event_core.data.model.LivePassing
import app.event.model.BaseMarker
import app.event.model.PoiData
import app.settings2.AppPreferences
import nu.veldezo.event_core.data.model.TimingLoop
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.Marker
import app.eventfilter.RoleSelectionTracker
import app.repository.LivePassingRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.data.dao.saveRace
import app.repository.WeatherRepository
import app.viewmodel.BaseViewModel
import event.ActiveEventHolder
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import map.LazyHolder
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import app.result.dataOrNull as resourceData
import app.result.safeApiCall as safeCall

/**
 * The live tracking map of one race: the race itself, the selected point of interest, the race
 * summary shown over the map, and the jobs that refresh them.
 */
class ParticipantViewModel(
    val savedStateHandle: SavedStateHandle,
    val appContext: Context,
    val profileRepository: ProfileRepository,
    val participantRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    val livePassingRepository: LivePassingRepository,
    val weatherRepository: WeatherRepository,
    @JvmField val mapController: LazyHolder,
    val analytics: RoleSelectionTracker,
) : BaseViewModel() {

    val raceId: Long = savedStateHandle.get<Long>("raceId") ?: -1L

    /** When this view model was made; timeouts are counted from here. */
    val createdAt: Long = Date().time

    val race = MutableLiveData<Race?>()

    /** The race the map shows: the one picked in the race list, at first the argument's. */
    val selectedRaceId = MutableLiveData(raceId)

    val raceIdLive: LiveData<Race?> = selectedRaceId.switchMap { raceRepository.getRace(it) }

    fun setRaceId(id: Long) {
        selectedRaceId.value = id
    }

    /** The summary of the race shown over the map. */
    val mapStyleMutable = MutableLiveData<Any?>()

    /** The selected point of interest, or the current weather shown in its place. */
    val selectedPoiMutable = MutableLiveData<Any?>()

    /** Set once the map has waited long enough for a first location. */
    val mapEvents = MutableLiveData<Boolean>()

    var refreshJob: Job? = null

    var locationJob: Job? = null

    /** The device's own position: the last fix of the updates collected in [locationJob]. */
    val userLocation = MutableLiveData<Location?>()

    /**
     * Collects the device's location updates (as the tracking map requests them: high accuracy,
     * at most every 2.5 s) into [userLocation] until [locationJob] is cancelled. The caller holds
     * the location permission.
     */
    @SuppressLint("MissingPermission")
    suspend fun collectLocationUpdates() {
        val client = LocationServices.getFusedLocationProviderClient(appContext)
        val request = LocationRequest.create().apply {
            interval = 2500L
            fastestInterval = 2500L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        callbackFlow {
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    result.lastLocation?.let { trySend(it) }
                }
            }
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
            awaitClose { client.removeLocationUpdates(callback) }
        }.collect { userLocation.value = it }
    }

    val scope: CoroutineScope get() = viewModelScope

    fun selectPoi(poi: Poi?) {
        selectedPoiMutable.value = poi
    }

    /** Whether the point-of-interest markers are shown; the show-POI button toggles it. */
    val markersVisible = MutableLiveData<Boolean>()

    /** The race ticker over the map (TrackingMapContent 0): the race summary or the previewed loop. */
    val raceState: StateFlow<Any?> =
        mapStyleMutable.asFlow().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /** The selected point of interest or the current weather (TrackingMapContent 1). */
    val selectedPoi: StateFlow<Any?> =
        selectedPoiMutable.asFlow().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /** Whether the POI/weather card shows: while the POI markers are shown (the show-POI button). */
    val weatherSummary: Flow<Boolean> get() = markersVisible.asFlow()

    /** The point-of-interest markers on the map, removed and re-added on every POI update. */
    val participantMarkers = mutableListOf<Marker>()

    /** The participant highlighted (selected) on the map, or null for none. */
    val currentHighlightId = MutableLiveData<Long?>()

    fun setCurrentHighlightId(participantId: Long?) {
        currentHighlightId.value = participantId
    }

    /** Selects a participant on the map; null (the bottom sheet hidden) clears the selection. */
    fun setSelection(participantId: Long?) {
        setCurrentHighlightId(participantId)
    }

    /** The selected participant, under the name the map options read it by. */
    val selectedId: LiveData<Long?> get() = currentHighlightId

    /** The map's view mode (the map controller's). */
    val mapViewModeMutable: MutableLiveData<MapViewMode> get() = mapController.mapViewModeMutable

    fun clearParticipantSelection() {
        setCurrentHighlightId(null)
    }

    /** The passings of the selected participant's timeline, as shown in the bottom sheet. */
    val participantTimeline = MutableLiveData<List<ParticipantPassingInfo>>()

    fun dispatchParticipantTimelineUpdate(timeline: List<ParticipantPassingInfo>) {
        participantTimeline.value = timeline
    }

    /** Loads the race again from the server; a failed request keeps the race shown. */
    suspend fun refreshRace(raceId: Long) {
        val loaded = safeCall {
            raceRepository.raceApi.getRace(raceId, ActiveEventHolder.requireActiveEventId())
        }.resourceData() as Race? ?: return
        race.value = loaded
        // Stored as the rest of the app stores a loaded race, so the map (raceIdLive) and the race list read it.
        raceRepository.raceDao.saveRace(loaded)
    }

    /** The race ticker the preview opens at each timeline point it reaches; null closes it. */
    fun openRaceTicker(loop: TimingLoop?) {
        mapStyleMutable.value = loop
    }

    /** The highlighted point of interest the preview passes, shown as the selected one. */
    fun openHighlightTicker(poi: Poi?) {
        selectPoi(poi)
    }

    /**
     * The followed participants with the loop each is heading for (TrackingCallback 3 hands the
     * list to the bottom sheet's timeline).
     */
    @Suppress("UNCHECKED_CAST")
    val isLeaderboardActive: LiveData<List<ParticipantPassingInfo>> by lazy {
        combineLatest(
            participantRepository.observeFollowingParticipants(),
            participantTrackingPoints.asLiveData(),
        ).map { LivePassingLambda(this, 3)(it) as List<ParticipantPassingInfo> }
    }

    /** Whether the find-participants button shows (TrackingCallback 5). */
    val navigationItems = MutableLiveData<Boolean>()

    /** The selected race's name, the title of the race selector (RaceTitleObserver 1). */
    val runnerEvent: LiveData<String?> = raceIdLive.map { it?.name }

    /**
     * True on the first visit of the tracking map per event: the tracking intro is shown. Cleared once
     * delivered, so the map's view re-created on the way back from the intro does not open it again.
     */
    val cameraEvent: MutableLiveData<Boolean?> = object : app.livedata.ConsumableLiveData<Boolean>(false) {}

    /** The user's own participant in this race when GPS tracking applies (TrackingCallback 11). */
    val participantProfile: LiveData<GpsTrackingData?> by lazy {
        combineLatest(profileRepository.observeProfile().asLiveData(), raceIdLive)
            .map { LivePassingLambda(this, 2)(it) as GpsTrackingData? }
    }

    /** Whether the camera follows the selected participant (TrackingCallback 12). */
    val mapSelectionId = MutableLiveData<Boolean?>()

    /** The points of interest and whether they are shown (TrackingCallback 13). */
    val showLegend = MutableLiveData<PoiData>()

    /**
     * The race preview's state: started with its highlights (RaceMapLoader), stopped, or none
     * (TrackingCallback 14).
     */
    val weatherFlow = MutableLiveData<BaseMarker?>()

    /** True while the race preview plays: RaceMapLoader sets it, the preview button's click clears it. */
    var isFocused = false

    /** Whether the race has been loaded, so the preview button can start a preview. */
    val isRaceLoaded: Boolean get() = race.value != null

    /** Whether the frame over the map shows (TrackingCallback 16). */
    val mapStatus = MutableLiveData<Boolean>()

    /** The participant-marker helper: the map controller, under the name the map collector reads. */
    val mapHelper: LazyHolder get() = mapController

    /** The last passing seen of each participant on the map, by participant id. */
    val lastPassings = mutableMapOf<Long, LivePassing>()

    /** Passings not yet animated again after a pause: the last-seen ones, dropped on pause. */
    val pendingItems: MutableMap<Long, LivePassing> get() = lastPassings

    /** The marker animations, stopped on pause. */
    val refresher: LazyHolder get() = mapController

    /** The route the markers move along (cleared when another race is shown). */
    val routeCache: MutableList<LatLng> get() = mapController.routeCache

    /** The live-timing polling job; stopped for good by the first changed live passing. */
    var pollingJob: Job? = null

    /** The participant selected on the map. */
    val selectedParticipantId: LiveData<Long?> get() = currentHighlightId

    /** Applies the selection to the participant markers. */
    fun selectParticipant(participantId: Long?) {
        mapController.selectParticipant(participantId)
    }

    /** A tapped participant marker selects that participant, as a tapped info window does. */
    fun onParticipantMarkerClick(passing: LivePassing) {
        selectPoi(null)
        setCurrentHighlightId(passing.participant.participantId)
    }

    /** Moves a participant's marker from its new passing (see PurchasedItemCollectionCallback). */
    fun animateMarker(data: MarkerAnimationData) {
        mapController.animateMarker(data)
    }

    /**
     * The live passings of the shown race: the followed runners' last passings ([TrackingLoader] and
     * the polling store them), each drawn as a runner marker and joined to the followed list.
     */
    val livePassings: LiveData<List<LivePassing>> = selectedRaceId.switchMap { livePassingRepository.observeRaceLivePassings(it) }

    /** The race's route and timelines with the live passings, as the map draws them. */
    @Suppress("UNCHECKED_CAST")
    internal val participantTrackingPoints: Flow<TrackingData> =
        combineLatest(raceIdLive, livePassings).map { EventMiscLambda(0)(it) as TrackingData }.asFlow()

    init {
        // Copied so the stored list is replaced as a whole and the intro shows once per event id.
        val trackingIntroShown = ArrayList(AppPreferences.trackingIntroShown)
        if (!trackingIntroShown.contains(ActiveEventHolder.activeEventId())) {
            trackingIntroShown.add(ActiveEventHolder.activeEventId())
            AppPreferences.trackingIntroShown = trackingIntroShown
            cameraEvent.value = true
        }
    }

    override fun onCleared() {
        refreshJob?.cancel()
        locationJob?.cancel()
    }
}
