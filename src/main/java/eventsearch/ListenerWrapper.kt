package eventsearch

import android.view.View
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment

/**
 * Click listener of the events search screen; [kind] 0 closes the screen, any other clears the
 * saved filter.
 */
class ListenerWrapper(
    val fragment: SearchEventsFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.navController.navigateUp()
            else -> fragment.searchViewModel.clearFilters()
        }
    }
}
