package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.EventInput;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_settings_edit_profile_name. */
public final class FragmentSettingsEditProfileNameBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EventActionButton back;
    public final LinearLayout content;
    public final EventInput firstNameInput;
    public final EventInput lastNameInput;
    public final EventButton nameConfirm;
    public final ProgressBar progress;

    public FragmentSettingsEditProfileNameBinding(LinearLayout rootView, EventActionButton back, LinearLayout content, EventInput firstNameInput, EventInput lastNameInput, EventButton nameConfirm, ProgressBar progress) {
        this.rootView = rootView;
        this.back = back;
        this.content = content;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.nameConfirm = nameConfirm;
        this.progress = progress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingsEditProfileNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsEditProfileNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_edit_profile_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsEditProfileNameBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.back;
            EventActionButton back = ViewBindings.findChildViewById(view, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(view, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.firstNameInput;
            EventInput firstNameInput = ViewBindings.findChildViewById(view, id);
            if (firstNameInput == null) {
                break missingId;
            }
            id = R.id.lastNameInput;
            EventInput lastNameInput = ViewBindings.findChildViewById(view, id);
            if (lastNameInput == null) {
                break missingId;
            }
            id = R.id.nameConfirm;
            EventButton nameConfirm = ViewBindings.findChildViewById(view, id);
            if (nameConfirm == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(view, id);
            if (progress == null) {
                break missingId;
            }
            return new FragmentSettingsEditProfileNameBinding((LinearLayout) view, back, content, firstNameInput, lastNameInput, nameConfirm, progress);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
