package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_profile_setup_privacy. */
public final class FragmentProfileSetupPrivacyBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ConstraintLayout content;
    public final EventButton privateButton;
    public final EventButton publicButton;
    public final ScrollView scrollView;

    public FragmentProfileSetupPrivacyBinding(ScrollView rootView, ConstraintLayout content, EventButton privateButton, EventButton publicButton, ScrollView scrollView) {
        this.rootView = rootView;
        this.content = content;
        this.privateButton = privateButton;
        this.publicButton = publicButton;
        this.scrollView = scrollView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentProfileSetupPrivacyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileSetupPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_setup_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileSetupPrivacyBinding bind(View view) {
        return app.profile.setup.ProfileSetupPrivacyBinder.INSTANCE.bind(view);
    }
}
