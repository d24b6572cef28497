package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import nu.veldezo.event_core.components.EventButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding of fragment_contact_bottom_sheet: its root and the views the screen binds by id.
 */
public final class FragmentContactBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EventButton actionButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView email;

  @NonNull
  public final RelativeLayout emailContainer;

  @NonNull
  public final ImageView imageEmail;

  @NonNull
  public final ImageView imagePhone;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView organization;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RelativeLayout phoneContainer;

  @NonNull
  public final TextView postalcode;

  @NonNull
  public final LinearLayout socialContainer;

  @NonNull
  public final TextView socialHeader;

  @NonNull
  public final TextView street;

  @NonNull
  public final TextView text;

  public FragmentContactBottomSheetBinding(@NonNull NestedScrollView rootView, @NonNull EventButton actionButton, @NonNull FrameLayout container, @NonNull LinearLayout content, @NonNull TextView email, @NonNull RelativeLayout emailContainer, @NonNull ImageView imageEmail, @NonNull ImageView imagePhone, @NonNull ProgressBar loader, @NonNull TextView organization, @NonNull TextView phone, @NonNull RelativeLayout phoneContainer, @NonNull TextView postalcode, @NonNull LinearLayout socialContainer, @NonNull TextView socialHeader, @NonNull TextView street, @NonNull TextView text) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.content = content;
    this.email = email;
    this.emailContainer = emailContainer;
    this.imageEmail = imageEmail;
    this.imagePhone = imagePhone;
    this.loader = loader;
    this.organization = organization;
    this.phone = phone;
    this.phoneContainer = phoneContainer;
    this.postalcode = postalcode;
    this.socialContainer = socialContainer;
    this.socialHeader = socialHeader;
    this.street = street;
    this.text = text;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBottomSheetBinding bind(@NonNull View rootView) {
    return app.contact.ContactBottomSheetBinder.INSTANCE.invoke(rootView);
  }
}
