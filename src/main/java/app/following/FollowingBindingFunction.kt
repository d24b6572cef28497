/*
 * Builds a FragmentFollowingBinding from an inflated root view by looking up eight required
 * children by ID, each lookup nested inside the previous one's non-null branch. viewId is
 * reassigned just before each lookup, so when any lookup returns null the nesting is abandoned and
 * the throw at the end reports the first missing ID. The empty-state child is wrapped with
 * MarkerBinding before the binding is built. The class keeps no state, so the single companion
 * instance can serve every call.
 */
package app.following

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding3.MarkerBinding
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout
import nu.veldezo.event_core.databinding.FragmentFollowingBinding

class FollowingBindingFunction : (View) -> FragmentFollowingBinding {
    override fun invoke(view: View): FragmentFollowingBinding {
        // Starts at the first ID looked up, so a missing addButton is reported under its own ID.
        var viewId = R.id.addButton
        ViewBindings.findChildViewById<View>(view, R.id.addButton)?.let { addButton ->
            viewId = R.id.appBarLayout
            ViewBindings.findChildViewById<View>(view, R.id.appBarLayout)?.let { appBarLayout ->
                viewId = R.id.close
                ViewBindings.findChildViewById<View>(view, R.id.close)?.let { close ->
                    viewId = R.id.emptyStateView
                    ViewBindings.findChildViewById<View>(view, R.id.emptyStateView)?.let { emptyStateView ->
                        val emptyStateView1 = MarkerBinding.bind(emptyStateView)
                        viewId = R.id.recycler
                        ViewBindings.findChildViewById<View>(view, R.id.recycler)?.let { recycler ->
                            viewId = R.id.scanQrActionButton
                            ViewBindings.findChildViewById<View>(view, R.id.scanQrActionButton)?.let {
                                scanQrActionButton ->
                                viewId = R.id.scrollContainer
                                ViewBindings.findChildViewById<View>(view, R.id.scrollContainer)?.let {
                                    scrollContainer ->
                                    viewId = R.id.swipeRefresh
                                    ViewBindings.findChildViewById<View>(view, R.id.swipeRefresh)?.let {
                                        // Reached only when all eight lookups succeeded. The casts
                                        // assume that the root is a CoordinatorLayout and that
                                        // each child has the listed widget type; a mismatch throws
                                        // ClassCastException, not the exception below.
                                        swipeRefresh ->
                                        return FragmentFollowingBinding(
                                            view as CoordinatorLayout,
                                            addButton as EventActionButton,
                                            appBarLayout as AppBarLayout,
                                            close as EventActionButton,
                                            emptyStateView1,
                                            recycler as RecyclerView,
                                            scanQrActionButton as EventActionButton,
                                            scrollContainer as FrameLayout,
                                            swipeRefresh as EventSwipeRefreshLayout,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null, and viewId then holds that lookup's ID because
        // later assignments never ran. For example, a missing recycler leaves viewId at
        // R.id.recycler, and getResourceName turns it into a readable name for the message.
        throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(viewId)}")
    }

    companion object {
        /**
         * One shared stateless instance that can be passed wherever a (View) ->
         * FragmentFollowingBinding is expected.
         */
        val BINDING_FUNCTION = FollowingBindingFunction()

    }
}
