package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.components.EventActionButton;

/**
 * Binding of fragment_follow_pin_code: back button, entered PIN, numpad, progress and the scan shortcut.
 */
public final class FragmentFollowPinCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EventActionButton navBack;

  @NonNull
  public final ViewNumpadBinding numpad;

  @NonNull
  public final TextView pinCode;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View scan;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView initialsText;

  @NonNull
  public final TextView nameText;

  public FragmentFollowPinCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EventActionButton navBack, @NonNull ViewNumpadBinding numpad, @NonNull TextView pinCode, @NonNull ProgressBar progress, @NonNull View scan, @NonNull ImageView avatarImage, @NonNull TextView initialsText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.navBack = navBack;
    this.numpad = numpad;
    this.pinCode = pinCode;
    this.progress = progress;
    this.scan = scan;
    this.avatarImage = avatarImage;
    this.initialsText = initialsText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowPinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_follow_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowPinCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navBack;
      EventActionButton navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }
      id = R.id.numpad;
      View numpadView = ViewBindings.findChildViewById(rootView, id);
      if (numpadView == null) {
        break missingId;
      }
      ViewNumpadBinding numpad = ViewNumpadBinding.bind(numpadView);
      id = R.id.pinCode;
      TextView pinCode = ViewBindings.findChildViewById(rootView, id);
      if (pinCode == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.scan;
      View scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.initialsText;
      TextView initialsText = ViewBindings.findChildViewById(rootView, id);
      if (initialsText == null) {
        break missingId;
      }
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      return new FragmentFollowPinCodeBinding((ConstraintLayout) rootView, navBack, numpad, pinCode, progress, scan, avatarImage, initialsText, nameText);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
