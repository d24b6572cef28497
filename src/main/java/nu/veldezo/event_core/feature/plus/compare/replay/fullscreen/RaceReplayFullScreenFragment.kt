package nu.veldezo.event_core.feature.plus.compare.replay.fullscreen

import app.analytics.event.AnalyticsEvent
import app.analytics.properties.EventProperties
import app.dispatch2.FragmentBindingCleanup
import app.eventfilter.RoleSelectionTracker
import app.navigation.permissionStateFlow
import app.replay.ReplayViewModel
import app.replay.MapLifecycleAttacher
import app.replay2.ReplayStateHolder
import app.chart.CompareStateHolder
import app.ui2.UiHelpers
import replay.adapter.ReplayPassingAdapter
import app.api2.ImageRepository
import extensions.viewBinding
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.slider.Slider
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import app.layouts.FragmentRaceReplayFullScreenBinding
import java.time.Duration
import javax.inject.Inject

@AndroidEntryPoint
class RaceReplayFullScreenFragment : Hilt_RaceReplayFullScreenFragment() {
    /**
     * The binding is only valid between view creation and view destruction.
     */
    private val binding by viewBinding(FragmentRaceReplayFullScreenBinding::bind, FragmentBindingCleanup.Default)

    /**
     * Scoped to the replay navigation graph.
     */
    private val viewModel by hiltNavGraphViewModels<ReplayViewModel>(R.id.race_replay_navigation)

    /**
     * Scoped to the activity.
     */
    private val mapViewModel by viewModels<ReplayStateHolder>({ requireActivity() })

    private val eventViewModel by activityViewModels<CompareStateHolder>()

    private val locationPermissions = permissionStateFlow()

    /**
     * Created lazily because the attacher takes the fragment itself and is first used once the
     * view exists.
     */
    private val mapController by lazy { MapLifecycleAttacher(this) }

    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null

    private val bottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The sheet can still report slides after the fragment is detached, when binding
                // is no longer usable.
                if (!isAdded) return

                adjustMapPadding(binding.root.height, bottomSheet.y)
            }
        }

    private val pagerAdapter by lazy { ReplayPassingAdapter(this) }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Page swipes drive the focused passing; the selected-passing observer below feeds
            // positions back to the pager.
            viewModel.focusPassing(position)
        }
    }

    @Inject
    lateinit var analytics: RoleSelectionTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press
        activity?.onBackPressedDispatcher?.addCallback(this) {
            findNavController().navigateUp()
        }
    }

    /**
     * Pauses playback when the fragment goes to the background and remembers whether it was playing.
     */
    override fun onPause() {
        super.onPause()
        // Freeze state
        val wasPlaying = viewModel.isPlayingState.value == true
        // Kept in the nav-graph-scoped view model's saved state so it survives this fragment's
        // view and process recreation.
        viewModel.savedStateHandle[KEY_PLAYING_STATE] = wasPlaying
        viewModel.stopPlayback()
    }

    /**
     * When returning from background (or screen unlock), restore the frozen playback state.
     */
    override fun onResume() {
        super.onResume()
        // A missing key means no pause was recorded, so playback stays stopped.
        val wasPlaying = viewModel.savedStateHandle.get<Boolean>(KEY_PLAYING_STATE) ?: false
        if (wasPlaying) viewModel.startPlayback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.tracker.trackScreen(AnalyticsEvent("race_replay_detail_view", EventProperties()))

        with(binding) {
            // Apply secondary color to action button ripple effect
            actionButton.rippleColor = UiHelpers.getColorStateList(R.attr.colorSecondary, actionButton)

            actionButton.setOnClickListener { viewModel.restartPlayback() }
            fab.setOnClickListener { viewModel.zoomIn() }

            // Attach the map of the container's SupportMapFragment
            mapController.attachMap(fragmentContainer.getFragment<SupportMapFragment>()) { requireActivity().viewModelStore }

            // Add the bottom sheet callback to the content container of the bottom sheet
            bottomSheetBehavior = BottomSheetBehavior.from(contentState.root)
            // The callback is registered before the state change below so padding tracks the sheet
            // from its first movement.
            bottomSheetBehavior!!.addBottomSheetCallback(bottomSheetCallback)
            // Start with the bottom sheet hidden
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

            // Listener for change of the playback slider
            with(contentState.playbackControls) {
                // Slider values are seconds as floats; any fraction is dropped, e.g. 12.8 becomes
                // 12 seconds.
                sliderView.addOnChangeListener(Slider.OnChangeListener { _, value, _ ->
                    viewModel.previewPlaybackTime(Duration.ofSeconds(value.toLong()))
                })

                actionButton.setOnClickListener { viewModel.togglePlayback() }
                counterText.setOnClickListener { viewModel.deselectMarker(null) } // Deselect all markers
                // The icon deselects markers, commits the slider's position as the playback time
                // and leaves the screen.
                icon.setOnClickListener { applySliderDuration() }
            }

            viewPager.apply {
                setPageTransformer(ImageRepository(12))
                adapter = pagerAdapter

                pagerIndicator.attachTo(viewPager)
                registerOnPageChangeCallback(pageChangeCallback)
            }

            mapViewModel.state.observe(viewLifecycleOwner) { panelState ->
                mapController.applyState(panelState)
            }

            // Passings for the pager
            viewModel.raceState.observe(viewLifecycleOwner) { state ->
                pagerAdapter.submitList(state.passings)
            }

            viewModel.timeSecondsState.observe(viewLifecycleOwner) { seconds ->
                mapController.updateTime(seconds)
            }

            // A null tick is treated as time zero.
            viewModel.tickerState.observe(viewLifecycleOwner) { seconds ->
                mapController.updateMarkers(seconds ?: 0L)
            }

            // Setting the same page again has no effect in ViewPager2, so this does not loop with
            // the page change callback.
            viewModel.selectedPassingState.observe(viewLifecycleOwner) { position ->
                viewPager.setCurrentItem(position, true)
            }

            // The selected state of the play/pause button mirrors playback; null counts as not
            // playing.
            viewModel.isPlayingState.observe(viewLifecycleOwner) { isPlaying ->
                contentState.playbackControls.actionButton.isSelected = isPlaying == true
            }

            viewModel.zoomLevelState.observe(viewLifecycleOwner) { level ->
                mapController.zoomTo(level)
            }
        }
    }

    /**
     * Shifts the map container up by half of the covered height and pads the map by the same amount.
     */
    private fun adjustMapPadding(height: Int, top: Float) {
        // Half the height the sheet covers, e.g. root height 2000 with sheet top at 1400 gives 300
        // px.
        val padding = (height - top) / 2

        // Moving the container up by the same half that pads the map keeps the map's visible
        // centre above the sheet.
        binding.fragmentContainer.y = -padding
        // The map may not be attached yet during an early slide; then only the container is
        // shifted.
        mapController.map?.let {
            val offset = padding.toInt()
            it.setPadding(offset, offset)
        }
    }

    /**
     * Applies the duration selected on the playback slider and navigates up.
     */
    private fun applySliderDuration() {
        with(viewModel) {
            deselectMarker(null)

            // Apply the slider's duration to the playback
            val seconds = binding.contentState.playbackControls.sliderView.value.toLong()
            // Seconds from the slider, as a whole-number duration.
            val duration = Duration.ofSeconds(seconds)
            setPlaybackTime(duration)
        }
        // Navigation goes through the permission state's current value rather than this fragment's
        // nav controller.
        locationPermissions.value.navigateUp()
    }

    companion object {
        /**
         * Key under which onPause stores whether playback was running.
         */
        const val KEY_PLAYING_STATE = "playing_state"
    }
}
