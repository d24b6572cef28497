/*
 * Binds the Explore fragment's root view into a FragmentExploreBinding by looking up each required
 * child view by id and casting it to its expected widget type. Lookups run one after another in a
 * fixed order, and every step runs only when all earlier views were found. Only once the last one
 * is found is the binding built; otherwise control drops out of the nesting to a single error
 * path. A shared instance is exposed through the companion object so callers reuse one binder.
 */
package explore

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout
import nu.veldezo.event_core.databinding.FragmentExploreBinding

/**
 * Bindings for FragmentExploreBinding
 *
 * @see nu.veldezo.event_core.databinding.FragmentExploreBinding
 */
class ExploreBindingFunction : Function1<View, FragmentExploreBinding> {
    /**
     * The root view must itself be an EventSwipeRefreshLayout containing every listed child; the
     * result holds references to those views and creates none.
     */
    override fun invoke(view: View): FragmentExploreBinding {
        // id always holds the id of the view being looked up at that moment, so after a failed
        // lookup it names exactly the view that was missing.
        var id: Int
        id = R.id.appBarLayout
        // Each lookup casts to a nullable widget type: an absent view gives null and ends the
        // chain, while a view of the wrong type throws ClassCastException instead.
        val appBarLayout = ViewBindings.findChildViewById<View>(view, R.id.appBarLayout) as AppBarLayout?
        if (appBarLayout != null) {
            id = R.id.coordinator
            // The coordinator is only checked for presence and is not passed to the binding; a
            // missing coordinator still fails the bind.
            if ((ViewBindings.findChildViewById<View>(view, R.id.coordinator) as CoordinatorLayout?) != null) {
                id = R.id.discoverMoreHeader
                val discoverMoreHeader = ViewBindings.findChildViewById<View>(view, R.id.discoverMoreHeader) as TextView?
                if (discoverMoreHeader != null) {
                    id = R.id.favoritesButton
                    // Each further step runs only when every earlier view was found, so the order
                    // of checks here sets which missing view is reported first.
                    val favoritesButton = ViewBindings.findChildViewById<View>(view, R.id.favoritesButton) as EventActionButton?
                    if (favoritesButton != null) {
                        id = R.id.featuredHeader
                        val featuredHeader = ViewBindings.findChildViewById<View>(view, R.id.featuredHeader) as TextView?
                        if (featuredHeader != null) {
                            id = R.id.featuredRecycler
                            val featuredRecycler = ViewBindings.findChildViewById<View>(view, R.id.featuredRecycler) as RecyclerView?
                            if (featuredRecycler != null) {
                                id = R.id.forecastCard
                                // The forecast card and newsletter block are ComposeViews, so they
                                // can hold Compose content inside this view-based layout.
                                val forecastCard = ViewBindings.findChildViewById<View>(view, R.id.forecastCard) as ComposeView?
                                if (forecastCard != null) {
                                    id = R.id.headerRecycler
                                    val headerRecycler = ViewBindings.findChildViewById<View>(view, R.id.headerRecycler) as RecyclerView?
                                    if (headerRecycler != null) {
                                        id = R.id.newsletterBlock
                                        val newsletterBlock = ViewBindings.findChildViewById<View>(view, R.id.newsletterBlock) as ComposeView?
                                        if (newsletterBlock != null) {
                                            id = R.id.notificationContainer
                                            val notificationContainer = ViewBindings.findChildViewById<View>(view, R.id.notificationContainer) as FrameLayout?
                                            if (notificationContainer != null) {
                                                id = R.id.notificationsButton
                                                val notificationsButton = ViewBindings.findChildViewById<View>(view, R.id.notificationsButton) as EventActionButton?
                                                if (notificationsButton != null) {
                                                    id = R.id.raceCard
                                                    val raceCard = ViewBindings.findChildViewById<View>(view, R.id.raceCard) as CardView?
                                                    if (raceCard != null) {
                                                        id = R.id.raceHeader
                                                        val raceHeader = ViewBindings.findChildViewById<View>(view, R.id.raceHeader) as TextView?
                                                        if (raceHeader != null) {
                                                            id = R.id.raceRecycler
                                                            val raceRecycler = ViewBindings.findChildViewById<View>(view, R.id.raceRecycler) as RecyclerView?
                                                            if (raceRecycler != null) {
                                                                id = R.id.shortcutsHeader
                                                                val shortcutsHeader = ViewBindings.findChildViewById<View>(view, R.id.shortcutsHeader) as TextView?
                                                                if (shortcutsHeader != null) {
                                                                    id = R.id.snackbar_anchor
                                                                    // The snackbar anchor is a nested CoordinatorLayout
                                                                    // that snackbars elsewhere on this screen attach to.
                                                                    val snackbarAnchor = ViewBindings.findChildViewById<View>(view, R.id.snackbar_anchor) as CoordinatorLayout?
                                                                    if (snackbarAnchor != null) {
                                                                        id = R.id.socialCardView
                                                                        val socialCardView = ViewBindings.findChildViewById<View>(view, R.id.socialCardView) as CardView?
                                                                        if (socialCardView != null) {
                                                                            id = R.id.socialContainer
                                                                            val socialContainer = ViewBindings.findChildViewById<View>(view, R.id.socialContainer) as LinearLayout?
                                                                            if (socialContainer != null) {
                                                                                // The refresh layout is the root view itself, cast
                                                                                // rather than looked up, so a root of another type
                                                                                // throws ClassCastException here.
                                                                                val swipeRefresh = view as EventSwipeRefreshLayout
                                                                                id = R.id.toolbar
                                                                                // Like the coordinator, the toolbar and the
                                                                                // collapsing toolbar layout are only required to
                                                                                // exist and are not kept in the binding.
                                                                                if ((ViewBindings.findChildViewById<View>(view, R.id.toolbar) as LinearLayout?) != null) {
                                                                                    id = R.id.toolbarContent
                                                                                    val toolbarContent = ViewBindings.findChildViewById<View>(view, R.id.toolbarContent) as ConstraintLayout?
                                                                                    if (toolbarContent != null) {
                                                                                        id = R.id.toolbarLayout
                                                                                        // The collapsing toolbar layout is only checked for
                                                                                        // presence; a missing one is reported by its own id.
                                                                                        if ((ViewBindings.findChildViewById<View>(view, R.id.toolbarLayout) as CollapsingToolbarLayout?) != null) {
                                                                                            id = R.id.unreadIndicator
                                                                                            val unreadIndicator = ViewBindings.findChildViewById<View>(view, R.id.unreadIndicator) as ImageView?
                                                                                            if (unreadIndicator != null) {
                                                                                                id = R.id.widgetRecycler
                                                                                                val widgetRecycler = ViewBindings.findChildViewById<View>(view, R.id.widgetRecycler) as RecyclerView?
                                                                                                if (widgetRecycler != null) {
                                                                                                    // Reaching this point means every required view was
                                                                                                    // found; the arguments follow the binding's
                                                                                                    // constructor order, with the root view first.
                                                                                                    return FragmentExploreBinding(
                                                                                                        swipeRefresh,
                                                                                                        appBarLayout,
                                                                                                        discoverMoreHeader,
                                                                                                        favoritesButton,
                                                                                                        featuredHeader,
                                                                                                        featuredRecycler,
                                                                                                        forecastCard,
                                                                                                        headerRecycler,
                                                                                                        newsletterBlock,
                                                                                                        notificationContainer,
                                                                                                        notificationsButton,
                                                                                                        raceCard,
                                                                                                        raceHeader,
                                                                                                        raceRecycler,
                                                                                                        shortcutsHeader,
                                                                                                        snackbarAnchor,
                                                                                                        socialCardView,
                                                                                                        socialContainer,
                                                                                                        swipeRefresh,
                                                                                                        toolbarContent,
                                                                                                        unreadIndicator,
                                                                                                        widgetRecycler
                                                                                                    )
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if featuredHeader is absent, id was last set to R.id.featuredHeader, so the
        // message carries that resource's full name.
        val name = view.resources.getResourceName(id)
        // Any missing required view ends here, so callers get one exception naming the first
        // absent view rather than a null field in the binding.
        throw NullPointerException("Missing required view with ID: $name")
    }
    companion object {
        @JvmField
        val BINDER = ExploreBindingFunction()
    }
}
