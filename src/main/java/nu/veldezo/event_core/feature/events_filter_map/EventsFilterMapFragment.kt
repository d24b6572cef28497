package nu.veldezo.event_core.feature.events_filter_map

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.eventfilter.EventListAdapter
import app.nav.EventDetailBottomSheetAction
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import eventfilter.ChipAdapter
import eventfilter.EventFilterViewModel
import eventfilter.FilterMapListener
import eventfilter.FragmentCallback
import extensions.viewBinding
import kotlin.reflect.KProperty
import markers.SportMarkers
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.databinding.EventsFilterMapBinding

/**
 * Events on a map with a bottom sheet listing them: a search input, the filter preset
 * chips, the events amount and the paged events list; the map shows one marker per event and
 * focuses the event given as argument.
 */
@AndroidEntryPoint
class EventsFilterMapFragment : Hilt_EventsFilterMapFragment() {

    val binding: EventsFilterMapBinding by viewBinding(EventsFilterMapBinding::bind, FragmentCallback(this, 7))

    val viewModel: EventFilterViewModel by viewModels()

    val navControllerLazy: Lazy<NavController> = lazy { findNavController() }

    val navController: NavController
        get() = navControllerLazy.value

    val listener = FilterMapListener(this)

    val eventsAdapter = EventListAdapter(false, { event -> openEvent(event) }, null, { viewModel.loadNextPage() })

    val presetsAdapter = ChipAdapter(FragmentCallback(this, 8))

    lateinit var filterBottomSheetBehavior: BottomSheetBehavior<*>

    /** Keeps the map's bottom padding above the sheet while it moves. */
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            updateMapPadding(this@EventsFilterMapFragment, bottomSheet.measuredHeight, bottomSheet.y)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            updateMapPadding(this@EventsFilterMapFragment, bottomSheet.measuredHeight, bottomSheet.y)
        }
    }

    /** The map, once the map view has it; null before that and after the view is gone. */
    var mapController: GoogleMap? = null

    /** The marker drawn as selected and its event. */
    var selectedMarker: Pair<Marker, Event>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, listener)

        binding.content.chipsList.adapter = presetsAdapter
        binding.content.eventsList.adapter = eventsAdapter
        binding.searchInput.doAfterTextChanged { text -> FragmentCallback(this, 6).invoke(text?.toString().orEmpty()) }

        filterBottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        filterBottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync { map ->
            mapController = map
            map.setOnMarkerClickListener(listener)
            viewModel.events.value?.let { FragmentCallback(this, 10).invoke(it) }
        }

        viewModel.events.observe(viewLifecycleOwner) { events ->
            FragmentCallback(this, 3).invoke(events)
            FragmentCallback(this, 10).invoke(events)
        }
        viewModel.pageNumber.observe(viewLifecycleOwner) { count -> FragmentCallback(this, 4).invoke(count) }
        viewModel.presetsLiveData.observe(viewLifecycleOwner) { presets -> FragmentCallback(this, 5).invoke(presets) }
        viewModel.requestFocusFlow.observe(viewLifecycleOwner) { focus -> FragmentCallback(this, 2).invoke(focus) }
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The view's lifecycle has ended here, so the binding is gone: the map view is looked up.
        view?.findViewById<com.google.android.gms.maps.MapView>(com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.mapView)?.onDestroy()
        mapController = null
        selectedMarker = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        view?.findViewById<com.google.android.gms.maps.MapView>(com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.mapView)?.onLowMemory()
    }

    /**
     * Redraws [marker] for [event] as selected or not; the selected one is drawn on top and
     * remembered in [selectedMarker].
     */
    fun addMarkerToMap(marker: Marker, event: Event, selected: Boolean) {
        val sport = event.allSports.firstOrNull() ?: return
        marker.setIcon(SportMarkers.icon(requireContext(), sport, selected))
        marker.zIndex = if (selected) 500.0f else 400.0f
        marker.tag = event
        selectedMarker = if (selected) marker to event else null
    }

    private fun openEvent(event: Event) {
        navController.navigate(EventDetailBottomSheetAction(event.eventId))
    }

    companion object {
        @JvmField
        val propertyReferences: Array<KProperty<*>> = arrayOf(EventsFilterMapFragment::binding)

        /**
         * Pads the map so its content stays above the bottom sheet whose top edge is at [sheetY]
         * (the sheet is [sheetHeight] high).
         */
        @JvmStatic
        fun updateMapPadding(fragment: EventsFilterMapFragment, sheetHeight: Int, sheetY: Float) {
            val map = fragment.mapController ?: return
            val root = fragment.view ?: return
            val bottom = (root.height - sheetY).toInt().coerceIn(0, sheetHeight)
            map.setPadding(0, fragment.binding.topBar.bottom, 0, bottom)
        }
    }
}
