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
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_profile_global. */
public final class FragmentProfileGlobalBinding implements ViewBinding {
    public final EventSwipeRefreshLayout rootView;
    public final FrameLayout actions;
    public final AppBarLayout appBarLayout;
    public final ImageView avatar;
    public final CardView avatarCard;
    public final ImageView avatarPlaceholder;
    public final ConstraintLayout bottomContent;
    public final View divider2;
    public final CardContainerBinding emptyEvents;
    public final RecyclerView eventsRecycler;
    public final TextView followers;
    public final TextView following;
    public final LinearLayout followingContainer;
    public final TextView headerTitle;
    public final LinearLayout logoutButton;
    public final LinearLayout settingsButton;
    public final EventSwipeRefreshLayout swipeRefreshLayout;

    public FragmentProfileGlobalBinding(EventSwipeRefreshLayout rootView, FrameLayout actions, AppBarLayout appBarLayout, ImageView avatar, CardView avatarCard, ImageView avatarPlaceholder, ConstraintLayout bottomContent, View divider2, CardContainerBinding emptyEvents, RecyclerView eventsRecycler, TextView followers, TextView following, LinearLayout followingContainer, TextView headerTitle, LinearLayout logoutButton, LinearLayout settingsButton, EventSwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.actions = actions;
        this.appBarLayout = appBarLayout;
        this.avatar = avatar;
        this.avatarCard = avatarCard;
        this.avatarPlaceholder = avatarPlaceholder;
        this.bottomContent = bottomContent;
        this.divider2 = divider2;
        this.emptyEvents = emptyEvents;
        this.eventsRecycler = eventsRecycler;
        this.followers = followers;
        this.following = following;
        this.followingContainer = followingContainer;
        this.headerTitle = headerTitle;
        this.logoutButton = logoutButton;
        this.settingsButton = settingsButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public EventSwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static FragmentProfileGlobalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileGlobalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_global, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileGlobalBinding bind(View view) {
        return app.profile.GlobalProfileBinder.INSTANCE.invoke(view);
    }
}
