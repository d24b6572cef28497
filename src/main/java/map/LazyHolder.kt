package map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.feature.tracking.MapViewMode

/**
 * The map camera's state for one view model: the view mode (top-down by default, chase to follow
 * a participant) and whether a camera animation is running.
 */
class LazyHolder {

    /** True while a camera animation runs; reset when it ends. */
    @JvmField
    var isBusy: Boolean = false

    private val viewMode = MutableLiveData(MapViewMode.TOP_DOWN)
    val mapViewMode: LiveData<MapViewMode> = viewMode

    fun setMapViewMode(mode: MapViewMode) {
        viewMode.value = mode
    }
}
