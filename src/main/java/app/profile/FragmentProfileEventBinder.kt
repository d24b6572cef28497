/*
 * Builds the profile screen's binding from an inflated view tree. The single invoke call looks up
 * each child view by resource ID through requireView, which stops the whole binding with an
 * exception naming a missing ID, and then passes the found views, in order, to the binding's
 * constructor. The root view itself is not looked up but cast, so the tree passed in must be
 * rooted in an EventSwipeRefreshLayout. No state is kept between calls, so each invoke yields a
 * fresh binding.
 */
package app.profile

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.layouts.FragmentProfileEventBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

/**
 * Being a function from View to binding, the object can be handed wherever such a factory is
 * expected; invoking it on a view whose layout lacks any listed ID throws rather than returning a
 * partial binding.
 */
object FragmentProfileEventBinder : (View) -> FragmentProfileEventBinding {
    override fun invoke(view: View): FragmentProfileEventBinding {
        // Lookups run top to bottom, so when several IDs are missing the exception names only the
        // first in this order.
        val actions = view.requireView<FrameLayout>(R.id.actions)
        val activityHeader = view.requireView<TextView>(R.id.activityHeader)
        val activityRecycler = view.requireView<RecyclerView>(R.id.activityRecycler)
        val appBarLayout = view.requireView<AppBarLayout>(R.id.appBarLayout)
        val arrow = view.requireView<ImageView>(R.id.arrow)
        val avatar = view.requireView<ImageView>(R.id.avatar)
        val avatarCard = view.requireView<CardView>(R.id.avatarCard)
        val avatarPlaceholder = view.requireView<ImageView>(R.id.avatarPlaceholder)
        val background = view.requireView<View>(R.id.background)
        val bottomContent = view.requireView<ConstraintLayout>(R.id.bottomContent)
        val connectStartNrButton = view.requireView<EventProfileStateButton>(R.id.connectStartNrButton)
        // The coordinator result, like those for moreHeader, recommendedHeader,
        // recommendedRecycler, toolbarLayout and topSpace, is discarded; these lookups only
        // require the view to be present, so a layout without one still fails here.
        view.requireView<CoordinatorLayout>(R.id.coordinator)
        val divider1 = view.requireView<View>(R.id.divider1)
        val divider2 = view.requireView<View>(R.id.divider2)
        val followers = view.requireView<TextView>(R.id.followers)
        val followersContainer = view.requireView<LinearLayout>(R.id.followersContainer)
        val following = view.requireView<TextView>(R.id.following)
        val followingContainer = view.requireView<LinearLayout>(R.id.followingContainer)
        val headerTitle = view.requireView<TextView>(R.id.headerTitle)
        val logoutButton = view.requireView<LinearLayout>(R.id.logoutButton)
        view.requireView<TextView>(R.id.moreHeader)
        val qrButton = view.requireView<EventActionButton>(R.id.qrButton)
        view.requireView<TextView>(R.id.recommendedHeader)
        view.requireView<RecyclerView>(R.id.recommendedRecycler)
        val settingsButton = view.requireView<LinearLayout>(R.id.settingsButton)
        val startNumber = view.requireView<TextView>(R.id.startNumber)
        val startNumberLayout = view.requireView<LinearLayout>(R.id.startNumberLayout)
        // The root is cast, not searched: a root of any other class throws a ClassCastException,
        // after the lookups above have already passed.
        val rootView = view as EventSwipeRefreshLayout
        view.requireView<CollapsingToolbarLayout>(R.id.toolbarLayout)
        view.requireView<Space>(R.id.topSpace)
        val topTab = view.requireView<LinearLayout>(R.id.topTab)
        val topTabText = view.requireView<TextView>(R.id.topTabText)
        val liveTrackingRow = view.requireView<View>(R.id.liveTrackingRow)
        val liveTrackingButton = view.requireView<View>(R.id.liveTrackingButton)
        val liveTrackingButtonTwo = view.requireView<View>(R.id.liveTrackingButtonTwo)
        val liveTrackingButtonThree = view.requireView<View>(R.id.liveTrackingButtonThree)
        // Arguments are positional, so their order must match the constructor's parameters;
        // rootView goes in first and again after startNumberLayout.
        return FragmentProfileEventBinding(
            rootView,
            actions,
            activityHeader,
            activityRecycler,
            appBarLayout,
            arrow,
            avatar,
            avatarCard,
            avatarPlaceholder,
            background,
            bottomContent,
            connectStartNrButton,
            divider1,
            divider2,
            followers,
            followersContainer,
            following,
            followingContainer,
            headerTitle,
            logoutButton,
            qrButton,
            settingsButton,
            startNumber,
            startNumberLayout,
            rootView,
            topTab,
            topTabText,
            liveTrackingRow,
            liveTrackingButton,
            liveTrackingButtonTwo,
            liveTrackingButtonThree
        )
    }

    // Looks up a required view, failing with its resource name when it is absent
    private fun <T : View> View.requireView(id: Int): T =
        findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
