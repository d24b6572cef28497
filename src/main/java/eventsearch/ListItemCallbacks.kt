package eventsearch

import android.text.Editable
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.event.model.EventFilter
import app.nav.EventDetailBottomSheetAction
import app.repository.EventFetchLambda
import app.result.safeApiCall
import app.navigation.navigateSafe
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.databinding.FragmentSearchEventsBinding
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment

/**
 * The one-argument callbacks of the events search screen; [kind] picks the body.
 */
class ListItemCallbacks(
    val fragment: SearchEventsFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (kind) {
            // A deep link arrived: search again with the current query and filter.
            0 -> fragment.searchViewModel.search()
            // New results: the refresh spinner ends and the list shows them, with a load-next row
            // while the search has a next page (DispatchCallable kind 3 loads it).
            1 -> {
                fragment.binding.swipeLayout.isRefreshing = false
                val hasMore = fragment.searchViewModel.pagination?.links?.next != null
                fragment.eventFilterAdapter.submitEvents((it as List<Any>?).orEmpty(), hasMore)
            }
            // The saved filter changed: "clear filters" shows only while a filter is set.
            2 -> fragment.binding.clearFilters.isVisible = (it as EventFilter?)?.hasAnyFilter() == true
            // The view is destroyed: the list lets go of its adapter.
            3 -> (it as FragmentSearchEventsBinding).recyclerView.adapter = null
            // Typed text becomes the query.
            4 -> fragment.searchViewModel.query.value = (it as Editable?)?.toString()
            // A tapped event opens its detail sheet.
            5 -> fragment.navController.navigateSafe(EventDetailBottomSheetAction((it as Event).eventId))
            // The star of an event saves or unsaves it, then the results are loaded again.
            else -> {
                val event = it as Event
                val viewModel = fragment.searchViewModel
                viewModel.viewModelScope.launch {
                    // The event API saves or unsaves it (EventFetchLambda, as the app's toggle does).
                    safeApiCall { EventFetchLambda(event, viewModel.eventRepository)() }
                    viewModel.search()
                }
            }
        }
    }
}
