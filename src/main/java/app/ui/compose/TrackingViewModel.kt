/*
 * Holds the state of a race tracking map: the selected race, its route, points of interest,
 * preview action, weather and view mode. selectRace feeds selectedRaceId, whose switchMap chains
 * load the race, route and poi cache, while refreshRequests carries the selected poi and hides the
 * route while it is set. Extension functions in this package fill mapState, routeFlow and
 * viewModeState from viewModelScope coroutines. Construction may start a 15 second timer for
 * refreshSignal, loads weather when enabled, flags the tracking intro once per event and selects
 * the navigation race.
 */
package app.ui.compose

import com.google.android.gms.maps.model.Marker
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import event.ActiveEventHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.livedata.ErrorLiveData
import app.livedata.distinct
import app.eventfilter.RoleSelectionTracker
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.global.Feature
import reactive.combinePair
import reactive.combineTriple
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.WeatherRepository
import app.event.model.WeatherAlert2
import app.settings2.AppPreferences
import ui.RaceInfo
import app.event.model.PreviewAction
import nu.veldezo.event_core.data.model.Poi
import routestate.PoiMarkersState
import nu.veldezo.event_core.data.model.TimingLoop
import app.event.model.CurrentWeatherEntity
import app.result.handleResult
import app.viewmodel.BaseViewModel
import java.util.Date
import java.util.concurrent.TimeUnit

class TrackingViewModel(
    handle: SavedStateHandle,
    val context: Context,
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    private val weatherRepository: WeatherRepository,
    val locationProvider: RoleSelectionTracker,
) : BaseViewModel() {

    /**
     * Set to true by loadRacePois when a race preview is prepared.
     */
    var mapReady = false
    private var trackingJob: Job? = null
    val isActive = true

    // Race id passed through navigation, -1 when none was given
    private val navRaceId: Long =
        if (handle.contains("raceId")) {
            // A present key with a null value throws IllegalArgumentException, while a missing key
            // yields the -1 sentinel, which selectRace ignores.
            handle.get<Long>("raceId")
                ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")
        } else {
            -1L
        }

    private val scope = viewModelScope

    private val startTime = Date().time

    /**
     * Whether the tracking intro should be shown
     */
    private val isTracking = MutableLiveData(false)
    val isTrackingLiveData = isTracking.distinct()

    /**
     * Emits true once the timeout after opening this screen has passed
     */
    private val refreshSignal = ErrorLiveData(1)
    /**
     * Exposes the signal typed as Boolean; the cast is unchecked, so the element type is not
     * verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val refreshSignalLiveData: LiveData<Boolean> = refreshSignal as LiveData<Boolean>

    /**
     * Currently selected race id
     */
    val selectedRaceId = MutableLiveData<Long?>()

    /**
     * Each new id clears the selected poi, starts loading that race's poi cache in the background
     * and switches to the repository's LiveData for the race, with repeated identical values
     * dropped.
     */
    val raceIdFlow = selectedRaceId.switchMap { id ->
        refreshRequests.value = null
        // In these files selectRace is the only place that sets selectedRaceId, and it always uses
        // an id above -1.
        val raceId = id!!
        viewModelScope.launch {
            handleResult(raceRepository.loadPoiCacheBlock(raceId))
        }
        raceRepository.getRace(raceId)
    }.distinctUntilChanged()

    val raceName = raceIdFlow.map { it?.name }

    val listeners = ArrayList<Marker>()

    /**
     * Holds the poi set by openHighlightTicker; null means none is selected, which showRoute
     * requires and which each race change restores.
     */
    val refreshRequests = MutableLiveData<Any?>()

    val routeVisible = MutableLiveData(true)

    // Combines the visibility flag, the route and race availability and pending requests
    val showRoute = combineTriple(
        routeVisible,
        combinePair(
            selectedRaceId.switchMap { id ->
                raceRepository.getRoute(id!!).map { it != null }
            },
            raceIdFlow.map { it != null }
        ).map { (hasRoute, hasRace) -> hasRoute == true && hasRace == true },
        refreshRequests
    ).map { (visible, ready, request) -> visible == true && ready == true && request == null }
        .distinctUntilChanged()

    /**
     * The route map's poi markers (RouteMapUpdater 0): the selected race's cached points of interest,
     * shown while the markers toggle (routeVisible) is on, and the selected poi.
     */
    val poiMarkers: LiveData<PoiMarkersState> = combineTriple(
        selectedRaceId.switchMap { id -> raceRepository.getPoiCache(id!!).asLiveData() },
        routeVisible,
        refreshRequests,
    ).map { (cache, visible, selected) -> PoiMarkersState(cache?.pois ?: emptyList(), visible == true, selected as? Poi) }

    /**
     * Null until loadRacePois publishes a StartRacePreviewAction, and hasMapState reports that
     * null as false.
     */
    val mapState = MutableStateFlow<PreviewAction?>(null)
    val mapStateLiveData = mapState.asLiveData()
    val hasMapState = mapStateLiveData.map { it != null }

    val races = raceRepository.getAllRaces().distinctUntilChanged()

    /**
     * Current weather for the active event, left null when loading returns nothing or the weather
     * feature is off.
     */
    private val poiFlow = MutableStateFlow<CurrentWeatherEntity?>(null)
    val weather: StateFlow<CurrentWeatherEntity?> = poiFlow.asStateFlow()

    /** The event's active weather alerts (the route map's alerts view, WeatherAlertsContent). */
    private val alertsFlow = MutableStateFlow<List<WeatherAlert2>>(emptyList())
    val weatherAlerts: StateFlow<List<WeatherAlert2>> = alertsFlow.asStateFlow()

    /**
     * Written by loadRaceInfo with the race name, geocoded location and formatted distance.
     */
    val routeFlow = MutableStateFlow<RaceInfo?>(null)
    val raceInfo: StateFlow<RaceInfo?> = routeFlow.asStateFlow()

    val viewModeState = MutableStateFlow(MapViewMode.TOP_DOWN)
    val viewMode: StateFlow<MapViewMode> = viewModeState.asStateFlow()

    init {
        // Start the timeout job when the profile and its event settings allow it
        viewModelScope.launch {
            // The timer starts only when both the profile's newsletter flag and its event
            // settings' newsletter flag are false; a missing profile or missing settings skips it.
            profileRepository
                .getProfile()
                ?.takeIf { p -> !p.newsletter }
                ?.eventSettings
                ?.takeIf { settings -> !settings.newsletter }
                ?.let {
                    trackingJob?.cancel()
                    trackingJob = null
                    trackingJob = scope.launch {
                        while (true) {
                            val elapsed = Date().time - startTime
                            val timeSinceStart = TimeUnit.SECONDS.toMillis(15)

                            // For example, a check at 15200 ms elapsed is past the 15000 ms
                            // threshold, so the signal fires; earlier checks wait another second.
                            if (elapsed >= timeSinceStart) {
                                refreshSignal.value = true
                                // Cancelling its own job makes the following delay throw
                                // CancellationException, which ends the loop after a single
                                // emission.
                                trackingJob?.cancel()
                                trackingJob = null
                            }
                            delay(1000L)
                        }
                    }
                }
        }

        // Weather is fetched once per ViewModel; without an active event the coordinates fall back
        // to 0.0, 0.0.
        if (Feature.WEATHER.isEnabled()) {
            viewModelScope.launch {
                val event = ActiveEventHolder.activeEvent.value
                weatherRepository.loadCurrentWeather(
                    event?.latitude ?: 0.0, event?.longitude ?: 0.0, 60
                )
                ?.let { poiFlow.value = it }
                alertsFlow.value = weatherRepository.loadWeatherAlerts(event?.latitude ?: 0.0, event?.longitude ?: 0.0)
            }
        }

        // Works on a copy of the stored list and writes it back, so the intro flag is raised only
        // the first time each active event id is seen.
        val trackingIntroShown = ArrayList(AppPreferences.trackingIntroShown)
        if (!trackingIntroShown.contains(ActiveEventHolder.activeEventId())) {
            trackingIntroShown.add(ActiveEventHolder.activeEventId())
            AppPreferences.trackingIntroShown = trackingIntroShown
            isTracking.value = true
        }
        // Select the race we received from navigation
        navRaceId.takeIf { it != -1L }?.let {
            selectRace(it)
        }
    }

    /**
     * Select a race by id
     */
    fun setMapViewMode(mode: MapViewMode) {
        viewModeState.value = mode
    }

    /**
     * The timing loop the race preview (markers.MapMarkerManager) has just reached; null once the
     * preview ends.
     */
    val raceTicker = MutableLiveData<TimingLoop?>()

    fun openRaceTicker(loop: TimingLoop?) {
        raceTicker.value = loop
    }

    /** The highlighted poi the preview passes becomes the selected poi, whose sheet opens. */
    fun openHighlightTicker(poi: Poi?) {
        // Setting a poi hides the route through showRoute and marks it as selected in poiMarkers;
        // a race change clears it.
        refreshRequests.value = poi
    }

    fun selectRace(raceId: Long) {
        // The -1 sentinel, coming from navigation or from pickRace with an empty list, is ignored;
        // a valid id is also saved as the last viewed race, which pickRace falls back to.
        if (raceId > -1) {
            AppPreferences.lastViewedRace = raceId
            selectedRaceId.value = raceId
        }
    }
}
