package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.binding3.ListItemBinding;
import nu.veldezo.event_core.components.EventButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_profile_setup_role. */
public final class ProfileSetupRoleLayoutBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ConstraintLayout content;
    public final EventButton nextButton;
    public final ListItemBinding bindRoles;

    public ProfileSetupRoleLayoutBinding(ScrollView rootView, ConstraintLayout content, EventButton nextButton, ListItemBinding bindRoles) {
        this.rootView = rootView;
        this.content = content;
        this.nextButton = nextButton;
        this.bindRoles = bindRoles;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ProfileSetupRoleLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileSetupRoleLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_setup_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileSetupRoleLayoutBinding bind(View view) {
        return app.profile.setup.ProfileSetupRoleBindingFactory.INSTANCE.invoke(view);
    }
}
