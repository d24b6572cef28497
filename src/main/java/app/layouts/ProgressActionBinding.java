package app.layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding3.ItemLoaderBinding;
import app.binding3.ListItemBinding;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventActionButton;

/**
 * Binding for a FrameLayout root with an action button, a content layout, two included bindings, a
 * progress bar, an overlay frame and two text views.
 */
public final class ProgressActionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final EventActionButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * itemLoader is stored as pagerState; it is an included binding, not a View.
   */
  @NonNull
  public final ItemLoaderBinding pagerState;

  @NonNull
  public final TextView titleText;

  /**
   * layoutEmptyState is stored as listState; it is also an included binding.
   */
  @NonNull
  public final ListItemBinding listState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final TextView messageText;

  public ProgressActionBinding(@NonNull FrameLayout rootView,
      @NonNull EventActionButton actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView iconImage, @NonNull ItemLoaderBinding itemLoader,
      @NonNull TextView titleText, @NonNull ListItemBinding layoutEmptyState,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout overlayContainer,
      @NonNull TextView messageText) {
    // Arguments are stored in constructor order; getRoot returns the FrameLayout.
    this.rootLayout = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.pagerState = itemLoader;
    this.titleText = titleText;
    this.listState = layoutEmptyState;
    this.progressBar = progressBar;
    this.overlayContainer = overlayContainer;
    this.messageText = messageText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
