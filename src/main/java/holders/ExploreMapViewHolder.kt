package holders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding3.NotificationBinding
import app.feedback.MapUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.common.util.concurrent.b_2
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * Explore header with a race map (item_explore_header_map, NotificationBinding layout 8: the button
 * in chatMessageDetailDescription, the MapView in chatMessageDetailImage). A tap on the button
 * passes the adapter position to [handler]. The adapter sets [routePoints] and [timelines] and
 * calls [updateMap]; a map that is not ready yet draws them once it is.
 */
class ExploreMapViewHolder(
    val binding: NotificationBinding,
    handler: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {

    var mapController: GoogleMap? = null
    var routePoints: List<LatLng> = emptyList()
    var timelines: List<TimingLoop> = emptyList()

    init {
        b_2.E(this, binding.chatMessageDetailDescription, handler)
        val mapView = binding.chatMessageDetailImage as MapView
        mapView.onCreate(null)
        mapView.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        mapController = map
        updateMap(routePoints, timelines)
    }

    /** Draws the route and its timing loops; the adapter's onViewRecycled clears the map again. */
    fun updateMap(routePoints: List<LatLng>, timelines: List<TimingLoop>) {
        val map = mapController ?: return
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
        MapUtils.addTimelineOverlays(itemView.context, map, timelines, routePoints, binding.root as ViewGroup)
    }
}
