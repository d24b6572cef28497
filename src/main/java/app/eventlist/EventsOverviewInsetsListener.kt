/*
 * Listens for pull-to-refresh, which reloads events, and for window insets, which push the
 * fragment's header below the top inset.
 */
package app.eventlist

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment

class EventsOverviewInsetsListener(
    val fragment: EventsOverviewFragment,
) : SwipeRefreshLayout.OnRefreshListener, OnApplyWindowInsetsListener {

    override fun onRefresh() {
        fragment.eventsViewModel.refreshEvents()
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Set the header top margin to the top inset plus the general spacing
        with(fragment.binding.header) {
            // Example: a general spacing of 16 px and a top inset of 24 px give a top margin of 40
            // px.
            updateLayoutParams<MarginLayoutParams> {
                topMargin =
                    fragment.resources.getDimensionPixelSize(R.dimen.spacing_general) + insets.getInsets(519).top
            }
        }
        // The insets are returned as received, so dispatch continues to other views.
        return insets
    }
}
