package app.layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ScrollView root holding a frame container and a progress bar.
 */
public final class ScrollProgressBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ProgressBar progressBar;

  public ScrollProgressBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout overlayLayout, @NonNull ProgressBar progress) {
    this.rootScrollView = rootView;
    // overlayLayout is stored under the name contentContainer.
    this.contentContainer = overlayLayout;
    this.progressBar = progress;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootScrollView;
  }
}
