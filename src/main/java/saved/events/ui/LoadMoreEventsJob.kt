package saved.events.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The saved events' next-page load ([loadMoreEvents]) as a coroutine block over the view model's scope. */
class LoadMoreEventsCoroutine(
    private val savedEventsViewModel: SavedEventsViewModel,
    private val nextPageId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loadMoreEvents(savedEventsViewModel, nextPageId)
    }
}
