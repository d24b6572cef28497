package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.binding3.MarkerBinding;
import nu.veldezo.event_core.components.EventButton;
import app.binding4.ItemParticipantStatsBinding;
import ui.ProfileSetupNotificationsRow;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_profile_setup_notifications. */
public final class FragmentProfileSetupNotificationsBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ConstraintLayout content;
    public final EventButton nextButton;
    public final TextView title;
    public final MarkerBinding toggles;
    /** The two rows held by {@link #toggles}: general updates first, live tracking second. */
    public final ProfileSetupNotificationsRow generalNotifications;
    public final ProfileSetupNotificationsRow liveTrackingNotifications;

    public FragmentProfileSetupNotificationsBinding(ScrollView rootView, ConstraintLayout content, EventButton nextButton, TextView title, MarkerBinding toggles) {
        this.rootView = rootView;
        this.content = content;
        this.nextButton = nextButton;
        this.title = title;
        this.toggles = toggles;
        this.generalNotifications = new ProfileSetupNotificationsRow((ItemParticipantStatsBinding) toggles.primaryView);
        this.liveTrackingNotifications = new ProfileSetupNotificationsRow((ItemParticipantStatsBinding) toggles.secondaryView);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentProfileSetupNotificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileSetupNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_setup_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileSetupNotificationsBinding bind(View view) {
        return app.profile.setup.ProfileSetupNotificationsBinder.INSTANCE.bind(view);
    }
}
