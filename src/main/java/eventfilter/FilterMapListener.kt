/*
 * Serves the events filter map fragment as its window-insets listener, its permission-result
 * callback and its marker-click listener. Nothing is cached: the binding, map controller and
 * selected marker are read from the fragment on every call. So each callback needs the fragment's
 * view and binding to still exist when it fires.
 */
package eventfilter

import androidx.activity.result.ActivityResultCallback
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.Marker
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.nav.EventDetailBottomSheetAction as OpenEventAction
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import permissions.LocationPermissions as LocationPermission
import com.google.android.gms.maps.GoogleMap
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import app.navigation.navigateSafe

/**
 * EventsFilterMapFragment
 */
class FilterMapListener(fragment: EventsFilterMapFragment) :
	ActivityResultCallback<Any?>, OnApplyWindowInsetsListener, GoogleMap.OnMarkerClickListener {

	@JvmField
	val fragment: EventsFilterMapFragment = fragment

	override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
		// The top bar's top margin is the small spacing plus the top inset. For example, 8px of
		// spacing and a 24px inset give 32px. The title gets only the inset.
		val systemInsets = insets.getInsets(519)
		val fragment = this.fragment
		val topBar = fragment.binding.topBar
		val params = topBar.layoutParams as ViewGroup.MarginLayoutParams
		params.topMargin = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_small) + systemInsets.top
		// Assigning layoutParams again, rather than only changing the object, is what makes the
		// view lay out with the new margin.
		topBar.layoutParams = params
		val title: View = fragment.binding.content.title as TextView
		val titleParams = title.layoutParams as ViewGroup.MarginLayoutParams
		titleParams.topMargin = systemInsets.top
		title.layoutParams = titleParams
		// The insets are returned unconsumed.
		return insets
	}

	/**
	 * The result payload is ignored and the permission is read again from the context. A null
	 * mapController means the map is not ready, and the location layer stays off.
	 */
	override fun onActivityResult(result: Any?) {
		val fragment = this.fragment
		val context = fragment.requireContext()
		if (LocationPermission.isGranted(context, false)) {
			val map = fragment.mapController
			val context1 = fragment.requireContext()
			if (LocationPermission.isGranted(context1, false) && map != null) {
				map.setMyLocationEnabled(true)
			}
		}
	}

	override fun onMarkerClick(marker: Marker): Boolean {
		val tag = marker.tag
		// Taps on markers whose tag is not an Event do nothing, but they still count as handled.
		if (tag is Event) {
			val fragment = this.fragment

			// Deselect the previously selected marker
			val selectedMarker = fragment.selectedMarker
			if (selectedMarker != null) {
				// The previously selected marker is passed back with false before the tapped one
				// is passed with true.
				fragment.addMarkerToMap(selectedMarker.first, selectedMarker.second, false)
			}

			fragment.addMarkerToMap(marker, tag, true)

			fragment.mapController?.animateCamera(CameraUpdateFactory.newLatLng(marker.position))

			fragment.navController.navigateSafe(OpenEventAction(tag.eventId))
		}
		// Returning true consumes the click, so the map's default marker handling does not run.
		return true
	}
}
