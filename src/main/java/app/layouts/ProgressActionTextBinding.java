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
 * Same shape as ProgressActionBinding plus footerText, which the constructor takes as its last
 * argument.
 */
public final class ProgressActionTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final EventActionButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ItemLoaderBinding pagerState;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ListItemBinding listState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView footerText;

  public ProgressActionTextBinding(@NonNull FrameLayout rootView,
      @NonNull EventActionButton actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView iconImage, @NonNull ItemLoaderBinding itemLoader,
      @NonNull TextView titleText, @NonNull ListItemBinding layoutEmptyState,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout overlayContainer,
      @NonNull TextView messageText, @NonNull TextView footerText) {
    this.rootLayout = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    // itemLoader is stored as pagerState and layoutEmptyState as listState; both are included
    // bindings, not Views.
    this.pagerState = itemLoader;
    this.titleText = titleText;
    this.listState = layoutEmptyState;
    this.progressBar = progressBar;
    this.overlayContainer = overlayContainer;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
