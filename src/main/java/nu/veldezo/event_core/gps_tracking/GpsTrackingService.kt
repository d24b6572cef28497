package nu.veldezo.event_core.gps_tracking

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.location.Location
import android.os.IBinder
import android.os.Looper
import androidx.lifecycle.LiveData
import app.di5.ServiceComponent
import app.event.model.GpsLiveTrackingSession
import app.gps.DistanceTrackingStrategy
import app.gps.GpsPassingCallback
import app.gps.TimelineTrackingStrategy
import app.gps.TrackingStrategy
import app.ranking.UiStateObserver
import app.repository.GpsPassingUploadCoroutine
import app.repository.GpsSessionRepository
import app.repository.LivePassingRepository
import app.repository.ParticipantRepository
import app.result.safeApiCall
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.internal.managers.ServiceComponentManager
import datetime.DateUtils
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.GpsPassing
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant

/**
 * The service that keeps the user's own GPS live tracking running while the app is in the
 * background. It runs until tracking is stopped (the participant finished, or the user stopped).
 *
 * MainActivity starts it while the stored GPS session is Started (and stops it otherwise). It
 * follows the device's location, and each time the session's strategy finds the next timing loop
 * passed, it stores that passing with the session and posts it to the GPS host.
 */
class GpsTrackingService : Service() {

    /** How the session records passings: every so many metres, or at the race's timing loops. */
    enum class Type {
        DISTANCE,
        TIMELINE,
    }

    lateinit var gpsLiveTrackingRepository: GpsSessionRepository
    lateinit var passingRepository: LivePassingRepository
    lateinit var participantsRepository: ParticipantRepository

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var trackingJob: Job? = null
    private var strategy: TrackingStrategy? = null
    private var participant: LiveData<Participant?>? = null
    private val participantObserver = UiStateObserver(19, this)
    private var lastLocation: Location? = null

    /** The stored session as last seen (with the passings this service recorded). */
    private var session: GpsLiveTrackingSession? = null

    /** Metres covered (fix to fix) since the last passing. */
    private var distance = 0.0

    // High accuracy updates every 2.5 seconds, as the tracking map asks for them.
    private val locationRequest: LocationRequest = LocationRequest.create().apply {
        interval = 2500L
        fastestInterval = 2500L
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    /** Receives the device's location updates while tracking runs. */
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            val location = result.lastLocation ?: return
            onLocation(location)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val app = (ServiceComponentManager(this).generatedComponent() as ServiceComponent).singletonComponent
        participantsRepository = app.provider16.get() as ParticipantRepository
        gpsLiveTrackingRepository = app.provider53.get() as GpsSessionRepository
        passingRepository = app.provider58.get() as LivePassingRepository
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (trackingJob == null) trackingJob = scope.launch { track() }
        return START_STICKY
    }

    /**
     * Tracks the stored session; without one there is nothing to track. While the session stays
     * Started it runs; once it is paused or cleared, [GpsPassingCallback] ends it.
     */
    private suspend fun track() {
        val session = gpsLiveTrackingRepository.loadSession() ?: return stopTracking()
        this.session = session
        strategy = when (session.serviceType) {
            Type.TIMELINE -> TimelineTrackingStrategy(session.race)
            Type.DISTANCE -> DistanceTrackingStrategy(session.race)
        }
        // Tracking ends once the participant has finished (UiStateObserver kind 19).
        participant = participantsRepository.observeParticipant(session.participantId).also {
            it.observeForever(participantObserver)
        }
        requestLocationUpdates()
        val onStarted = GpsPassingCallback(this, session.participantId)
        gpsLiveTrackingRepository.observeSession()
            .onEach { this.session = it }
            .map { it?.state == GpsSessionState.Started }
            .distinctUntilChanged()
            .collect { onStarted.invoke(it) }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        LocationServices.getFusedLocationProviderClient(this)
            .requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    private fun onLocation(location: Location) {
        lastLocation?.let { distance += it.distanceTo(location) }
        lastLocation = location
        val session = session?.takeIf { it.state == GpsSessionState.Started } ?: return
        val strategy = strategy ?: return
        val time = DateUtils.now()
        val last = session.lastPassing
        val loop = strategy.createTimingLoop(location, time, last, distance) ?: return
        // The speed since the last passing (metres per second, as the participant's speed is
        // kept); the previous one when no time has passed.
        val seconds = Duration.between(last.passingTime, time).seconds
        val speed = if (seconds > 0) distance / seconds else last.speed
        distance = 0.0
        // Kept here at once, so the next fix is measured from this passing.
        val passed = session.copy(lastPassing = LastGpsPassing(loop, time, speed))
        this.session = passed
        scope.launch {
            gpsLiveTrackingRepository.saveGpsSession(passed)
            safeApiCall { GpsPassingUploadCoroutine(passingRepository, GpsPassing(loop.id, passed.participantId, time))() }
        }
    }

    override fun onDestroy() {
        LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback)
        participant?.removeObserver(participantObserver)
        scope.cancel()
        super.onDestroy()
    }

    /** Ends tracking: the service stops itself. */
    fun stopTracking() {
        stopSelf()
    }
}
