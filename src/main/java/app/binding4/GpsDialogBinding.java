package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the event alert dialog layout (event_alert_dialog): three stacked custom buttons,
 * with the third one's row as the default button bar, a bar with two text buttons, an icon frame,
 * and the title and message.
 */
public final class GpsDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstButton;

  @NonNull
  public final LinearLayout firstButtonLayout;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final LinearLayout secondButtonLayout;

  @NonNull
  public final TextView thirdButton;

  @NonNull
  public final LinearLayout defaultButtonBar;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final View buttonDivider;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final Space messageSpace;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View textButtonDivider;

  @NonNull
  public final TextView neutralText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final LinearLayout titleMessageContainer;

  @NonNull
  public final TextView titleText;

  public GpsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView firstButton,
      @NonNull LinearLayout firstButtonLayout, @NonNull TextView secondButton,
      @NonNull LinearLayout secondButtonLayout, @NonNull TextView thirdButton,
      @NonNull LinearLayout defaultButtonBar, @NonNull LinearLayout buttonContainer,
      @NonNull View buttonDivider, @NonNull FrameLayout iconFrame, @NonNull Space messageSpace,
      @NonNull TextView messageText, @NonNull View textButtonDivider,
      @NonNull TextView neutralText, @NonNull TextView secondaryText,
      @NonNull LinearLayout titleMessageContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstButtonLayout = firstButtonLayout;
    this.secondButton = secondButton;
    this.secondButtonLayout = secondButtonLayout;
    this.thirdButton = thirdButton;
    this.defaultButtonBar = defaultButtonBar;
    this.buttonContainer = buttonContainer;
    this.buttonDivider = buttonDivider;
    this.iconFrame = iconFrame;
    this.messageSpace = messageSpace;
    this.messageText = messageText;
    this.textButtonDivider = textButtonDivider;
    this.neutralText = neutralText;
    this.secondaryText = secondaryText;
    this.titleMessageContainer = titleMessageContainer;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
