/*
 * Dispatches the fragment's callbacks by the id given at construction, casting the single argument
 * to the type each case expects, so a wrong type throws ClassCastException. Case 0 attaches the
 * show-map click listener, 1 drops the map and the recycler's adapter, 2 clears the published
 * highlight on false, 3 draws routes and markers on the map card, 4 renders points of interest,
 * and any other id feeds the list adapter.
 */
package app.timetable

import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.model.LatLngBounds
import app.layouts.FragmentTimetableBinding
import maputil.MapHelper
import nu.veldezo.event_core.data.model.TimetableItem
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import presentation.RouteLoaded
import presentation.RouteState

// Callbacks of the timetable fragment, selected by id
class TimetableFunction(
    private val fragment: TimetableFragment,
    private val id: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (id) {
            0 -> {
                val view = o as TextView
                view.setOnClickListener(TimetableClickListener(fragment, 1))
            }
            1 -> {
                val binding = o as FragmentTimetableBinding
                fragment.map = null
                binding.recycler.adapter = null
            }
            2 -> {
                val value = o as Boolean
                // Only false clears the highlight; true leaves the current value in place.
                if (!value) {
                    fragment.viewModel.raceHighlight.value = null
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = o as Pair<List<Any>, List<Any>>
                val routes = pair.first
                val markers = pair.second
                // With no routes, MapHelper is not called and the map card is hidden; the loading
                // overlay is hidden in both cases.
                if (routes.isNotEmpty()) {
                    val context = fragment.requireContext()
                    MapHelper.showRoute(
                        context,
                        fragment.map,
                        markers,
                        routes,
                        fragment.binding.mapCard,
                        TimetableCallback(fragment, 1),
                        976
                    )
                }
                fragment.binding.mapLoadingOverlay.visibility = View.GONE
                fragment.binding.mapCard.visibility = if (routes.isNotEmpty()) View.VISIBLE else View.GONE
            }
            4 -> {
                val state = o as RouteState
                if (state is RouteLoaded) {
                    val data = state.data
                    val path = data.race.coordinates()
                    var bounds: LatLngBounds? = null
                    // An empty path yields no bounds, so the center falls back to the first point
                    // of interest; pois must then be non-empty, because first() throws on an empty
                    // list.
                    if (path.isNotEmpty()) {
                        val builder = LatLngBounds.Builder()
                        for (latLng in path) {
                            builder.include(latLng)
                        }
                        bounds = builder.build()
                    }
                    val pois = data.pois
                    // Center on the route bounds, or on the first point of interest without a route
                    val center = bounds?.center ?: pois.first().latLng
                    fragment.mapRenderer?.render(pois, center, path)
                }
            }
            else -> {
                // A null list is submitted as an empty one, which clears all rows.
                @Suppress("UNCHECKED_CAST")
                val list = o as List<TimetableItem>?
                fragment.adapter.submitList(list ?: emptyList())
            }
        }
    }
}
