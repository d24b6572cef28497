package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_email_validation. */
public final class FragmentEmailValidationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EventButton confirmButton;
    public final View dividerBottom;
    public final View dividerTop;
    public final TextView email;
    public final ImageView icon;
    public final ProgressBar loader;
    public final EventButton resendButton;
    public final LinearLayout toolbar;

    public FragmentEmailValidationBinding(ConstraintLayout rootView, EventButton confirmButton, View dividerBottom, View dividerTop, TextView email, ImageView icon, ProgressBar loader, EventButton resendButton, LinearLayout toolbar) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.email = email;
        this.icon = icon;
        this.loader = loader;
        this.resendButton = resendButton;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentEmailValidationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEmailValidationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_email_validation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEmailValidationBinding bind(View view) {
        return new app.emailvalidation.EmailValidationBinder().invoke(view);
    }
}
