package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding of view_numpad: the digit grid (buttons tagged digit0 to digit9), backspace and the PIN info link.
 */
public final class ViewNumpadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backspace;

  @NonNull
  public final GridLayout digitGrid;

  @NonNull
  public final TextView pincodeInfo;

  public ViewNumpadBinding(@NonNull LinearLayout rootView, @NonNull ImageView backspace, @NonNull GridLayout digitGrid, @NonNull TextView pincodeInfo) {
    this.rootView = rootView;
    this.backspace = backspace;
    this.digitGrid = digitGrid;
    this.pincodeInfo = pincodeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumpadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_numpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumpadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backspace;
      ImageView backspace = ViewBindings.findChildViewById(rootView, id);
      if (backspace == null) {
        break missingId;
      }
      id = R.id.digitGrid;
      GridLayout digitGrid = ViewBindings.findChildViewById(rootView, id);
      if (digitGrid == null) {
        break missingId;
      }
      id = R.id.pincodeInfo;
      TextView pincodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (pincodeInfo == null) {
        break missingId;
      }
      return new ViewNumpadBinding((LinearLayout) rootView, backspace, digitGrid, pincodeInfo);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
