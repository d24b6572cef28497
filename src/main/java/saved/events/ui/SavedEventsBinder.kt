/*
 * Builds the saved-events screen's view binding by hand. It looks up twelve child views of the
 * root by ID, casts each to its expected widget type, and checks them for presence in a fixed
 * order. If all are present, the binding is built from the root, cast to FrameLayout, plus seven
 * of those views; the other five are only checked. Otherwise the resource name of the first
 * missing ID goes into a NullPointerException.
 */
package saved.events.ui

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.databinding.FragmentSavedEventsBinding
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

/**
 * The private constructor prevents instances, so bind in the companion is the only entry point.
 */
class SavedEventsBinder private constructor() {
    companion object {
        /**
         * Binds the saved events fragment by finding views from the root view.
         *
         * @param rootView The root view of the fragment.
         * @return An instance of FragmentSavedEventsBinding.
         * @throws NullPointerException if any required view is not found.
         */
        fun bind(rootView: View): FragmentSavedEventsBinding {
            // Attempt to find each required view by its ID.
            val appBarLayout: AppBarLayout? =
                ViewBindings.findChildViewById<View>(rootView, R.id.appBarLayout) as AppBarLayout?
            val coordinator: CoordinatorLayout? =
                ViewBindings.findChildViewById<View>(rootView, R.id.coordinator) as CoordinatorLayout?
            val emptyState: ConstraintLayout? =
                ViewBindings.findChildViewById<View>(rootView, R.id.emptyState) as ConstraintLayout?
            val emptyStateButton: EventButton? =
                ViewBindings.findChildViewById<View>(rootView, R.id.emptyStateButton) as EventButton?
            val emptyStateDescription: TextView? =
                ViewBindings.findChildViewById<View>(rootView, R.id.emptyStateDescription) as TextView?
            val emptyStateImageContainer: FrameLayout? =
                ViewBindings.findChildViewById<View>(rootView, R.id.emptyStateImageContainer) as FrameLayout?
            val emptyStateTitle: TextView? =
                ViewBindings.findChildViewById<View>(rootView, R.id.emptyStateTitle) as TextView?
            val eventsAmount: TextView? =
                ViewBindings.findChildViewById<View>(rootView, R.id.eventsAmount) as TextView?
            val recycler: RecyclerView? =
                ViewBindings.findChildViewById<View>(rootView, R.id.recycler) as RecyclerView?
            val screenTitle: TextView? =
                ViewBindings.findChildViewById<View>(rootView, R.id.screenTitle) as TextView?
            val swipeRefresh: EventSwipeRefreshLayout? =
                ViewBindings.findChildViewById<View>(rootView, R.id.swipeRefresh) as EventSwipeRefreshLayout?
            val toolbarLayout: CollapsingToolbarLayout? =
                ViewBindings.findChildViewById<View>(rootView, R.id.toolbarLayout) as CollapsingToolbarLayout?

            // The first view that is not found is reported; if all are found, the binding is returned.
            val missingId = when {
                // Checks run top to bottom and stop at the first null, so this order decides which
                // ID is reported. If coordinator and recycler were both missing, the message would
                // name coordinator. A view that is found under an ID but has another type fails
                // earlier, at its cast, with a ClassCastException instead.
                appBarLayout == null -> R.id.appBarLayout
                coordinator == null -> R.id.coordinator
                emptyState == null -> R.id.emptyState
                emptyStateButton == null -> R.id.emptyStateButton
                emptyStateDescription == null -> R.id.emptyStateDescription
                emptyStateImageContainer == null -> R.id.emptyStateImageContainer
                emptyStateTitle == null -> R.id.emptyStateTitle
                eventsAmount == null -> R.id.eventsAmount
                recycler == null -> R.id.recycler
                screenTitle == null -> R.id.screenTitle
                swipeRefresh == null -> R.id.swipeRefresh
                // Reaching else means every check above was false, so each local is non-null here
                // and can be passed to the binding's non-null parameters. The root cast throws
                // ClassCastException if the root is not a FrameLayout.
                toolbarLayout == null -> R.id.toolbarLayout
                else -> return FragmentSavedEventsBinding(
                    rootView as FrameLayout,
                    appBarLayout,
                    emptyState,
                    emptyStateButton,
                    emptyStateImageContainer,
                    eventsAmount,
                    recycler,
                    swipeRefresh
                )
            }
            // getResourceName gives the full package:type/entry form, which names the missing view
            // more readably than the raw integer ID.
            val resourceName = rootView.getResources().getResourceName(missingId)
            // Thrown explicitly rather than from a dereference, so its message is what identifies
            // the missing view.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
