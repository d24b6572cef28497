package app.eventfilter

import app.paging.PagedViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the events list's next page from [nextEventsUrl] (the pagination's next link) and adds its
 * events after those shown; a failed load keeps the list and the pagination as they were.
 */
class EventsListNextPageCoroutine(
    private val viewModel: PagedViewModel,
    private val nextEventsUrl: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { viewModel.eventRepository.eventApi.getEventsPage(nextEventsUrl) }
            .onSuccess { page ->
                viewModel.pagination = page.pagination
                viewModel.addEvents(page.items)
            }
    }
}
