package app.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.profile.setup.ProfileSetupFunctionObserver
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.ensureActive
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

/**
 * Each time the view lifecycle of [fragment] reaches [Lifecycle.State.RESUMED], runs the fragment's
 * setup and then observes the routes of its view model.
 */
suspend fun ResumedLifecycleCoroutine(fragment: EventDetailBottomSheetFragment) {
    val lifecycle: Lifecycle = fragment.viewLifecycleOwner.lifecycle
    val state: Lifecycle.State = Lifecycle.State.RESUMED
    // The block runs each time the view reaches RESUMED and is cancelled when the view drops below
    // it. Map setup and observer registration therefore repeat on every resume.
    lifecycle.repeatOnLifecycle(state) {
        fragment.setupMap()
        // If setupMap ran while the block was being cancelled, this stops before an observer is
        // registered.
        ensureActive()
        val observer: ProfileSetupFunctionObserver =
            ProfileSetupFunctionObserver(
                StartupCallback(fragment, 3), 5)
        // Each resume registers a new observer. Each one is tied to the view lifecycle owner.
        // It is removed again when the view drops below RESUMED, so observers do not pile up.
        try {
            fragment.viewModel.routes.observe(
                fragment.viewLifecycleOwner, observer)
            awaitCancellation()
        } finally {
            fragment.viewModel.routes.removeObserver(observer)
        }
    }
}
