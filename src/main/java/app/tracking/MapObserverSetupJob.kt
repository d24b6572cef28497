/*
 * Prepares the tracking map and binds the fragment's view to the tracking view model. The map is
 * set up first, then the scope is checked, and then each LiveData is observed through the view
 * lifecycle owner, so every observer is removed with the view. The view pager gets a flow
 * callback. The function then suspends in repeatOnLifecycle, which runs TrackingMapCollector each
 * time the view reaches RESUMED and cancels it when the view drops below that state.
 */
package app.tracking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch2.CallbackDispatcher
import viewext.ViewExtensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import app.eventfilter.FunctionObserverAdapter

internal suspend fun TrackingMapFragment.mapObserverSetupJob(scope: CoroutineScope) {
    setupMap()
    // If the scope was cancelled while setupMap ran, this throws CancellationException, so no
    // observers are attached.
    scope.ensureActive()
    trackingViewModel.apply {
        participantProfile
            .observe(viewLifecycleOwner, FunctionObserverAdapter(TrackingCallback(this@mapObserverSetupJob, 11), 22))

        raceIdLive
            .observe(viewLifecycleOwner, RaceTitleObserver(this@mapObserverSetupJob, 0))

        ViewExtensions.applyFlowCallback(binding.viewPager, CallbackDispatcher(5, this@mapObserverSetupJob))

        mapSelectionId
            .observe(viewLifecycleOwner, FunctionObserverAdapter(TrackingCallback(this@mapObserverSetupJob, 12), 22))

        showLegend
            .observe(viewLifecycleOwner, FunctionObserverAdapter(TrackingCallback(this@mapObserverSetupJob, 13), 22))

        weatherFlow
            .observe(viewLifecycleOwner, FunctionObserverAdapter(TrackingCallback(this@mapObserverSetupJob, 14), 22))

        viewModel2.mapRaceLive
            .observe(viewLifecycleOwner, FunctionObserverAdapter(TrackingCallback(this@mapObserverSetupJob, 15), 22))

        mapStatus
            .observe(viewLifecycleOwner, FunctionObserverAdapter(TrackingCallback(this@mapObserverSetupJob, 16), 22))

        // This must stay the last step, because it suspends until the view lifecycle is destroyed
        // and nothing after it would run while the view lives.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, TrackingMapCollector(this@mapObserverSetupJob))
    }
}
