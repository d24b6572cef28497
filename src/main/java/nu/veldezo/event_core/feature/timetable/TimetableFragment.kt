package nu.veldezo.event_core.feature.timetable

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.ktx.awaitMap
import com.google.maps.android.ktx.awaitMapLoad
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import event.ActiveEventHolder
import extensions.viewBinding
import app.feedback.MapUtils
import kotlinx.coroutines.launch
import app.layouts.FragmentTimetableBinding
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import app.timetable.TimetableAdapter
import timetable.TimetableArgs
import app.timetable.ContactsRepository
import app.timetable.TimetableClickListener
import analytics.AnalyticsEvent
import analytics.EventProperties

@AndroidEntryPoint
class TimetableFragment : Hilt_TimetableFragment() {

    /**
     * Clearing the map when the binding is released stops route updates from reaching a map whose
     * view is gone.
     */
    val binding by viewBinding(FragmentTimetableBinding::bind) { map = null; it.recycler.adapter = null }
    val args by navArgs<TimetableArgs>()
    val viewModel by viewModels<ContactsRepository>()
    val navController by lazy { findNavController() }

    var map: GoogleMap? = null

    val adapter = TimetableAdapter(TimetableAdapter.DIFF_CALLBACK)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading in onCreate rather than onViewCreated means a view recreated from the back stack
        // reuses the loaded race instead of fetching it again.
        viewModel.load(args.raceId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.content.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

        // The legend and the button box each take the navigation bar height as bottom padding so
        // neither sits under the system bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val navBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            binding.scrollView.updatePadding(bottom = navBarsInsets.bottom)
            insets
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.shareButton) { v, insets ->
            val navBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            v.updatePadding(bottom = navBarsInsets.bottom)
            insets
        }

        binding.close.setOnClickListener { navController.navigateUp() }

        // Share sends the race's deep link, show-on-map opens the race on the tracking map.
        binding.shareButton.setOnClickListener(TimetableClickListener(this, 0))
        binding.showOnMapButton.setOnClickListener(TimetableClickListener(this, 1))

        binding.recycler.adapter = adapter

        binding.showOnMapButton.setTextColor(ActiveEventHolder.primaryColor())

        // The empty observer only keeps the event LiveData active while the view lives.
        viewModel.event.observe(viewLifecycleOwner) {}

        viewModel.timetable.observe(viewLifecycleOwner) { adapter.submitList(it) }

        // The race's name and start (UiStateObserver's kind 15 binds the same views).
        viewModel.raceData.observe(viewLifecycleOwner) { race ->
            if (race != null) {
                binding.raceName.text = race.name
                binding.raceDate.text = race.start.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))
            }
        }

        // The screen view is logged once the race name is known (ForwardingObserver's kind 17).
        viewModel.raceName.observe(viewLifecycleOwner) { name ->
            viewModel.analytics.sender.track(AnalyticsEvent("timetable_view", EventProperties(name, 3, args.raceId)))
        }

        // Map setup suspends until the map has loaded, so the route is drawn only on a loaded map.
        viewLifecycleOwner.lifecycleScope.launch { setupMap() }
    }

    private suspend fun setupMap() {
        val supportMapFragment = binding.map.getFragment<SupportMapFragment>()

        // The style is applied only after the map has loaded; a detached fragment has no context
        // and keeps the default style.
        val map = supportMapFragment.awaitMap()
        map.awaitMapLoad()

        context?.let { context ->
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style_no_icons))
        }

        // Returning true consumes the marker click, so the map neither centres on the marker nor
        // opens its default info window.
        map.setOnMarkerClickListener { true }
        map.setOnInfoWindowClickListener { }
        map.uiSettings.setAllGesturesEnabled(false)
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false

        this.map = map

        // The race's route with its timing loops; the card stays hidden for a race without a route
        // (TimetableFunction's case 3 does the same with the route and marker lists).
        viewModel.raceData.observe(viewLifecycleOwner) { race ->
            val path = race?.routePoints().orEmpty()
            binding.mapLoadingOverlay.visibility = View.GONE
            binding.mapCard.visibility = if (path.isNotEmpty()) View.VISIBLE else View.GONE
            if (race != null && path.isNotEmpty()) {
                MapUtils.addTimelineOverlays(requireContext(), this.map, race.timelineList, path, binding.mapCard)
            }
        }
    }
}
