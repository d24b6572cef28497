package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding3.ListItemBinding;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_settings_edit_profile_role. */
public final class FragmentSettingsEditProfileRoleBinding implements ViewBinding {
    public final LinearLayout lRoot;
    public final EventActionButton backButton;
    public final EventButton btnSaveRole;
    public final LinearLayout eventEndedGroup;
    public final LinearLayout mainContent;
    public final FrameLayout ongoingEventDialogRoot;
    public final ProgressBar progressBar;
    /** The participant, supporter and volunteer toggles (ListItemBinding.bindRoles). */
    public final ListItemBinding relevantRolesContainers;
    public final LinearLayout toolbar;

    public FragmentSettingsEditProfileRoleBinding(LinearLayout lRoot, EventActionButton backButton, EventButton btnSaveRole, LinearLayout eventEndedGroup, LinearLayout mainContent, FrameLayout ongoingEventDialogRoot, ProgressBar progressBar, ListItemBinding relevantRolesContainers, LinearLayout toolbar) {
        this.lRoot = lRoot;
        this.backButton = backButton;
        this.btnSaveRole = btnSaveRole;
        this.eventEndedGroup = eventEndedGroup;
        this.mainContent = mainContent;
        this.ongoingEventDialogRoot = ongoingEventDialogRoot;
        this.progressBar = progressBar;
        this.relevantRolesContainers = relevantRolesContainers;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return lRoot;
    }

    public static FragmentSettingsEditProfileRoleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsEditProfileRoleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_edit_profile_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsEditProfileRoleBinding bind(View rootView) {
        int id = R.id.backButton;
        EventActionButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.btnSaveRole;
            EventButton btnSaveRole = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveRole != null) {
                id = R.id.eventEndedGroup;
                LinearLayout eventEndedGroup = ViewBindings.findChildViewById(rootView, id);
                if (eventEndedGroup != null) {
                    id = R.id.mainContent;
                    LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
                    if (mainContent != null) {
                        id = R.id.ongoingEventDialogRoot;
                        FrameLayout ongoingEventDialogRoot = ViewBindings.findChildViewById(rootView, id);
                        if (ongoingEventDialogRoot != null) {
                            id = R.id.progressBar;
                            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                id = R.id.relevantRolesContainers;
                                View relevantRolesContainers = ViewBindings.findChildViewById(rootView, id);
                                if (relevantRolesContainers != null) {
                                    ListItemBinding roles = ListItemBinding.bindRoles(relevantRolesContainers);
                                    id = R.id.toolbar;
                                    LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                        return new FragmentSettingsEditProfileRoleBinding((LinearLayout) rootView, backButton, btnSaveRole, eventEndedGroup, mainContent, ongoingEventDialogRoot, progressBar, roles, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
