package nu.veldezo.event_core.databinding;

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

/** View binding for layout fragment_settings_edit_profile_password. */
public final class FragmentSettingsEditProfilePasswordBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout content;
    public final ProgressBar loader;
    public final EventActionButton back;
    public final EventButton saveButton;
    public final EventInput currentPassword;
    public final EventInput newPassword;

    public FragmentSettingsEditProfilePasswordBinding(LinearLayout rootView, LinearLayout content, ProgressBar loader, EventActionButton back, EventButton saveButton, EventInput currentPassword, EventInput newPassword) {
        this.rootView = rootView;
        this.content = content;
        this.loader = loader;
        this.back = back;
        this.saveButton = saveButton;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingsEditProfilePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsEditProfilePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_edit_profile_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsEditProfilePasswordBinding bind(View view) {
        return editpassword.SettingsEditProfilePasswordBinder.INSTANCE.invoke(view);
    }
}
