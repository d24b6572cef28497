package app.tracking

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.eventfilter.RoleSelectionTracker
import app.livedata.ErrorLiveData
import app.repository.GpsSessionRepository
import app.repository.ParticipantRepository
import app.repository.RaceRepository
import app.shortcut.ScreenTransform
import app.startup.LiveTrackingSyncHelper
import app.startup.PassingSubmitter
import app.util.FlowUtils
import app.viewmodel.BaseViewModel
import app.result.handleResult
import app.result.safeApiCall
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import java.time.ZonedDateTime

/**
 * ViewModel for the map, keeping track of location updates and other UI elements
 */
class MapViewModel(
    val participantsRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    val gpsLiveTrackingRepository: GpsSessionRepository,
    val passingSubmitter: PassingSubmitter,
    val trackingPassingSubmitter: PassingSubmitter,
    val liveTrackingPassingSubmitter: PassingSubmitter,
    val liveTrackingSyncHelper: LiveTrackingSyncHelper,
    val liveTrackingSyncOther: LiveTrackingSyncHelper,
    val roleSelectionTracker: RoleSelectionTracker
) : BaseViewModel() {

    /**
     * Source for both the race and participant chains. Each one switches to a new inner source
     * whenever a location is set.
     */
    private val locationData = MutableLiveData<GpsTrackingData?>(null)

    // Race
    private val raceLive = locationData.map(ScreenTransform(21)).switchMap { TrackingMapStateMapper(this, 0)(it!!) as LiveData<Race?> }

    // Participant
    private val participantLive = locationData.map(ScreenTransform(20)).switchMap { TrackingMapStateMapper(this, 1)(it!!) as LiveData<Participant?> }
        .distinctUntilChanged()

    private val errorLiveData = ErrorLiveData(3)
    private val errorEvents: LiveData<Exception> = errorLiveData as LiveData<Exception>

    /**
     * Recomputes when any of the four inputs changes. distinctUntilChanged drops repeated equal
     * results.
     */
    val gpsState = FlowUtils.combineLive(loading, participantLive, raceLive, gpsLiveTrackingRepository.observeSession())
        .map(TrackingMapStateMapper(this, 2))
        .distinctUntilChanged()

    /**
     * Declared after gpsState because initializers run in order, and an earlier reference would
     * still be null.
     */
    private val mapState = FlowUtils.combineLiveStates(raceLive, gpsState).map(ScreenTransform(22))

    private val mutableMapInput = MutableLiveData<Any>()
    /**
     * Refers to the same LiveData as mutableMapInput under a second name.
     */
    private val mapInput: MutableLiveData<Any> = mutableMapInput
    private val mapInputState = mapInput.map(ScreenTransform(23))

    var lastLocation: Location? = null

    private var marker: com.google.android.gms.maps.model.Marker? = null

    @JvmField
    var trackingJob: kotlinx.coroutines.Job? = null

    /**
     * Does nothing, and never calls callback, unless participant, race and at least one timeline
     * loop are already loaded.
     */
    fun sendTrackingEvent(callback: () -> Unit) {
        val participant = participantLive.value ?: return
        val race = raceLive.value ?: return
        // Tracking always starts from the first loop of the race timeline.
        val loop = race.timelineList.firstOrNull() ?: return

        // Runs in viewModelScope, so the start job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            gpsStartJob(participant, race, loop, callback)
        }
    }

    /**
     * Takes participant, race, timeline and end time from the caller instead of reading the loaded
     * LiveData values.
     */
    fun launchTracking(
        participant: Participant,
        race: Race,
        timeline: TimingLoop,
        endTime: ZonedDateTime,
        serviceType: GpsTrackingService.Type,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            gpsSessionStarter(timeline, endTime, participant, race, serviceType, this@MapViewModel, callback)
        }
    }

    /** The participant and race of the last GPS passing upload, or null when none is pending. */
    // TrackingCallback 11 sets it: the ids the race and participant chains above are read from.
    val uploadResult: MutableLiveData<GpsTrackingData?> get() = locationData

    /** The circle drawn around the map's centre point; a new one replaces the one drawn before. */
    var centreCircle: com.google.android.gms.maps.model.Circle? = null

    fun update(circle: com.google.android.gms.maps.model.Circle?) {
        centreCircle?.remove()
        centreCircle = circle
    }

    /** Offers the GPS-disabled popup while tracking runs with GPS off. */
    val showGpsDisabledPopup = MutableLiveData(false)

    /** The refresh started for the last GPS state; replaced when the state changes. */
    var refreshJob: kotlinx.coroutines.Job? = null

    /** The timer shown on the map: the countdown to the start, the running time, then the finish. */
    @JvmField
    internal val trackingProgress = MutableLiveData<TimerState>()

    /** The countdown to the start is published through the tracking timer. */
    internal val countdown: MutableLiveData<TimerState> get() = trackingProgress

    /**
     * Fetches the loaded race again from the server; the race chain then shows the stored copy. A
     * failed request is logged and the stored race stays.
     */
    internal suspend fun loadRace() {
        raceLive.value?.let { handleResult(raceRepository.loadRaceDetails(it.id)) }
    }

    /** Fetches the event's routes again, so the map's route matches the race; a failure is logged. */
    internal suspend fun refreshRoute() {
        handleResult(safeApiCall { raceRepository.syncRoutes() })
    }

    /** Run whenever GPS tracking is stopped here: the map's removeLocationUpdates, set when it opens from the tile. */
    private var onStopTracking: (() -> Unit)? = null

    fun setOnStopTracking(callback: () -> Unit) {
        onStopTracking = callback
    }

    /**
     * Stops the user's GPS tracking from the map: live tracking of the loaded participant is
     * switched off (session paused, participant's GPS flag cleared), then [onStopped] removes the
     * device location updates.
     */
    fun stopTracking(onStopped: () -> Unit) {
        val participant = participantLive.value
        viewModelScope.launch {
            if (participant != null) liveTrackingSyncOther.syncTracking(participant.id)
            onStopped()
            onStopTracking?.invoke()
        }
    }

    /** The GPS popup's stop: the same as [stopTracking]. */
    fun stopGpsTracking(onStopped: () -> Unit) = stopTracking(onStopped)

    /** Finishes the participant's race from the stop dialog ([gpsStopJob]); errors go to [onError]. */
    fun performGpsStop(onError: ScreenTransform) {
        viewModelScope.launch { gpsStopJob(onError) }
    }

    /** The loaded participant and race, as StartGpsTrackingAction reads them. */
    val participant: LiveData<Participant?> get() = participantLive
    val race: LiveData<Race?> get() = raceLive

    /** Whether the enable-GPS button can be pressed (TrackingCallback 10). */
    val leadersEvent = MutableLiveData<Boolean>()

    /** The map's centre point, circled on the map (TrackingCallback 15); null draws no circle. */
    val mapRaceLive = MutableLiveData<com.google.android.gms.maps.model.LatLng?>()
}
