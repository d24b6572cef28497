package app.layouts;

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

/** View binding for layout fragment_settings_edit_profile_country. */
public final class FragmentSettingsEditProfileCountryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EventActionButton back;
    public final LinearLayout content;
    public final EventInput country;
    public final ProgressBar loader;
    public final EventButton saveButton;

    public FragmentSettingsEditProfileCountryBinding(LinearLayout rootView, EventActionButton back, LinearLayout content, EventInput country, ProgressBar loader, EventButton saveButton) {
        this.rootView = rootView;
        this.back = back;
        this.content = content;
        this.country = country;
        this.loader = loader;
        this.saveButton = saveButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingsEditProfileCountryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsEditProfileCountryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_edit_profile_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsEditProfileCountryBinding bind(View view) {
        int id = R.id.back;
        EventActionButton back = ViewBindings.findChildViewById(view, id);
        if (back != null) {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(view, id);
            if (content != null) {
                id = R.id.country;
                EventInput country = ViewBindings.findChildViewById(view, id);
                if (country != null) {
                    id = R.id.loader;
                    ProgressBar loader = ViewBindings.findChildViewById(view, id);
                    if (loader != null) {
                        id = R.id.saveButton;
                        EventButton saveButton = ViewBindings.findChildViewById(view, id);
                        if (saveButton != null) {
                            return new FragmentSettingsEditProfileCountryBinding((LinearLayout) view, back, content, country, loader, saveButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
