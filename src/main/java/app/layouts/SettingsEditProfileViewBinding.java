package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventActionButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_settings_edit_profile. */
public final class SettingsEditProfileViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final EventActionButton back;
    public final LinearLayout content;
    public final ProgressBar loadingIndicator;
    public final FrameLayout loadingOverlay;
    public final RecyclerView recycler;

    public SettingsEditProfileViewBinding(FrameLayout rootView, EventActionButton back, LinearLayout content, ProgressBar loadingIndicator, FrameLayout loadingOverlay, RecyclerView recycler) {
        this.rootView = rootView;
        this.back = back;
        this.content = content;
        this.loadingIndicator = loadingIndicator;
        this.loadingOverlay = loadingOverlay;
        this.recycler = recycler;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SettingsEditProfileViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsEditProfileViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsEditProfileViewBinding bind(View view) {
        return app.editprofile.EditProfileBinder.instance.invoke(view);
    }
}
