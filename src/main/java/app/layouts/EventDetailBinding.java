package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import nu.veldezo.event_core.components.EventButton;
import androidx.viewbinding.ViewBinding;

/**
 * Same fields as EventButtonsBinding plus extraText; the constructor takes extraText as its final
 * argument.
 */
public final class EventDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EventButton firstButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final EventButton secondButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView extraText;

  public EventDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventButton secondaryButton, @NonNull TextView headerText,
      @NonNull ImageView iconImage, @NonNull EventButton actionButton,
      @NonNull TextView messageText, @NonNull TextView locationText,
      @NonNull TextView timeText, @NonNull TextView extraText) {
    this.rootLayout = rootView;
    // The mapping is positional: headerText goes to titleText, messageText to subtitleText,
    // locationText to priceText and timeText to detailText.
    this.firstButton = secondaryButton;
    this.titleText = headerText;
    this.iconImage = iconImage;
    this.secondButton = actionButton;
    this.subtitleText = messageText;
    this.priceText = locationText;
    this.detailText = timeText;
    this.extraText = extraText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
