package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding3.ListItemBinding;
import nu.veldezo.event_core.components.EventButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_onboarding_role. */
public final class FragmentOnboardingRoleBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ScrollView roleScrollview;
    /** The participant, supporter and volunteer toggles (ListItemBinding.bindRoles). */
    public final ListItemBinding child;
    public final EventButton continueButton;

    public FragmentOnboardingRoleBinding(LinearLayout rootView, ScrollView roleScrollview, ListItemBinding child, EventButton continueButton) {
        this.rootView = rootView;
        this.roleScrollview = roleScrollview;
        this.child = child;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOnboardingRoleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOnboardingRoleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOnboardingRoleBinding bind(View rootView) {
        int id = R.id.roleScrollview;
        ScrollView roleScrollview = ViewBindings.findChildViewById(rootView, id);
        if (roleScrollview != null) {
            id = R.id.child;
            View child = ViewBindings.findChildViewById(rootView, id);
            if (child != null) {
                ListItemBinding roles = ListItemBinding.bindRoles(child);
                id = R.id.continueButton;
                EventButton continueButton = ViewBindings.findChildViewById(rootView, id);
                if (continueButton != null) {
                    return new FragmentOnboardingRoleBinding((LinearLayout) rootView, roleScrollview, roles, continueButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
