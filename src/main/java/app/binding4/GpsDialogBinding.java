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

  /** Inflates event_alert_dialog without a parent, as the dialog builders do. */
  @NonNull
  public static GpsDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return bind(inflater.inflate(com.mylaps.eventapp.harmonygenevamarathonforunicef.R.layout.event_alert_dialog, null, false));
  }

  @NonNull
  public static GpsDialogBinding bind(@NonNull View rootView) {
    return new GpsDialogBinding((LinearLayout) rootView,
        rootView.findViewById(com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.button_1_button),
        rootView.findViewById(com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.button_1_linear_layout),
        rootView.findViewById(com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.button_2_button),
        rootView.findViewById(com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.button_2_linear_layout),
        rootView.findViewById(com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.button_3_button),
        rootView.findViewById(com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.button_3_linear_layout),
        rootView.findViewById(com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.button_container),
        rootView.findViewById(com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.button_divider),
        rootView.findViewById(com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.frame_layout),
        rootView.findViewById(com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.message_space),
        rootView.findViewById(com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.message_text_view),
        rootView.findViewById(com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.negative_positive_divider_view),
        rootView.findViewById(com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.negative_text_view),
        rootView.findViewById(com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.positive_text_view),
        rootView.findViewById(com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.title_message_container),
        rootView.findViewById(com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id.title_text_view));
  }
}
