package app.paging

import app.eventfilter.EventFilterViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the search results' next page from [nextSearchUrl] (the pagination's next link) and adds
 * its events after the results shown; a failed load keeps the results and the pagination.
 */
class SearchLoader(
    private val viewModel: EventFilterViewModel,
    private val nextSearchUrl: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { viewModel.eventRepository.eventApi.getEventsPage(nextSearchUrl) }
            .onSuccess { page ->
                viewModel.pagination = page.pagination
                viewModel.addResults(page.items)
            }
    }
}
