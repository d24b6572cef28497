package app.events

import android.location.Location
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import followers.loadFollowers
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.events_list.EventsListFragment
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.event_core.feature.followers.FollowersFragment

/**
 * One object implementing many listener interfaces; tag chooses the behaviour where an interface
 * is shared by several uses, and target must have the type that branch casts it to.
 */
class CallbackDispatcher(
    /**
     * Selects which callback body runs.
     * Determines how [target] is interpreted at runtime.
     */
    val tag: Int,
    /**
     * Object the callback acts on.
     * Either a fragment, listener, future, or other receiver.
     */
    val target: Any?,
) : SwipeRefreshLayout.OnRefreshListener,
    NavigationBarView.OnItemSelectedListener,
    OnCompleteListener<Location>,
    OnSuccessListener<Any?> {

    override fun onSuccess(o: Any?) {
        // target = callback receiving result object
        (target as (Any?) -> Unit).invoke(o)
    }

    
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // h = navigation handler context
        val h = target as NavController
        return NavigationUI.onNavDestinationSelected(item, h)
    }

    override fun onRefresh() {
        when (tag) {
            1 -> {
                // target = EventsListFragment
                (target as EventsListFragment).viewModel.getEvents()
            }
            5 -> {
                // target = SearchEventsFragment
                val fragment = target as SearchEventsFragment
                val viewModel = fragment.searchViewModel
                // Refreshing search sets the query again from the current input text, which leaves
                // reloading to whatever observes the query.
                val s = fragment.binding.searchInput.text.toString()
                viewModel.query.setValue(s)
            }
            else -> {
                // target = FollowersFragment
                val viewModel = (target as FollowersFragment).viewModel
                viewModel.viewModelScope.launch { viewModel.loadFollowers() }
            }
        }
    }

    override fun onComplete(task: Task<Location>) {
        // target = location callback receiver
        // A failed task has no result to read, so the receiver is not called.
        if (!task.isSuccessful) return
        val location: Location? = task.result

        // A task that finishes without a location does not call the receiver.
        if (location != null) {
            (target as (Location) -> Unit).invoke(location)
        }
    }
}
