package app.layouts;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.binding3.NotificationBinding;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a CoordinatorLayout root with a floating action button, an included state binding, a
 * content frame, a fragment container and a text input row.
 */
public final class SearchFabBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final NotificationBinding contentState;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EditText searchInput;

  public SearchFabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull NotificationBinding contentState,
      @NonNull FrameLayout contentFrame, @NonNull FragmentContainerView mapFragment,
      @NonNull LinearLayout contentLayout, @NonNull EditText messageInput) {
    this.rootLayout = rootView;
    this.fab = fab;
    // contentState is a nested binding, not a View.
    this.contentState = contentState;
    this.contentContainer = contentFrame;
    // mapFragment is stored as fragmentContainer, contentLayout as bottomLayout, and messageInput
    // as searchInput.
    this.fragmentContainer = mapFragment;
    this.bottomLayout = contentLayout;
    this.searchInput = messageInput;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
