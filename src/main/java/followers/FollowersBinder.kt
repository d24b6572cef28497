/*
 * Turns an already inflated followers screen view into a FragmentFollowersBinding. It does this by
 * looking up each required child in a fixed order: close, emptyStateView, recycler,
 * scrollContainer, swipeRefresh. Being a (View) -> FragmentFollowersBinding function object, it
 * can be passed wherever a binder function is expected. Before each lookup, missingId is set to
 * the ID being checked. The first null therefore decides the ID named in the thrown
 * NullPointerException.
 */
package followers

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

import nu.veldezo.event_core.databinding.FragmentFollowersBinding

import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

import viewbinding.EmptyStateBinding

object FollowersBinder : (View) -> FragmentFollowersBinding {

    override fun invoke(view: View): FragmentFollowersBinding {
        var missingId = R.id.close
        val close = ViewBindings.findChildViewById<View>(view, R.id.close) as EventActionButton?
        if (close != null) {
            missingId = R.id.emptyStateView
            val emptyStateView = ViewBindings.findChildViewById<View>(view, R.id.emptyStateView)
            if (emptyStateView != null) {
                // The empty-state child is bound here as well, so its own view checks run before
                // the remaining lookups.
                EmptyStateBinding.bind(emptyStateView)
                missingId = R.id.recycler
                val recycler = ViewBindings.findChildViewById<View>(view, R.id.recycler) as RecyclerView?
                if (recycler != null) {
                    missingId = R.id.scrollContainer
                    // scrollContainer has to be present but is not passed to the binding.
                    if (ViewBindings.findChildViewById<View>(view, R.id.scrollContainer) as FrameLayout? != null) {
                        missingId = R.id.swipeRefresh
                        val swipeRefresh = ViewBindings.findChildViewById<View>(view, R.id.swipeRefresh) as EventSwipeRefreshLayout?
                        if (swipeRefresh != null) {
                            // The root view must be a CoordinatorLayout, or this cast throws.
                            return FragmentFollowersBinding(view as CoordinatorLayout, close, recycler, swipeRefresh)
                        }
                    }
                }
            }
        }

        // getResourceName gives the full "package:id/name" form used in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
