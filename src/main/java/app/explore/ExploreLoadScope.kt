package app.explore

import explore.ExploreViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reloads all explore screen data, as pull to refresh does. */
class ExploreLoadScope(
    private val viewModel: ExploreViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshEventData()
    }
}
