package explore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.explore.ExploreFragment

/** Collects the explore side effects while the fragment is started. */
class ExploreStartCoroutine(
    val fragment: ExploreFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection starts at STARTED and is cancelled below it, then restarted on each return.
        // Side effects are never handled while the fragment is stopped.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, ExploreCollectCoroutine(fragment))
    }
}
