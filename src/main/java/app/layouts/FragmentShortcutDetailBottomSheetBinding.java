package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import nu.veldezo.event_core.components.EventButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding of fragment_shortcut_detail_bottom_sheet: its root and the views the screen binds by id.
 */
public final class FragmentShortcutDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EventButton actionButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final EventButton shareButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  public FragmentShortcutDetailBottomSheetBinding(@NonNull NestedScrollView rootView, @NonNull EventButton actionButton, @NonNull FrameLayout container, @NonNull LinearLayout content, @NonNull ProgressBar loader, @NonNull EventButton shareButton, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.content = content;
    this.loader = loader;
    this.shareButton = shareButton;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortcutDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortcutDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shortcut_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortcutDetailBottomSheetBinding bind(@NonNull View rootView) {
    return app.shortcut.ShortcutDetailBinder.INSTANCE.bind(rootView);
  }
}
