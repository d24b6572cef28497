/*
 * Wraps the views of an inflated chat screen layout so callers can reach them through typed final
 * fields instead of repeated lookups. inflate builds the view tree and hands its root to bind.
 * bind looks up ten required child views by resource ID in a fixed order and fails on the first
 * one that is absent. The root itself becomes the coordinator field, which getRoot returns. Every
 * field is final and set only in the constructor, so a binding keeps the same view references for
 * its whole life.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import com.garnoro.close.ui.base.FitsSystemWindowsExceptTopCoordinatorLayout;
import com.garnoro.close.ui.view.DisabledSwipeViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeScreenBinding implements ViewBinding {
    /**
     * Holds the root passed to the constructor, so it is both a field callers can use and the view
     * getRoot hands back.
     */
    public final FitsSystemWindowsExceptTopCoordinatorLayout coordinator;

    public final RelativeLayout infoSpaceBackButton;

    public final ImageButton chatHeaderCloseButton;

    public final CircleImageView chatHeaderCoverView;

    public final TextView chatHeaderShowName;

    public final LinearLayout chatHeader;

    public final RecyclerView chatRecyclerView;

    public final RecyclerView infoRecyclerView;

    public final ConstraintLayout chatLayout;

    public final DisabledSwipeViewPager mainPager;

    public final TextView removedFromChatMessage;

    /**
     * Stores references only and does no lookups or checks, so a caller that builds a binding
     * directly must pass the right views itself.
     */
    public HomeScreenBinding(FitsSystemWindowsExceptTopCoordinatorLayout rootView, RelativeLayout infoSpaceBackButton, ImageButton chatHeaderCloseButton, CircleImageView chatHeaderCoverView, TextView chatHeaderShowName, LinearLayout chatHeader, RecyclerView chatRecyclerView, RecyclerView infoRecyclerView, ConstraintLayout chatLayout, DisabledSwipeViewPager mainPager, TextView removedFromChatMessage) {
        this.coordinator = rootView;
        this.infoSpaceBackButton = infoSpaceBackButton;
        this.chatHeaderCloseButton = chatHeaderCloseButton;
        this.chatHeaderCoverView = chatHeaderCoverView;
        this.chatHeaderShowName = chatHeaderShowName;
        this.chatHeader = chatHeader;
        this.chatRecyclerView = chatRecyclerView;
        this.infoRecyclerView = infoRecyclerView;
        this.chatLayout = chatLayout;
        this.mainPager = mainPager;
        this.removedFromChatMessage = removedFromChatMessage;
    }

    @Override
    public final View getRoot() {
        return this.coordinator;
    }

    public static HomeScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params from the
        // parent while leaving the view detached. Attaching happens in the next step, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findChildViewById call searches the root's descendants, not the root itself, and
     * returns null when nothing matches; the nesting stops at the first null. id is reassigned
     * before every lookup so that, on failure, it still names the missing view. For example, if
     * chatHeader is absent, id holds R.id.chatHeader when control falls through to the throw.
     */
    public static HomeScreenBinding bind(View rootView) {
        int id = R.id.infoSpaceBackButton;
        RelativeLayout infoSpaceBackButton = ViewBindings.findChildViewById(rootView, id);
        if (infoSpaceBackButton != null) {
            id = R.id.chatHeaderCloseButton;
            ImageButton chatHeaderCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (chatHeaderCloseButton != null) {
                id = R.id.chatHeaderCoverView;
                CircleImageView chatHeaderCoverView = ViewBindings.findChildViewById(rootView, id);
                if (chatHeaderCoverView != null) {
                    id = R.id.chatHeaderShowName;
                    TextView chatHeaderShowName = ViewBindings.findChildViewById(rootView, id);
                    if (chatHeaderShowName != null) {
                        id = R.id.chatHeader;
                        LinearLayout chatHeader = ViewBindings.findChildViewById(rootView, id);
                        if (chatHeader != null) {
                            id = R.id.chatRecyclerView;
                            RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
                            if (chatRecyclerView != null) {
                                id = R.id.infoRecyclerView;
                                RecyclerView infoRecyclerView = ViewBindings.findChildViewById(rootView, id);
                                if (infoRecyclerView != null) {
                                    id = R.id.chatLayout;
                                    ConstraintLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (chatLayout != null) {
                                        id = R.id.mainPager;
                                        DisabledSwipeViewPager mainPager = ViewBindings.findChildViewById(rootView, id);
                                        if (mainPager != null) {
                                            id = R.id.removedFromChatMessage;
                                            TextView removedFromChatMessage = ViewBindings.findChildViewById(rootView, id);
                                            if (removedFromChatMessage != null) {
                                                // The root is cast to the coordinator layout type
                                                // here, so a root of any other class fails with
                                                // ClassCastException even when every child was
                                                // found.
                                                return new HomeScreenBinding((FitsSystemWindowsExceptTopCoordinatorLayout) rootView, infoSpaceBackButton, chatHeaderCloseButton, chatHeaderCoverView, chatHeaderShowName, chatHeader, chatRecyclerView, infoRecyclerView, chatLayout, mainPager, removedFromChatMessage);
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
        // getResourceName turns the integer ID into its package:type/name form, which gives a
        // readable message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
