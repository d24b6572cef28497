package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/**
 * Binding of fragment_explore: its root and the views the screen binds by id.
 */
public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final EventSwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView discoverMoreHeader;

  @NonNull
  public final EventActionButton favoritesButton;

  @NonNull
  public final TextView featuredHeader;

  @NonNull
  public final RecyclerView featuredRecycler;

  @NonNull
  public final ComposeView forecastCard;

  @NonNull
  public final RecyclerView headerRecycler;

  @NonNull
  public final ComposeView newsletterBlock;

  @NonNull
  public final FrameLayout notificationContainer;

  @NonNull
  public final EventActionButton notificationsButton;

  @NonNull
  public final CardView raceCard;

  @NonNull
  public final TextView raceHeader;

  @NonNull
  public final RecyclerView raceRecycler;

  @NonNull
  public final TextView shortcutsHeader;

  @NonNull
  public final CoordinatorLayout snackbarAnchor;

  @NonNull
  public final CardView socialCardView;

  @NonNull
  public final LinearLayout socialContainer;

  @NonNull
  public final EventSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout toolbarContent;

  @NonNull
  public final ImageView unreadIndicator;

  @NonNull
  public final RecyclerView widgetRecycler;

  public FragmentExploreBinding(@NonNull EventSwipeRefreshLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull TextView discoverMoreHeader, @NonNull EventActionButton favoritesButton, @NonNull TextView featuredHeader, @NonNull RecyclerView featuredRecycler, @NonNull ComposeView forecastCard, @NonNull RecyclerView headerRecycler, @NonNull ComposeView newsletterBlock, @NonNull FrameLayout notificationContainer, @NonNull EventActionButton notificationsButton, @NonNull CardView raceCard, @NonNull TextView raceHeader, @NonNull RecyclerView raceRecycler, @NonNull TextView shortcutsHeader, @NonNull CoordinatorLayout snackbarAnchor, @NonNull CardView socialCardView, @NonNull LinearLayout socialContainer, @NonNull EventSwipeRefreshLayout swipeRefresh, @NonNull ConstraintLayout toolbarContent, @NonNull ImageView unreadIndicator, @NonNull RecyclerView widgetRecycler) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.discoverMoreHeader = discoverMoreHeader;
    this.favoritesButton = favoritesButton;
    this.featuredHeader = featuredHeader;
    this.featuredRecycler = featuredRecycler;
    this.forecastCard = forecastCard;
    this.headerRecycler = headerRecycler;
    this.newsletterBlock = newsletterBlock;
    this.notificationContainer = notificationContainer;
    this.notificationsButton = notificationsButton;
    this.raceCard = raceCard;
    this.raceHeader = raceHeader;
    this.raceRecycler = raceRecycler;
    this.shortcutsHeader = shortcutsHeader;
    this.snackbarAnchor = snackbarAnchor;
    this.socialCardView = socialCardView;
    this.socialContainer = socialContainer;
    this.swipeRefresh = swipeRefresh;
    this.toolbarContent = toolbarContent;
    this.unreadIndicator = unreadIndicator;
    this.widgetRecycler = widgetRecycler;
  }

  @Override
  @NonNull
  public EventSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    return explore.ExploreBindingFunction.BINDER.invoke(rootView);
  }
}
