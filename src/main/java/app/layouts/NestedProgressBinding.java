package app.layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a NestedScrollView root holding a frame container and a progress bar.
 */
public final class NestedProgressBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ProgressBar progressBar;

  public NestedProgressBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout contentContainer, @NonNull ProgressBar progressBar) {
    this.rootScrollView = rootView;
    this.contentContainer = contentContainer;
    this.progressBar = progressBar;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootScrollView;
  }
}
