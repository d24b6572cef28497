package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.components.EventButton;

/** View binding for layout fragment_profile_qr_bottom_sheet. */
public final class FragmentProfileQrBottomSheetBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final ImageView bottomLeft;
    public final ImageView bottomRight;
    public final FrameLayout container;
    public final ConstraintLayout content;
    public final ImageView image;
    public final TextView initials;
    public final ProgressBar loader;
    public final TextView name;
    public final TextView privateDescription;
    public final ImageView privateStateIcon;
    public final TextView privateStateText;
    public final ImageView qrCode;
    public final EventButton scanQrButton;
    public final NestedScrollView scrollView;
    public final EventButton shareButton;
    public final ImageView topLeft;
    public final ImageView topRight;

    public FragmentProfileQrBottomSheetBinding(NestedScrollView rootView, ImageView bottomLeft, ImageView bottomRight, FrameLayout container, ConstraintLayout content, ImageView image, TextView initials, ProgressBar loader, TextView name, TextView privateDescription, ImageView privateStateIcon, TextView privateStateText, ImageView qrCode, EventButton scanQrButton, NestedScrollView scrollView, EventButton shareButton, ImageView topLeft, ImageView topRight) {
        this.rootView = rootView;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.container = container;
        this.content = content;
        this.image = image;
        this.initials = initials;
        this.loader = loader;
        this.name = name;
        this.privateDescription = privateDescription;
        this.privateStateIcon = privateStateIcon;
        this.privateStateText = privateStateText;
        this.qrCode = qrCode;
        this.scanQrButton = scanQrButton;
        this.scrollView = scrollView;
        this.shareButton = shareButton;
        this.topLeft = topLeft;
        this.topRight = topRight;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentProfileQrBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileQrBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_qr_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileQrBottomSheetBinding bind(View view) {
        return profile.ProfileQrBindingFunction.INSTANCE.invoke(view);
    }
}
