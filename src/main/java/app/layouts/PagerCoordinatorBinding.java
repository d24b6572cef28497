package app.layouts;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import app.binding3.ItemLoaderBinding;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventActionButton;

/**
 * Binding for a CoordinatorLayout root holding a pager with its indicator, a floating action
 * button, a fragment container and a bottom frame.
 */
public final class PagerCoordinatorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final EventActionButton actionButton;

  /**
   * A nested binding for an included layout, not a View; use its own getRoot to reach the included
   * view.
   */
  @NonNull
  public final ItemLoaderBinding itemLoader;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final IndefinitePagerIndicator pagerIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout bottomContainer;

  public PagerCoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EventActionButton actionButton, @NonNull ItemLoaderBinding itemLoader,
      @NonNull FloatingActionButton fab, @NonNull FragmentContainerView fragmentContainer,
      @NonNull IndefinitePagerIndicator pagerIndicator, @NonNull ViewPager2 viewPager,
      @NonNull FrameLayout bottomContainer) {
    // The constructor only assigns; it does no lookups and does not check its arguments for null.
    this.rootLayout = rootView;
    this.actionButton = actionButton;
    this.itemLoader = itemLoader;
    this.fab = fab;
    this.fragmentContainer = fragmentContainer;
    this.pagerIndicator = pagerIndicator;
    this.viewPager = viewPager;
    this.bottomContainer = bottomContainer;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
