/*
 * Builds a FragmentEventsOverviewBinding from the fragment's root view, as a one-argument function
 * reference to the binding's bind method. invoke finds each required child by ID and stops with a
 * NullPointerException naming the missing resource. It then casts the root to
 * EventSwipeRefreshLayout and passes the found views to the binding constructor. The companion
 * INSTANCE is the shared function value that callers hand a View to.
 */
package app.eventlist

import androidx.viewbinding.ViewBindings
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.databinding.FragmentEventsOverviewBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

/**
 * The constructor arguments only describe the referenced method to the Kotlin function-reference
 * base; invoke does not read them.
 */
class EventsOverviewBindingFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, Any?> {

    override operator fun invoke(bestEffortView: View): Any? {
        // Each lookup searches the root's descendants; a view with the right ID but another type
        // fails the cast with ClassCastException rather than the NullPointerException below.
        val appBarLayout = ViewBindings.findChildViewById<View>(bestEffortView, R.id.appBarLayout) as AppBarLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(bestEffortView.resources.getResourceName(R.id.appBarLayout)))
        val bestEffortView1 = ViewBindings.findChildViewById<View>(bestEffortView, R.id.competitiveTiming) as ViewStub?
            ?: throw NullPointerException("Missing required view with ID: ".plus(bestEffortView.resources.getResourceName(R.id.competitiveTiming)))
        // The content, coordinator, searchIcon and toolbarLayout views are checked for presence
        // only and are not passed to the binding.
        ViewBindings.findChildViewById<View>(bestEffortView, com.davemorrissey.labs.subscaleview.R.id.content) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(bestEffortView.resources.getResourceName(com.davemorrissey.labs.subscaleview.R.id.content)))
        ViewBindings.findChildViewById<View>(bestEffortView, R.id.coordinator) as CoordinatorLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(bestEffortView.resources.getResourceName(R.id.coordinator)))
        val constraintLayout = ViewBindings.findChildViewById<View>(bestEffortView, R.id.header) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(bestEffortView.resources.getResourceName(R.id.header)))
        val recyclerView = ViewBindings.findChildViewById<View>(bestEffortView, R.id.recycler) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(bestEffortView.resources.getResourceName(R.id.recycler)))
        val linearLayout = ViewBindings.findChildViewById<View>(bestEffortView, R.id.searchBar) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(bestEffortView.resources.getResourceName(R.id.searchBar)))
        val editText = ViewBindings.findChildViewById<View>(bestEffortView, R.id.searchBarInput) as EditText?
            ?: throw NullPointerException("Missing required view with ID: ".plus(bestEffortView.resources.getResourceName(R.id.searchBarInput)))
        ViewBindings.findChildViewById<View>(bestEffortView, R.id.searchIcon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(bestEffortView.resources.getResourceName(R.id.searchIcon)))
        val bestEffortView2 = ViewBindings.findChildViewById<View>(bestEffortView, R.id.snackbar_anchor) as CoordinatorLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(bestEffortView.resources.getResourceName(R.id.snackbar_anchor)))
        // The root itself must be an EventSwipeRefreshLayout or this cast throws; it fills both
        // the root slot and the refresh-layout slot of the binding.
        val eventSwipeRefreshLayout = bestEffortView as EventSwipeRefreshLayout
        ViewBindings.findChildViewById<View>(bestEffortView, R.id.toolbarLayout) as CollapsingToolbarLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(bestEffortView.resources.getResourceName(R.id.toolbarLayout)))
        // Argument order must match the binding constructor: root, app bar, competitiveTiming
        // stub, header, recycler, search bar, search input, snackbar anchor, refresh layout.
        return FragmentEventsOverviewBinding(
            eventSwipeRefreshLayout,
            appBarLayout,
            bestEffortView1,
            constraintLayout,
            recyclerView,
            linearLayout,
            editText,
            bestEffortView2,
            eventSwipeRefreshLayout,
        )
    }

    companion object {
        @JvmField
        val INSTANCE = EventsOverviewBindingFactory(
            1,
            FragmentEventsOverviewBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentEventsOverviewBinding;",
            0,
        )
    }
}
