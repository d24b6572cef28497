/*
 * Builds the view binding for the global profile screen from an already inflated root view. Each
 * required child is looked up by ID under the root, and the first one that is absent stops the
 * build with a NullPointerException naming that ID's resource name. The empty-events block is a
 * nested layout: its own children are looked up inside it, and the block is wrapped in a
 * CardContainerBinding before the remaining IDs are resolved. The found views, plus the root cast
 * to EventSwipeRefreshLayout, are then passed by position into FragmentProfileGlobalBinding.
 */
package app.profile

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.layouts.CardContainerBinding
import app.layouts.FragmentProfileGlobalBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

/**
 * As a Function1 from View to binding, this object can be passed wherever a binder function is
 * expected. It has no fields, so one instance serves every inflation.
 */
object GlobalProfileBinder : Function1<View, FragmentProfileGlobalBinding> {
    /**
     * The order of the checks decides the error message. When several views are missing, the
     * message names whichever comes first in this sequence; with both avatar and headerTitle gone,
     * for example, avatar is reported.
     */
    override fun invoke(p0: View): FragmentProfileGlobalBinding {
        // findChildViewById searches the descendants of p0 for the ID. Because of the nullable
        // cast, a view that has this ID but a different class throws ClassCastException here
        // instead of reaching the null check.
        val actions = ViewBindings.findChildViewById<View>(p0, R.id.actions) as FrameLayout?
        if (actions == null) {
            // getResourceName turns the integer ID into its full package:type/name form, so the
            // message names the view that is absent from the layout rather than printing a bare
            // number.
            val resName = p0.resources.getResourceName(R.id.actions)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        }
        val appBarLayout = ViewBindings.findChildViewById<View>(p0, R.id.appBarLayout) as AppBarLayout?
        if (appBarLayout == null) {
            val resName = p0.resources.getResourceName(R.id.appBarLayout)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        }
        val avatar = ViewBindings.findChildViewById<View>(p0, R.id.avatar) as ImageView?
        if (avatar == null) {
            val resName = p0.resources.getResourceName(R.id.avatar)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        }
        val avatarCard = ViewBindings.findChildViewById<View>(p0, R.id.avatarCard) as CardView?
        if (avatarCard == null) {
            val resName = p0.resources.getResourceName(R.id.avatarCard)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        }
        val avatarPlaceholder = ViewBindings.findChildViewById<View>(p0, R.id.avatarPlaceholder) as ImageView?
        if (avatarPlaceholder == null) {
            val resName = p0.resources.getResourceName(R.id.avatarPlaceholder)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        }
        val bottomContent = ViewBindings.findChildViewById<View>(p0, R.id.bottomContent) as ConstraintLayout?
        if (bottomContent == null) {
            val resName = p0.resources.getResourceName(R.id.bottomContent)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        }
        val coordinator = ViewBindings.findChildViewById<View>(p0, R.id.coordinator) as CoordinatorLayout?
        if (coordinator == null) {
            val resName = p0.resources.getResourceName(R.id.coordinator)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        }
        // divider2 and eventsEmpty stay plain View with no cast, so any widget class carrying
        // these IDs passes; only their presence is checked.
        val divider2 = ViewBindings.findChildViewById<View>(p0, R.id.divider2)
        if (divider2 == null) {
            val resName = p0.resources.getResourceName(R.id.divider2)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        }
        val eventsEmpty = ViewBindings.findChildViewById<View>(p0, R.id.eventsEmpty)
        if (eventsEmpty == null) {
            val resName = p0.resources.getResourceName(R.id.eventsEmpty)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        }
        // These two lookups search inside eventsEmpty, not p0, so the IDs must sit under that
        // nested block. A circleBackground placed elsewhere in the layout would not satisfy this
        // check.
        val circleBackground = ViewBindings.findChildViewById<View>(eventsEmpty, R.id.circleBackground) as ImageView?
        if (circleBackground == null) {
            val resName = eventsEmpty.resources.getResourceName(R.id.circleBackground)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        } else {
            val showAll = ViewBindings.findChildViewById<View>(eventsEmpty, R.id.showAll) as TextView?
            if (showAll == null) {
                val resName = eventsEmpty.resources.getResourceName(R.id.showAll)
                throw NullPointerException("Missing required view with ID: ".plus(resName))
            } else {
                // The nested block's root must be a CardView. Otherwise this cast throws
                // ClassCastException, even though both of its children were found.
                val rootBinding = CardContainerBinding(1, (eventsEmpty as CardView))
                // From here on, the lookups run against p0 again, so the return below is reached
                // only when every ID through topTabText resolves.
                val eventsRecycler = ViewBindings.findChildViewById<View>(p0, R.id.eventsRecycler) as RecyclerView?
                if (eventsRecycler == null) {
                    val resName = p0.resources.getResourceName(R.id.eventsRecycler)
                    throw NullPointerException("Missing required view with ID: ".plus(resName))
                } else {
                    val followers = ViewBindings.findChildViewById<View>(p0, R.id.followers) as TextView?
                    if (followers == null) {
                        val resName = p0.resources.getResourceName(R.id.followers)
                        throw NullPointerException("Missing required view with ID: ".plus(resName))
                    }
                    val linearLayout = ViewBindings.findChildViewById<View>(p0, R.id.followersLayout) as LinearLayout?
                    if (linearLayout == null) {
                        val resName = p0.resources.getResourceName(R.id.followersLayout)
                        throw NullPointerException("Missing required view with ID: ".plus(resName))
                    }
                    val following = ViewBindings.findChildViewById<View>(p0, R.id.following) as TextView?
                    if (following == null) {
                        val resName = p0.resources.getResourceName(R.id.following)
                        throw NullPointerException("Missing required view with ID: ".plus(resName))
                    }
                    // This check builds its message with a string template instead of plus, but
                    // the resulting text has the same format as the other checks.
                    val followingContainer =
                        ViewBindings.findChildViewById<View>(p0, R.id.followingContainer) as LinearLayout?
                    if (followingContainer == null) {
                        throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.followingContainer)}")
                    }
                    val headerTitle = ViewBindings.findChildViewById<View>(p0, R.id.headerTitle) as TextView?
                    if (headerTitle == null) {
                        val resName = p0.resources.getResourceName(R.id.headerTitle)
                        throw NullPointerException("Missing required view with ID: ".plus(resName))
                    }
                    val logoutButton = ViewBindings.findChildViewById<View>(p0, R.id.logoutButton) as LinearLayout?
                    if (logoutButton == null) {
                        val resName = p0.resources.getResourceName(R.id.logoutButton)
                        throw NullPointerException("Missing required view with ID: ".plus(resName))
                    }
                    val moreHeader = ViewBindings.findChildViewById<View>(p0, R.id.moreHeader) as TextView?
                    if (moreHeader == null) {
                        val resName = p0.resources.getResourceName(R.id.moreHeader)
                        throw NullPointerException("Missing required view with ID: ".plus(resName))
                    }
                    val recommendedHeader =
                        ViewBindings.findChildViewById<View>(p0, R.id.recommendedHeader) as TextView?
                    if (recommendedHeader == null) {
                        val resName = p0.resources.getResourceName(R.id.recommendedHeader)
                        throw NullPointerException("Missing required view with ID: ".plus(resName))
                    }
                    val recommendedRecycler =
                        ViewBindings.findChildViewById<View>(p0, R.id.recommendedRecycler) as RecyclerView?
                    if (recommendedRecycler == null) {
                        val resName = p0.resources.getResourceName(R.id.recommendedRecycler)
                        throw NullPointerException("Missing required view with ID: ".plus(resName))
                    }
                    val recyclerContainer =
                        ViewBindings.findChildViewById<View>(p0, R.id.recyclerContainer) as FrameLayout?
                    if (recyclerContainer == null) {
                        val resName = p0.resources.getResourceName(R.id.recyclerContainer)
                        throw NullPointerException("Missing required view with ID: ".plus(resName))
                    }
                    val settingsButton = ViewBindings.findChildViewById<View>(p0, R.id.settingsButton) as LinearLayout?
                    if (settingsButton == null) {
                        val resName = p0.resources.getResourceName(R.id.settingsButton)
                        throw NullPointerException("Missing required view with ID: ".plus(resName))
                    }
                    // The root itself must be an EventSwipeRefreshLayout or this cast throws
                    // ClassCastException. Because the cast runs only after the earlier children
                    // were found, a missing-ID error above is reported before a wrong root type.
                    val rootLayout = p0 as EventSwipeRefreshLayout
                    val toolbarLayout =
                        ViewBindings.findChildViewById<View>(p0, R.id.toolbarLayout) as CollapsingToolbarLayout?
                    if (toolbarLayout == null) {
                        val resName = p0.resources.getResourceName(R.id.toolbarLayout)
                        throw NullPointerException("Missing required view with ID: ".plus(resName))
                    }
                    val topTab = ViewBindings.findChildViewById<View>(p0, R.id.topTab) as LinearLayout?
                    if (topTab == null) {
                        val resName = p0.resources.getResourceName(R.id.topTab)
                        throw NullPointerException("Missing required view with ID: ".plus(resName))
                    }
                    val topTabText = ViewBindings.findChildViewById<View>(p0, R.id.topTabText) as TextView?
                    if (topTabText == null) {
                        val resName = p0.resources.getResourceName(R.id.topTabText)
                        throw NullPointerException("Missing required view with ID: ".plus(resName))
                    }
                    // The arguments are matched by position. Reordering them, or the binding's
                    // constructor parameters, could silently swap views of the same type;
                    // followers and following, for example, are both TextView.
                    return FragmentProfileGlobalBinding(
                        rootLayout,
                        actions,
                        appBarLayout,
                        avatar,
                        avatarCard,
                        avatarPlaceholder,
                        bottomContent,
                        divider2,
                        rootBinding,
                        eventsRecycler,
                        followers,
                        following,
                        followingContainer,
                        headerTitle,
                        logoutButton,
                        settingsButton,
                        rootLayout,
                    )
                }
            }
        }
    }
}
