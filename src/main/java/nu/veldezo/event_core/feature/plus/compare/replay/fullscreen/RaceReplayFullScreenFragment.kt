package nu.veldezo.event_core.feature.plus.compare.replay.fullscreen

import analytics.AnalyticsEvent
import analytics.EventProperties
import app.dispatch2.FragmentBindingCleanup
import app.eventfilter.RoleSelectionTracker
import nav.lazyNavController as permissionStateFlow
import app.replay.ReplayViewModel
import app.replay.MapLifecycleAttacher
import app.replay2.ReplayStateHolder
import app.chart.CompareStateHolder
import app.ui2.UiHelpers
import replay.adapter.ReplayPassingAdapter
import androidx.viewpager2.widget.MarginPageTransformer
import extensions.viewBinding
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.slider.Slider
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import app.layouts.FragmentRaceReplayFullScreenBinding
import app.binding3.PlaybackControlsBinding
import com.google.android.material.button.MaterialButton
import java.time.Duration
import javax.inject.Inject

@AndroidEntryPoint
class RaceReplayFullScreenFragment : Hilt_RaceReplayFullScreenFragment() {
    /**
     * The binding is only valid between view creation and view destruction.
     */
    val binding by viewBinding(FragmentRaceReplayFullScreenBinding::bind)

    /**
     * Scoped to the replay navigation graph.
     */
    private val viewModel by hiltNavGraphViewModels<ReplayViewModel>(R.id.race_replay_navigation)

    /**
     * Scoped to the activity.
     */
    val mapViewModel by viewModels<ReplayStateHolder>({ requireActivity() })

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

    /** The replay's view model as the playback slider's change listener reads it. */
    val playbackController: ReplayViewModel get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press
        activity?.onBackPressedDispatcher?.addCallback(this) {
            // Back leaves the replay where the slider stands, as the screen's own exit does.
            viewModel.setPlaybackTime(Duration.ofSeconds(((binding.contentState.progress as PlaybackControlsBinding).thirdView as Slider).value.toLong()))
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
        analytics.sender.track(AnalyticsEvent("race_replay_detail_view", EventProperties()))

        with(binding) {
            // Apply secondary color to action button ripple effect
            actionButton.setRippleColor(UiHelpers.getColorStateList(R.attr.colorSecondary, actionButton).defaultColor)

            actionButton.setOnClickListener { viewModel.restartPlayback() }
            fab.setOnClickListener { viewModel.zoomIn() }

            // Attach the map of the container's SupportMapFragment
            mapController.attachMap(fragmentContainer.getFragment<SupportMapFragment>()) { requireActivity().viewModelStore }

            // Add the bottom sheet callback to the content container of the bottom sheet
            bottomSheetBehavior = BottomSheetBehavior.from(contentState.root as LinearLayout)
            // The callback is registered before the state change below so padding tracks the sheet
            // from its first movement.
            bottomSheetBehavior!!.addBottomSheetCallback(bottomSheetCallback)
            // Start with the bottom sheet hidden
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN

            // Listener for change of the playback slider
            with(contentState.progress as PlaybackControlsBinding) {
                // Slider values are seconds as floats; any fraction is dropped, e.g. 12.8 becomes
                // 12 seconds.
                (thirdView as Slider).addOnChangeListener(Slider.OnChangeListener { _, value, _ ->
                    viewModel.previewPlaybackTime(Duration.ofSeconds(value.toLong()))
                })

                secondView.setOnClickListener { viewModel.togglePlayback() }
                // The slow button halves the speed, as on the replay's overview.
                fifthView.setOnClickListener { viewModel.zoomOut() }
                firstText.setOnClickListener { viewModel.deselectMarker(null) } // Deselect all markers
                // The button that reads the speed doubles it, as the faster button does on the replay's overview.
                firstView.setOnClickListener { viewModel.zoomIn() }
            }

            viewPager.apply {
                setPageTransformer(MarginPageTransformer(12))
                adapter = pagerAdapter
                // Once its pages are there the pager turns to the replay's passing (asked for before, it found no pages).
                pagerAdapter.onListShown = { setCurrentItem(viewModel.selectedPassingState.value ?: 0, false) }

                participantIndicator.attachTo(viewPager)
                registerOnPageChangeCallback(pageChangeCallback)

                // The adapter outlives the view, so it lets go of this pager when the view goes.
                viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        pagerAdapter.onListShown = { }
                        adapter = null
                    }
                })
            }

            mapViewModel.stateSaver.observe(viewLifecycleOwner) { panelState ->
                bottomSheetBehavior?.state = panelState
            }

            // Passings for the pager
            viewModel.raceState.observe(viewLifecycleOwner) { state ->
                pagerAdapter.submitList(state.passings)
            }

            viewModel.replayLength.observe(viewLifecycleOwner) { length ->
                ((contentState.progress as PlaybackControlsBinding).thirdView as Slider).valueTo = length.seconds.toFloat()
            }

            // A null tick is treated as time zero.
            viewModel.tickerState.observe(viewLifecycleOwner) { seconds ->
                ((contentState.progress as PlaybackControlsBinding).thirdView as Slider).run { value = minOf(valueTo, (seconds ?: 0L).toFloat()) }
            }

            // Setting the same page again has no effect in ViewPager2, so this does not loop with
            // the page change callback.
            viewModel.selectedPassingState.observe(viewLifecycleOwner) { position ->
                viewPager.setCurrentItem(position, true)
            }

            // The selected state of the play/pause button mirrors playback; null counts as not
            // playing.
            viewModel.isPlayingState.observe(viewLifecycleOwner) { isPlaying ->
                (contentState.progress as PlaybackControlsBinding).secondView.isSelected = isPlaying == true
                ((contentState.progress as PlaybackControlsBinding).secondView as MaterialButton).setText(if (isPlaying == true) R.string.general_pause else R.string.general_play)
            }

            viewModel.zoomLevelState.observe(viewLifecycleOwner) { level ->
                ((contentState.progress as PlaybackControlsBinding).firstView as MaterialButton).text = getString(R.string.race_replay_speed, level.toString())
            }
        }
    }

    /**
     * Shifts the map container up by half of the covered height and pads the map by the same amount.
     */
    fun adjustMapPadding(height: Int, top: Float) {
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
            it.setPadding(0, offset, 0, 0)
        }
    }

    /**
     * Applies the duration selected on the playback slider and navigates up.
     */
    private fun applySliderDuration() {
        // The icon deselects markers, commits the slider's position as the playback time
        // and leaves the screen.
        with(viewModel) {
            deselectMarker(null)

            // Apply the slider's duration to the playback
            val seconds = ((binding.contentState.progress as PlaybackControlsBinding).thirdView as Slider).value.toLong()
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
