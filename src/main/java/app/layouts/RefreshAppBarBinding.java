package app.layouts;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.binding3.MarkerBinding;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/**
 * Binding for a CoordinatorLayout root with an app bar, three action buttons, an included state
 * binding, a list, and a swipe-refresh layout.
 */
public final class RefreshAppBarBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final EventActionButton firstButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EventActionButton secondButton;

  @NonNull
  public final MarkerBinding contentState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EventActionButton thirdButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final EventSwipeRefreshLayout swipeRefresh;

  public RefreshAppBarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EventActionButton secondaryButton, @NonNull AppBarLayout appBar,
      @NonNull EventActionButton actionButton, @NonNull MarkerBinding contentState,
      @NonNull RecyclerView recyclerView, @NonNull EventActionButton primaryButton,
      @NonNull FrameLayout container, @NonNull EventSwipeRefreshLayout refreshLayout) {
    this.rootLayout = rootView;
    // The buttons are renamed by position: secondaryButton becomes firstButton, actionButton
    // becomes secondButton, and primaryButton becomes thirdButton.
    this.firstButton = secondaryButton;
    this.appBar = appBar;
    this.secondButton = actionButton;
    // contentState is a nested binding, not a View.
    this.contentState = contentState;
    this.recyclerView = recyclerView;
    this.thirdButton = primaryButton;
    // container is stored as contentContainer and refreshLayout as swipeRefresh.
    this.contentContainer = container;
    this.swipeRefresh = refreshLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
