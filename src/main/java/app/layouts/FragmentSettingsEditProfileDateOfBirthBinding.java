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

/** View binding for layout fragment_settings_edit_profile_date_of_birth. */
public final class FragmentSettingsEditProfileDateOfBirthBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EventActionButton back;
    public final LinearLayout content;
    public final EventInput dateOfBirth;
    public final ProgressBar loader;
    public final EventButton saveButton;

    public FragmentSettingsEditProfileDateOfBirthBinding(LinearLayout rootView, EventActionButton back, LinearLayout content, EventInput dateOfBirth, ProgressBar loader, EventButton saveButton) {
        this.rootView = rootView;
        this.back = back;
        this.content = content;
        this.dateOfBirth = dateOfBirth;
        this.loader = loader;
        this.saveButton = saveButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingsEditProfileDateOfBirthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsEditProfileDateOfBirthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_edit_profile_date_of_birth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsEditProfileDateOfBirthBinding bind(View view) {
        return app.factory.DateOfBirthBindingFactory.INSTANCE.invoke(view);
    }
}
