package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import nu.veldezo.event_core.components.EventButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout with two event buttons, an icon and four text views.
 */
public final class EventButtonsBinding implements ViewBinding {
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

  public EventButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventButton secondaryButton, @NonNull TextView headerText,
      @NonNull ImageView iconImage, @NonNull EventButton actionButton,
      @NonNull TextView messageText, @NonNull TextView locationText,
      @NonNull TextView timeText) {
    this.rootLayout = rootView;
    // Parameter names differ from field names: secondaryButton becomes firstButton and
    // actionButton becomes secondButton, so keep the positional order when calling.
    this.firstButton = secondaryButton;
    this.titleText = headerText;
    this.iconImage = iconImage;
    this.secondButton = actionButton;
    this.subtitleText = messageText;
    this.priceText = locationText;
    this.detailText = timeText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
