package map

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.feature.tracking.MapViewMode

/**
 * The map camera's state for one view model: the view mode (top-down by default, chase to follow
 * a participant) and whether a camera animation is running.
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

    private val viewMode = MutableLiveData(MapViewMode.TOP_DOWN)
    val mapViewMode: LiveData<MapViewMode> = viewMode

    fun setMapViewMode(mode: MapViewMode) {
        viewMode.value = mode
    }
}
