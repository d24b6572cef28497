package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding of fragment_circuit_breaker_dialog: its root and the views the dialog binds by id.
 */
public final class FragmentCircuitBreakerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EventButton closeAppButton;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View iconBackground;

  @NonNull
  public final ProgressBar progress;

  public FragmentCircuitBreakerDialogBinding(@NonNull LinearLayoutCompat rootView, @NonNull EventButton closeAppButton, @NonNull TextView countdown, @NonNull ImageView icon, @NonNull View iconBackground, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.closeAppButton = closeAppButton;
    this.countdown = countdown;
    this.icon = icon;
    this.iconBackground = iconBackground;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircuitBreakerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircuitBreakerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_circuit_breaker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircuitBreakerDialogBinding bind(@NonNull View rootView) {
    return app.countdown.CircuitBreakerDialogBinder.BINDER.invoke(rootView);
  }
}
