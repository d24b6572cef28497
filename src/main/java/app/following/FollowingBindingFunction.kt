package app.following

import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding3.MarkerBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout
import nu.veldezo.event_core.databinding.FragmentFollowingBinding

class FollowingBindingFunction : (View) -> FragmentFollowingBinding {
    override fun invoke(view: View): FragmentFollowingBinding {
        // viewId always names the view being looked up, so if a lookup returns null the exception
        // below reports exactly which required view is missing.
        var viewId = R.id.addButton
        // Each required view is looked up in turn, and a null result stops the chain at that view;
        // the binding is built only when all eight are found.
        b_2.o(R.id.addButton, view)?.let { addButton ->
            viewId = R.id.appBarLayout
            b_2.o(R.id.appBarLayout, view)?.let { appBarLayout ->
                viewId = R.id.close
                b_2.o(R.id.close, view)?.let { close ->
                    viewId = R.id.emptyStateView
                    b_2.o(R.id.emptyStateView, view)?.let { emptyStateView ->
                        val emptyStateView1 = MarkerBinding.bind(emptyStateView)
                        viewId = R.id.recycler
                        b_2.o(R.id.recycler, view)?.let { recycler ->
                            viewId = R.id.scanQrActionButton
                            b_2.o(R.id.scanQrActionButton, view)?.let {
                                scanQrActionButton ->
                                viewId = R.id.scrollContainer
                                b_2.o(R.id.scrollContainer, view)?.let {
                                    scrollContainer ->
                                    viewId = R.id.swipeRefresh
                                    b_2.o(R.id.swipeRefresh, view)?.let {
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

        // Reached only when some lookup returned null.
        throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(viewId)}")
    }

    companion object {
        /**
         * A single shared instance is enough because the function keeps no state between calls.
         */
        val BINDING_FUNCTION = FollowingBindingFunction()

    }
}
