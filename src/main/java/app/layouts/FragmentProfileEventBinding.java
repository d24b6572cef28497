package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_profile_event. */
public final class FragmentProfileEventBinding implements ViewBinding {
    public final EventSwipeRefreshLayout rootView;
    public final EventSwipeRefreshLayout swipeRefreshLayout;
    public final FrameLayout actions;
    public final TextView activityHeader;
    public final RecyclerView activityRecycler;
    public final AppBarLayout appBarLayout;
    public final ImageView arrow;
    public final ImageView avatar;
    public final CardView avatarCard;
    public final ImageView avatarPlaceholder;
    public final View background;
    public final ConstraintLayout bottomContent;
    public final EventProfileStateButton connectStartNrButton;
    public final View divider1;
    public final View divider2;
    public final TextView followers;
    public final LinearLayout followersContainer;
    public final TextView following;
    public final LinearLayout followingContainer;
    public final TextView headerTitle;
    public final LinearLayout logoutButton;
    public final EventActionButton qrButton;
    public final LinearLayout settingsButton;
    public final TextView startNumber;
    public final LinearLayout startNumberLayout;
    public final LinearLayout topTab;
    public final TextView topTabText;
    public final View liveTrackingRow;
    public final View liveTrackingButton;
    public final View liveTrackingButtonTwo;
    public final View liveTrackingButtonThree;

    public FragmentProfileEventBinding(EventSwipeRefreshLayout rootView, FrameLayout actions, TextView activityHeader, RecyclerView activityRecycler, AppBarLayout appBarLayout, ImageView arrow, ImageView avatar, CardView avatarCard, ImageView avatarPlaceholder, View background, ConstraintLayout bottomContent, EventProfileStateButton connectStartNrButton, View divider1, View divider2, TextView followers, LinearLayout followersContainer, TextView following, LinearLayout followingContainer, TextView headerTitle, LinearLayout logoutButton, EventActionButton qrButton, LinearLayout settingsButton, TextView startNumber, LinearLayout startNumberLayout, EventSwipeRefreshLayout swipeRefreshLayout, LinearLayout topTab, TextView topTabText, View liveTrackingRow, View liveTrackingButton, View liveTrackingButtonTwo, View liveTrackingButtonThree) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.actions = actions;
        this.activityHeader = activityHeader;
        this.activityRecycler = activityRecycler;
        this.appBarLayout = appBarLayout;
        this.arrow = arrow;
        this.avatar = avatar;
        this.avatarCard = avatarCard;
        this.avatarPlaceholder = avatarPlaceholder;
        this.background = background;
        this.bottomContent = bottomContent;
        this.connectStartNrButton = connectStartNrButton;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.followers = followers;
        this.followersContainer = followersContainer;
        this.following = following;
        this.followingContainer = followingContainer;
        this.headerTitle = headerTitle;
        this.logoutButton = logoutButton;
        this.qrButton = qrButton;
        this.settingsButton = settingsButton;
        this.startNumber = startNumber;
        this.startNumberLayout = startNumberLayout;
        this.topTab = topTab;
        this.topTabText = topTabText;
        this.liveTrackingRow = liveTrackingRow;
        this.liveTrackingButton = liveTrackingButton;
        this.liveTrackingButtonTwo = liveTrackingButtonTwo;
        this.liveTrackingButtonThree = liveTrackingButtonThree;
    }

    @Override
    public EventSwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static FragmentProfileEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileEventBinding bind(View view) {
        return app.profile.FragmentProfileEventBinder.INSTANCE.invoke(view);
    }
}
