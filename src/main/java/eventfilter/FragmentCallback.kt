/*
 * Acts as one function object that handles many callbacks of the events filter map screen,
 * choosing its branch by variant. Each branch casts its argument to the type it expects, so
 * passing the wrong type throws ClassCastException. Branches read and write the fragment's view
 * model, adapters, binding and map controller directly. The return value is always Unit.
 */
package eventfilter

import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.databinding.EventsFilterMapBinding
import app.nav.EventDetailBottomSheetAction
import markers.SportMarkers
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import androidx.core.view.doOnLayout

/**
 * Callbacks of the events filter map screen, selected by [variant].
 */
class FragmentCallback(fragment: EventsFilterMapFragment, variant: Int) : (Any?) -> Any? {

	/**
	 * Values 0 to 9 pick a specific branch, and any other value draws events on the map.
	 */
	@JvmField
	val variant: Int = variant

	@JvmField
	val fragment: EventsFilterMapFragment = fragment

	@Suppress("UNCHECKED_CAST")
	override fun invoke(o: Any?): Any? {
		val fragment = this.fragment
		when (variant) {
			0 -> {
				// Replace the updated event in the current list
				val event = o as Event
				val events = fragment.viewModel.events
				val current = events.value as List<Event>?
				val updated = current?.toMutableList() ?: ArrayList()
				// Events are matched by eventId. For example, in the list [a, b, c], an update to
				// b replaces index 1 and a new list is assigned. An event that is not in the list
				// leaves the value untouched.
				val index = updated.indexOfFirst { it.eventId == event.eventId }
				if (index != -1) {
					updated[index] = event
					events.value = updated
				}
			}
			1 -> {
				// Because the job runs in the fragment's lifecycleScope, it is cancelled when the
				// lifecycle is destroyed.
				fragment.lifecycleScope.launch(block = EventsRefreshJob(fragment, null))
			}
			2 -> {
				val showKeyboard = o as Boolean
				if (showKeyboard) {
					val searchInput = fragment.binding.searchInput
					// Focus is only requested once the input has been laid out with no layout
					// pending. Otherwise a layout listener takes over. compareAndSet clears the
					// focus request only if it was still set.
					if (searchInput.isLaidOut && !searchInput.isLayoutRequested) {
						searchInput.requestFocus()
						val systemService = fragment.requireContext().getSystemService("input_method")
						(systemService as InputMethodManager).showSoftInput(searchInput, 1)
						fragment.viewModel.requestFocus.compareAndSet(true, false)
					} else {
						searchInput.addOnLayoutChangeListener(KeyboardLayoutListener(fragment, 1))
					}
				}
			}
			3 -> {
				val events = o as List<Event>
				val pagination = fragment.viewModel.pagination
				// The flag is true only when a next-page link exists, and a null pagination gives
				// false.
				fragment.eventsAdapter.submitEvents(events, pagination?.links?.next != null)
			}
			4 -> {
				val count = o as Int
				val eventsAmount = fragment.binding.content.eventsAmount as TextView
				// count is passed twice: once to pick the plural form and once as the format
				// argument.
				eventsAmount.text = fragment.resources.getQuantityString(R.plurals.general_events_amount, count, count)
			}
			5 -> {
				val presets = o as List<SelectableEventFilterPreset>
				fragment.presetsAdapter.submitList(presets)
			}
			6 -> {
				val query = o as String
				fragment.viewModel.filterQueryState.value = query
			}
			7 -> {
				// Release the views before the binding is destroyed
				val binding = o as EventsFilterMapBinding
				val behavior = fragment.filterBottomSheetBehavior
				// Teardown removes the sheet callback and detaches both list adapters. It then
				// hides the keyboard using the search input's window token.
				behavior.removeBottomSheetCallback(fragment.bottomSheetCallback)
				val content = binding.content
				(content.chipsList as RecyclerView).adapter = null
				(content.eventsList as RecyclerView).adapter = null
				val searchInput = binding.searchInput
				val systemService = fragment.requireContext().getSystemService("input_method")
				(systemService as InputMethodManager).hideSoftInputFromWindow(searchInput.windowToken, 1)
			}
			8 -> {
				val preset = o as EventFilterPreset
				fragment.viewModel.applyPreset(preset)
			}
			9 -> {
				val event = o as Event
				fragment.navController.navigate(EventDetailBottomSheetAction(event.eventId))
			}
			else -> {
				// Show the events on the map
				val events = o as List<Event>
				val selectedEventId = fragment.viewModel.selectedEventId
				// Old markers are cleared first so they do not pile up with each update.
				fragment.mapController?.clear()
				// Only events with coordinates and at least one sport get a marker. The icon comes
				// from the first sport, and the bottom-centre anchor puts the pin's tip on the
				// position.
				val mappable = events.filter { it.toLatLng() != null && it.allSports.isNotEmpty() }
				for (event in mappable) {
					val map = fragment.mapController
					if (map != null) {
						val options = MarkerOptions()
							.position(event.toLatLng()!!)
							.zIndex(400.0f)
							.icon(SportMarkers.icon(fragment.requireContext(), event.allSports.first(), false))
							.anchor(0.5f, 1.0f)
						val marker = map.addMarker(options)
						marker?.tag = event
					}
				}
				// The selected id is looked up only among mappable events. When it is found, the
				// id is cleared so later updates fit bounds instead.
				val selectedEvent = mappable.firstOrNull { it.eventId == selectedEventId }
				if (selectedEvent != null) {
					fragment.viewModel.selectedEventId = null
					fragment.mapController?.moveCamera(CameraUpdateFactory.newLatLng(selectedEvent.toLatLng()!!))
				} else {
					// The bounds cover every position. For example, points (46.1, 6.1) and (46.3,
					// 6.2) give south-west (46.1, 6.1) and north-east (46.3, 6.2).
					val positions = events.filter { it.allSports.isNotEmpty() }.mapNotNull { it.toLatLng() }
					if (positions.isNotEmpty()) {
						val builder = LatLngBounds.Builder()
						for (position in positions) {
							builder.include(position)
						}
						val bounds = builder.build()
						// doOnLayout waits until the map view has a size, since newLatLngBounds
						// with padding needs view dimensions.
						fragment.binding.mapView.doOnLayout { fragment.mapController?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, fragment.resources.getDimensionPixelSize(R.dimen.spacing_general))) }
					}
				}
			}
		}
		return Unit
	}
}
