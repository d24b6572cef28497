package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_profile_setup_live_tracking. */
public final class FragmentProfileSetupLiveTrackingBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ConstraintLayout content;
    public final EventButton continueButton;
    public final ScrollView scrollView;

    public FragmentProfileSetupLiveTrackingBinding(ScrollView rootView, ConstraintLayout content, EventButton continueButton, ScrollView scrollView) {
        this.rootView = rootView;
        this.content = content;
        this.continueButton = continueButton;
        this.scrollView = scrollView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentProfileSetupLiveTrackingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileSetupLiveTrackingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_setup_live_tracking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileSetupLiveTrackingBinding bind(View view) {
        return app.profile.setup.ProfileSetupLiveTrackingBinder.INSTANCE.bind(view);
    }
}
