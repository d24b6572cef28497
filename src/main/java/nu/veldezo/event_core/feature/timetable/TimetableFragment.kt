package nu.veldezo.event_core.feature.timetable

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.common.util.concurrent.b_2
import com.google.maps.android.ktx.awaitMap
import com.google.maps.android.ktx.awaitMapLoad
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import event.ActiveEventHolder
import extensions.collectIn as collectWithLifecycle
import extensions.viewBinding
import features.FeatureUtils
import kotlinx.coroutines.launch
import maps.MapFeatureController
import app.layouts.FragmentTimetableBinding
import nu.veldezo.event_core.global.Feature
import app.timetable.TimetableAdapter
import timetable.TimetableArgs
import app.timetable.ContactsRepository

@AndroidEntryPoint
class TimetableFragment : Hilt_TimetableFragment() {

    /**
     * Clearing mapController when the binding is released stops marker and highlight updates from
     * reaching a map whose view is gone.
     */
    val binding by viewBinding(FragmentTimetableBinding::bind) { mapController = null }
    val args by navArgs<TimetableArgs>()
    val viewModel by viewModels<ContactsRepository>()
    val navController by lazy { findNavController() }

    private var mapController: MapFeatureController? = null
    var map: GoogleMap? = null

    private val adapter = TimetableAdapter(TimetableAdapter.DIFF_CALLBACK)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading in onCreate rather than onViewCreated means a view recreated from the back stack
        // reuses the loaded race instead of fetching it again.
        viewModel.load(args.raceId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.timetableLegend.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // The legend and the button box each take the navigation bar height as bottom padding so
        // neither sits under the system bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val navBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            binding.timetableLegend.updatePadding(bottom = navBarsInsets.bottom)
            insets
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.buttonTimetableBox) { v, insets ->
            val navBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            v.updatePadding(bottom = navBarsInsets.bottom)
            insets
        }

        binding.toolbarTrackingButtonBack.setOnClickListener { navController.navigateUp() }

        FeatureUtils.showForFeatures(binding.timetableToggle, arrayOf(Feature.LIVE_TRACKING), true) {
            viewModel.toggleLiveTracking()
        }

        binding.timetableLiveFab.apply {
            iconTint = ActiveEventHolder.primaryColorStateList()
            setTextColor(ActiveEventHolder.primaryColor())
            setOnClickListener { viewModel.openLive() }
        }

        binding.filmstripRecyclerView.adapter = adapter

        binding.timetableToggle.setTextColor(b_2.H(ActiveEventHolder.primaryColor()))

        // The empty observer only keeps the event LiveData active while the view lives.
        viewModel.event.observe(viewLifecycleOwner) {}

        viewModel.timetable.observe(viewLifecycleOwner) { adapter.submitList(it) }

        viewModel.markers.collectWithLifecycle(viewLifecycleOwner) { mapController?.updateMarkers(it) }

        viewModel.isLiveButtonVisible.observe(viewLifecycleOwner) { binding.timetableLiveFab.isVisible = it }

        viewModel.highlights.observe(viewLifecycleOwner) { mapController?.updateHighlights(it) }

        // Disposing the composition with the view tree lifecycle ties the Compose controls to the
        // view, not the fragment.
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TimetableMapControls(viewModel = viewModel)
            }
        }

        // Map setup suspends until the map has loaded, so mapController stays null until then and
        // earlier marker or highlight emissions are dropped by the safe calls.
        lifecycleScope.launch { setupMap() }
    }

    private suspend fun setupMap() {
        val supportMapFragment = binding.mapFragment.getFragment<SupportMapFragment>()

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
        map.uiSettings.M(false)
        map.uiSettings.Q()
        map.uiSettings.S()

        // The map is stored before the controller exists, so a non-null map does not imply a ready
        // controller.
        this.map = map

        mapController = MapFeatureController(
            map = map,
            onOpenRaceItem = viewModel::openRaceTicker,
            onOpenHighlight = viewModel::openHighlightTicker,
            onHighlightClicked = { viewModel.openHighlight(it) },
            onFeatureModeChanged = { viewModel.setFeatureMode(it) }
        )
    }
}
