package app.layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root with bottom navigation, two frame containers and a
 * coordinator layout.
 */
public final class MainNavBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout firstContainer;

  @NonNull
  public final FrameLayout secondContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView iconImage;

  public MainNavBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView header,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout firstContainer,
      @NonNull FrameLayout secondContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView iconImage) {
    this.rootLayout = rootView;
    // The header argument is stored as logoImage, so constructor parameter names do not match the
    // field names.
    this.logoImage = header;
    this.bottomNavigation = bottomNavigation;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.iconImage = iconImage;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
