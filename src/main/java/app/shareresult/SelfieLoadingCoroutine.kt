/*
 * Coroutine body that loads the selfie fragment's map and then, if still active, observes the race
 * so overlays are drawn once race data arrives.
 */
package app.shareresult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment

class SelfieLoadingCoroutine(
    private val fragment: ScreenSlideShareResultSelfieFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadMap()
        // If the scope was cancelled during loadMap, this throws, so no race observer is
        // registered.
        scope.ensureActive()
        val viewModel = fragment.viewModel
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        viewModel.race.observe(viewLifecycleOwner, SelfieResultObserver(fragment, 0))
    }
}
