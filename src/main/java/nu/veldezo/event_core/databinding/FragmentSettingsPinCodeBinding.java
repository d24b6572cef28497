package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.binding3.ItemLoaderBinding;
import app.binding3.ListItemBinding;
import nu.veldezo.event_core.components.EventActionButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_settings_pin_code. */
public final class FragmentSettingsPinCodeBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final EventActionButton close;
    public final ConstraintLayout content;
    public final ImageView image;
    public final ItemLoaderBinding indicator;
    public final TextView initials;
    public final ListItemBinding keyboard;
    public final ProgressBar loadingIndicator;
    public final FrameLayout loadingOverlay;
    public final TextView name;
    public final TextView status;

    public FragmentSettingsPinCodeBinding(FrameLayout rootView, EventActionButton close, ConstraintLayout content, ImageView image, ItemLoaderBinding indicator, TextView initials, ListItemBinding keyboard, ProgressBar loadingIndicator, FrameLayout loadingOverlay, TextView name, TextView status) {
        this.rootView = rootView;
        this.close = close;
        this.content = content;
        this.image = image;
        this.indicator = indicator;
        this.initials = initials;
        this.keyboard = keyboard;
        this.loadingIndicator = loadingIndicator;
        this.loadingOverlay = loadingOverlay;
        this.name = name;
        this.status = status;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingsPinCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsPinCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_pin_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsPinCodeBinding bind(View view) {
        return new app.pincode.SettingsPinCodeBindingFactory().invoke(view);
    }
}
