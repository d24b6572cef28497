package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.EventInput;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_settings_edit_profile_email. */
public final class FragmentSettingsEditProfileEmailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EventActionButton back;
    public final LinearLayout content;
    public final EventInput email;
    public final ProgressBar loader;
    public final EventButton saveButton;

    public FragmentSettingsEditProfileEmailBinding(LinearLayout rootView, EventActionButton back, LinearLayout content, EventInput email, ProgressBar loader, EventButton saveButton) {
        this.rootView = rootView;
        this.back = back;
        this.content = content;
        this.email = email;
        this.loader = loader;
        this.saveButton = saveButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingsEditProfileEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsEditProfileEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_edit_profile_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsEditProfileEmailBinding bind(View view) {
        return editprofileemail.SettingsEditProfileEmailBinding.INSTANCE.invoke(view);
    }
}
