package map

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.Job
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.feature.tracking.MapViewMode

/**
 * The map camera's state for one view model: the view mode (top-down by default, chase to follow
 * a participant) and whether a camera animation is running. It also keeps the participants'
 * markers on the map: one marker per participant, moved along the route by a [MarkerAnimator]
 * from the participant's last passing.
 */
class LazyHolder {

    /**
     * True while the camera is being moved by the user or an animation; a user move sets it and
     * FlagResetRunnable clears it 10 seconds after the last move.
     */
    @JvmField
    var isBusy: Boolean = false

    /** When the user last moved the camera (epoch milliseconds). */
    @JvmField
    var lastMoveTime: Long = 0L

    /** Main-thread handler the pending flag reset is posted on. */
    val handler = Handler(Looper.getMainLooper())

    /** The view mode, writable (the map options sheet sets it). */
    val mapViewModeMutable = MutableLiveData(MapViewMode.TOP_DOWN)
    val mapViewMode: LiveData<MapViewMode> = mapViewModeMutable

    fun setMapViewMode(mode: MapViewMode) {
        mapViewModeMutable.value = mode
    }

    /** The current view mode. */
    var viewMode: MapViewMode
        get() = mapViewModeMutable.value ?: MapViewMode.TOP_DOWN
        set(value) = setMapViewMode(value)

    /** Moves the camera to the participant's marker, unless the user is moving the camera. */
    fun focusParticipant(participantId: Long) {
        if (isBusy) return
        val marker = markers[participantId] ?: return
        map?.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
    }

    /** The running marker animation job of each participant, by participant id. */
    val markerJobs = mutableMapOf<Long, Job>()

    /** Called with the passing of a participant whose marker is tapped. */
    var onMarkerClick: ((LivePassing) -> Unit)? = null

    /** The route the markers move along, as last drawn; emptied to have the next draw start over. */
    val routeCache = mutableListOf<LatLng>()

    private var map: GoogleMap? = null
    private var timelines: List<TimingLoop> = emptyList()
    private val markers = mutableMapOf<Long, Marker>()
    private val passings = mutableMapOf<Long, LivePassing>()
    private val animators = mutableMapOf<Long, MarkerAnimator>()
    private var selectedId: Long? = null

    /**
     * Takes the map and the route the markers move along. A new route drops the animators of the
     * old one, so each marker starts over on the new path.
     */
    fun drawRoute(map: GoogleMap?, path: List<TimingLoop>, timelines: List<TimingLoop>) {
        val points = path.map { LatLng(it.latitude, it.longitude) }
        if (this.map !== map) {
            this.map = map
            map?.setOnMarkerClickListener { marker ->
                // The tag is the participant, as the info-window click reads it.
                val participant = marker.tag as? Participant ?: return@setOnMarkerClickListener false
                val passing = passings[participant.id] ?: return@setOnMarkerClickListener false
                onMarkerClick?.invoke(passing)
                false
            }
        }
        if (points != routeCache || timelines != this.timelines) {
            routeCache.clear()
            routeCache.addAll(points)
            this.timelines = timelines
            animators.clear()
        }
    }

    /**
     * The participant's marker placed at the loop of [passing], with the segment from there to the
     * next point of the route; the marker is made on the first passing of that participant.
     */
    fun createMarker(context: Context, passing: LivePassing): MarkerAnimationData {
        val id = passing.participant.id
        val path = routeCache
        val maxIndex = minOf(timelines.lastOrNull()?.pathIndex ?: path.lastIndex, path.lastIndex)
        val fromIndex = (passing.timeline.pathIndex ?: 0).coerceIn(0, maxOf(maxIndex, 0))
        val toIndex = minOf(fromIndex + 1, maxOf(maxIndex, 0))
        val from = path.getOrNull(fromIndex) ?: LatLng(passing.timeline.latitude, passing.timeline.longitude)
        val to = path.getOrNull(toIndex) ?: from
        val marker = markers[id] ?: map?.addMarker(
            MarkerOptions()
                .position(from)
                .title(passing.participant.getFullName())
                .snippet(passing.participant.startNumber),
        )?.also { markers[id] = it }
        marker?.position = from
        marker?.tag = passing.participant
        passings[id] = passing
        // 6371009 m is the mean radius of the Earth, as in MarkerAnimatorListener
        val distance = com.bumptech.glide.c_2.e(from, to) * 6371009.0
        val nextLoop = MarkerAnimator.findTimingLoop(timelines, passing)
        val isWaiting = passing.timeline.shouldWait && fromIndex >= (passing.timeline.pathIndex ?: Int.MAX_VALUE)
        return MarkerAnimationData(
            marker,
            null,
            passing,
            fromIndex,
            toIndex,
            0f,
            nextLoop,
            from,
            to,
            System.currentTimeMillis(),
            (distance / passing.speed) * 1000.0,
            isWaiting,
        )
    }

    /** Starts moving the marker of [data] along the route from its segment. */
    fun animateMarker(data: MarkerAnimationData) {
        val id = data.passing.participant.id
        animators.getOrPut(id) { MarkerAnimator(routeCache.toList(), timelines) }.startAnimation(data)
    }

    /** Shows the selected participant's marker on top with its info window; null selects none. */
    fun selectParticipant(participantId: Long?) {
        selectedId = participantId
        for ((id, marker) in markers) {
            if (id == participantId) {
                marker.zIndex = 1f
                marker.showInfoWindow()
            } else {
                marker.zIndex = 0f
                marker.hideInfoWindow()
            }
        }
    }

    /** Cancels the running marker jobs. */
    fun stop() {
        markerJobs.values.forEach { it.cancel() }
        markerJobs.clear()
    }

    /** Removes every participant marker and stops their animations. */
    fun clearMarkers() {
        stop()
        markers.values.forEach { it.remove() }
        markers.clear()
        passings.clear()
        animators.clear()
    }

    /** Drops the markers and the route, for a map that shows another race. */
    fun clear() {
        clearMarkers()
        routeCache.clear()
        timelines = emptyList()
    }
}
