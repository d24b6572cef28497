package followers

import android.view.View
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

import databinding.FragmentFollowersBinding

import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

import viewbinding.EmptyStateBinding

object FollowersBinder : (View) -> FragmentFollowersBinding {

    override fun invoke(view: View): FragmentFollowersBinding {
        // Views are checked in this order, and missingId names the first one that is absent.
        var missingId = R.id.close
        val close = b_2.o(R.id.close, view) as EventActionButton?
        if (close != null) {
            missingId = R.id.emptyStateView
            val emptyStateView = b_2.o(R.id.emptyStateView, view)
            if (emptyStateView != null) {
                // The empty-state view must bind its own children successfully, although the
                // result is not kept in the fragment binding.
                EmptyStateBinding.bind(emptyStateView)
                missingId = R.id.recycler
                val recycler = b_2.o(R.id.recycler, view) as RecyclerView?
                if (recycler != null) {
                    missingId = R.id.scrollContainer
                    // The scroll container is required to be present, but it is not stored in the
                    // binding.
                    if (b_2.o(R.id.scrollContainer, view) as FrameLayout? != null) {
                        missingId = R.id.swipeRefresh
                        val swipeRefresh = b_2.o(R.id.swipeRefresh, view) as EventSwipeRefreshLayout?
                        if (swipeRefresh != null) {
                            // The root view must be a CoordinatorLayout, or the cast throws.
                            return FragmentFollowersBinding(view as CoordinatorLayout, close, recycler, swipeRefresh)
                        }
                    }
                }
            }
        }

        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
