/*
 * Observes data for the role-editing fragment, with one class serving two sources chosen by an
 * index. Index 0 receives the selected ProfileRole, checks only the matching toggle and records
 * the choice with the view model's tracker. Any other index receives a Profile and copies the role
 * from its event settings into the view model's role input.
 */
package app.roles;

import app.editprofile.ProfileEditViewModel;

import androidx.lifecycle.Observer;

import kotlin.NoWhenBranchMatchedException;

import nu.veldezo.event_core.components.RoleToggle;
import nu.veldezo.event_core.data.model.EventSettings;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.ProfileRole;
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment;


public final class RoleObserver implements Observer<Object> {
    public final SettingsEditProfileRoleFragment fragment;
    /**
     * Chooses the behaviour in onChanged: 0 handles role updates, and any other value handles
     * profile updates.
     */
    public final int index;

    public RoleObserver(SettingsEditProfileRoleFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SettingsEditProfileRoleFragment fragment = this.fragment;
        switch (this.index) {
            case 0:
                ProfileRole profileRole = (ProfileRole) obj;
                // A null role is ignored entirely: no toggle changes and nothing is tracked.
                if (profileRole != null) {
                    switch (profileRole) {
                        case PARTICIPANT:
                            // PARTICIPANT maps to the primary view, SUPPORTER to the secondary and
                            // VOLUNTEER to the tertiary; each view is cast to RoleToggle.
                            fragment.checkOnlyToggle((RoleToggle) fragment.getBinding().relevantRolesContainers.primaryView);
                            break;
                        case SUPPORTER:
                            fragment.checkOnlyToggle((RoleToggle) fragment.getBinding().relevantRolesContainers.secondaryView);
                            break;
                        case VOLUNTEER:
                            fragment.checkOnlyToggle((RoleToggle) fragment.getBinding().relevantRolesContainers.tertiaryView);
                            break;
                        // Reached only for a ProfileRole constant not listed above; it throws
                        // instead of leaving the toggles unchanged.
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Runs after the toggle update and only for a non-null role.
                    fragment.getViewModel().getRoleSelectionTracker().trackRoleSelection(profileRole);
                }
                break;
            default:
                Profile profile = (Profile) obj;
                if (profile != null) {
                    ProfileEditViewModel viewModel = fragment.getViewModel();
                    EventSettings eventSettings = profile.getEventSettings();
                    // For example, event settings holding VOLUNTEER set roleInput to VOLUNTEER,
                    // and a profile without event settings sets it to null. A null profile leaves
                    // roleInput untouched.
                    viewModel.roleInput.setValue(eventSettings != null ? eventSettings.getRole() : null);
                    break;
                }
                break;
        }
    }
}
