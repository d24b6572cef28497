/*
 * Plays back a race on a map with a participant list and playback controls, all driven by a
 * ReplayViewModel scoped to the race_replay_navigation graph, so every destination in that graph
 * shares it. onViewCreated logs a view event, wires insets, map, list, slider and buttons, then
 * observes six LiveData streams on the view lifecycle. onPause stores whether playback was running
 * in the view model's saved state and stops it. onResume restarts playback only when that stored
 * flag is true.
 */
package nu.veldezo.event_core.feature.plus.compare.replay

import app.ranking.SenderHolder
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.android.gms.maps.SupportMapFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.chart.CompareStateHolder
import dagger.hilt.android.AndroidEntryPoint
import app.screen.SpacingItemDecoration
import app.analytics.event.AnalyticsEvent as AnalyticsProperties
import app.tracking.EventMiscLambda
import fragmentlazy.createFragmentLazy
import javax.inject.Inject
import app.replay.FragmentReplayBindingFactory
import app.eventfilter.FunctionObserverAdapter as FunctionObserver
import app.replay.MapLifecycleAttacher
import app.replay.ReplayObserver as ReplayCallback
import app.replay.ReplayClickListener
import app.replay.ReplaySliderListener
import app.replay.ReplayViewModel
import replay.adapter.ParticipantListAdapter
import filter.SliderChangeListener
import analytics.AnalyticsEvent
import extensions.viewBinding
import insets.InsetsListener as WindowInsetsListener
import com.google.android.material.color.MaterialColors
import com.google.android.material.slider.Slider

@AndroidEntryPoint
class RaceReplayFragment : Hilt_RaceReplayFragment() {

    val binding by viewBinding(FragmentReplayBindingFactory, EventMiscLambda(4))

    /**
     * Injected by Hilt when the fragment attaches, so it is ready by onViewCreated.
     */
    @Inject
    lateinit var analytics: SenderHolder

    /**
     * Requires this fragment to sit inside the race_replay_navigation graph on the back stack;
     * otherwise creating the view model throws.
     */
    val viewModel: ReplayViewModel by hiltNavGraphViewModels(R.id.race_replay_navigation)

    val sharedViewModel: CompareStateHolder by activityViewModels()

    /** The replay's view model as the click listener and observers read it. */
    val replayController: ReplayViewModel get() = viewModel

    /** The replay's view model as the playback slider's change listener reads it. */
    val playbackController: ReplayViewModel get() = viewModel

    val eventBus = createFragmentLazy(this)

    val mapHelper = MapLifecycleAttacher(this)

    /**
     * Created on first use in onViewCreated and kept for the fragment's lifetime, so a recreated
     * view reuses the same adapter.
     */
    val adapter: ParticipantListAdapter by lazy { ParticipantListAdapter(viewModel.raceIdFlow, ReplayCallback(this, 3)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sent on every onViewCreated, so returning from the back stack logs the event again.
        analytics.sender.track(AnalyticsEvent("race_replay_view", AnalyticsProperties(null, 3)))
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsListener(6, this))
        with(binding) {
            val mapFragment = fragmentContainer.getFragment<SupportMapFragment>()
            mapHelper.attachMap(mapFragment, ReplayCallback(this@RaceReplayFragment, 4))
            actionButton.apply {
                setRippleColor(MaterialColors.getColor(this, R.attr.colorSecondary))
                setOnClickListener(ReplayClickListener(this@RaceReplayFragment, 0))
            }
            recyclerView.addItemDecoration(SpacingItemDecoration(R.dimen.spacing_general, 6))
            recyclerView.adapter = adapter
            primaryButton.setOnClickListener(ReplayClickListener(this@RaceReplayFragment, 1))
            with(playbackControls) {
                (thirdView as Slider).apply {
                    addOnSliderTouchListener(ReplaySliderListener(this@RaceReplayFragment))
                    addOnChangeListener(SliderChangeListener(2, this@RaceReplayFragment))
                }
                fifthView.setOnClickListener(ReplayClickListener(this@RaceReplayFragment, 2))
                secondView.setOnClickListener(ReplayClickListener(this@RaceReplayFragment, 3))
                firstView.setOnClickListener(ReplayClickListener(this@RaceReplayFragment, 4))
            }
        }

        // These observers use viewLifecycleOwner, so they are dropped with the view and re-added
        // once for each new view.
        viewModel.participantsState.observe(viewLifecycleOwner, FunctionObserver(ReplayCallback(this, 6), 23))

        viewModel.replayLength.observe(viewLifecycleOwner, FunctionObserver(ReplayCallback(this, 7), 23))

        viewModel.timeSeconds.observe(viewLifecycleOwner, FunctionObserver(ReplayCallback(this, 8), 23))

        viewModel.playbackTime.observe(viewLifecycleOwner, FunctionObserver(ReplayCallback(this, 0), 23))

        viewModel.isPlayingState.observe(viewLifecycleOwner, FunctionObserver(ReplayCallback(this, 1), 23))

        viewModel.zoomLevelState.observe(viewLifecycleOwner, FunctionObserver(ReplayCallback(this, 2), 23))
    }

    override fun onResume() {
        super.onResume()
        // Null when onPause has not run yet, so the first resume never starts playback on its own.
        val isPlaying = viewModel.savedStateHandle.get<Boolean>("playing_state")
        if (isPlaying == true) {
            viewModel.startPlayback()
        }
    }

    override fun onPause() {
        super.onPause()
        // Remember whether playback was running so it resumes in onResume
        viewModel.savedStateHandle["playing_state"] = viewModel.isPlayingState.value == true
        // Saving first records the state from before stopPlayback runs.
        viewModel.stopPlayback()
    }
}
