package explore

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
import com.google.common.util.concurrent.b_2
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
     * Looks up every required child view of the explore layout in turn and builds the binding; the
     * first missing one aborts with its ID.
     */
    override fun invoke(view: View): FragmentExploreBinding {
        // id always holds the view currently being looked up, so the error below names exactly the
        // missing one.
        var id: Int
        id = R.id.appBarLayout
        val appBarLayout = b_2.o(R.id.appBarLayout, view) as AppBarLayout?
        if (appBarLayout != null) {
            id = R.id.coordinator
            // The coordinator, toolbar and toolbar layout are checked for presence but are not
            // kept in the binding.
            if ((b_2.o(R.id.coordinator, view) as CoordinatorLayout?) != null) {
                id = R.id.discoverMoreHeader
                val discoverMoreHeader = b_2.o(R.id.discoverMoreHeader, view) as TextView?
                if (discoverMoreHeader != null) {
                    id = R.id.favoritesButton
                    val favoritesButton = b_2.o(R.id.favoritesButton, view) as EventActionButton?
                    if (favoritesButton != null) {
                        id = R.id.featuredHeader
                        val featuredHeader = b_2.o(R.id.featuredHeader, view) as TextView?
                        if (featuredHeader != null) {
                            id = R.id.featuredRecycler
                            val featuredRecycler = b_2.o(R.id.featuredRecycler, view) as RecyclerView?
                            if (featuredRecycler != null) {
                                id = R.id.forecastCard
                                val forecastCard = b_2.o(R.id.forecastCard, view) as ComposeView?
                                if (forecastCard != null) {
                                    id = R.id.headerRecycler
                                    val headerRecycler = b_2.o(R.id.headerRecycler, view) as RecyclerView?
                                    if (headerRecycler != null) {
                                        id = R.id.newsletterBlock
                                        val newsletterBlock = b_2.o(R.id.newsletterBlock, view) as ComposeView?
                                        if (newsletterBlock != null) {
                                            id = R.id.notificationContainer
                                            val notificationContainer = b_2.o(R.id.notificationContainer, view) as FrameLayout?
                                            if (notificationContainer != null) {
                                                id = R.id.notificationsButton
                                                val notificationsButton = b_2.o(R.id.notificationsButton, view) as EventActionButton?
                                                if (notificationsButton != null) {
                                                    id = R.id.raceCard
                                                    val raceCard = b_2.o(R.id.raceCard, view) as CardView?
                                                    if (raceCard != null) {
                                                        id = R.id.raceHeader
                                                        val raceHeader = b_2.o(R.id.raceHeader, view) as TextView?
                                                        if (raceHeader != null) {
                                                            id = R.id.raceRecycler
                                                            val raceRecycler = b_2.o(R.id.raceRecycler, view) as RecyclerView?
                                                            if (raceRecycler != null) {
                                                                id = R.id.shortcutsHeader
                                                                val shortcutsHeader = b_2.o(R.id.shortcutsHeader, view) as TextView?
                                                                if (shortcutsHeader != null) {
                                                                    id = R.id.snackbar_anchor
                                                                    val snackbarAnchor = b_2.o(R.id.snackbar_anchor, view) as CoordinatorLayout?
                                                                    if (snackbarAnchor != null) {
                                                                        id = R.id.socialCardView
                                                                        val socialCardView = b_2.o(R.id.socialCardView, view) as CardView?
                                                                        if (socialCardView != null) {
                                                                            id = R.id.socialContainer
                                                                            val socialContainer = b_2.o(R.id.socialContainer, view) as LinearLayout?
                                                                            if (socialContainer != null) {
                                                                                // The root view itself is the swipe-refresh layout;
                                                                                // it is passed twice, once as the root and once as
                                                                                // the named field.
                                                                                val swipeRefresh = view as EventSwipeRefreshLayout
                                                                                id = R.id.toolbar
                                                                                if ((b_2.o(R.id.toolbar, view) as LinearLayout?) != null) {
                                                                                    id = R.id.toolbarContent
                                                                                    val toolbarContent = b_2.o(R.id.toolbarContent, view) as ConstraintLayout?
                                                                                    if (toolbarContent != null) {
                                                                                        id = R.id.toolbarLayout
                                                                                        if ((b_2.o(R.id.toolbarLayout, view) as CollapsingToolbarLayout?) != null) {
                                                                                            id = R.id.unreadIndicator
                                                                                            val unreadIndicator = b_2.o(R.id.unreadIndicator, view) as ImageView?
                                                                                            if (unreadIndicator != null) {
                                                                                                id = R.id.widgetRecycler
                                                                                                val widgetRecycler = b_2.o(R.id.widgetRecycler, view) as RecyclerView?
                                                                                                if (widgetRecycler != null) {
                                                                                                    // Argument order must match the binding constructor
                                                                                                    // exactly, since most fields share types and a swap
                                                                                                    // would not fail to compile.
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
        // Reached only when some lookup returned null; the resource name makes the missing view
        // identifiable in the crash message.
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }
    companion object {
        /**
         * Exposed as a static field so Java callers can share one stateless instance.
         */
        @JvmField
        val BINDER = ExploreBindingFunction()
    }
}
