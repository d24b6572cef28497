/*
 * Runs as the block of a lifecycle-scoped coroutine. It casts the explore view model's side-effect
 * flow to a hot flow and collects it with an event collector bound to the fragment.
 */
package explore

import collectors.ExploreEventCollector
import flows.HotFlow
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.explore.ExploreFragment

/** Collects the side effects of the explore view model. */
class ExploreCollectCoroutine(
    val fragment: ExploreFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.exploreViewModel
        (viewModel.sideEffect.flow as HotFlow).collect(ExploreEventCollector(2, fragment))
    }
}
