/*
 * Handles clicks on the role-editing fragment, with one listener class serving several buttons
 * that are told apart by an index. Index 0 navigates up, and index 1 starts a SaveEventRole
 * through CoroutineLauncher in the view model's scope. Indexes 2 and 3 set the role input to
 * PARTICIPANT and SUPPORTER, and any other index sets it to VOLUNTEER.
 */
package app.roles;

import androidx.lifecycle.ViewModelKt;

import app.dispatch2.CoroutineLauncher;


import app.editprofile.SaveEventRole;
import app.editprofile.ProfileEditViewModel;


import nu.veldezo.event_core.data.model.ProfileRole;
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment;


public final class RoleOptionClickListener implements android.view.View.OnClickListener {
    public final SettingsEditProfileRoleFragment fragment;
    public final int index;

    public RoleOptionClickListener(SettingsEditProfileRoleFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(android.view.View v) {
        SettingsEditProfileRoleFragment fragment = this.fragment;
        switch (this.index) {
            case 0:
                fragment.getNavController().navigateUp();
                break;
            case 1:
                ProfileEditViewModel viewModel = fragment.getViewModel();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SaveEventRole(viewModel, null), 3);
                break;
            case 2:
                ProfileEditViewModel viewModel2 = fragment.getViewModel();
                // The role branches only set roleInput; this listener saves only through index 1.
                viewModel2.roleInput.setValue(ProfileRole.PARTICIPANT);
                break;
            case 3:
                ProfileEditViewModel viewModel3 = fragment.getViewModel();
                viewModel3.roleInput.setValue(ProfileRole.SUPPORTER);
                break;
            // Any index above 3, not just 4, selects VOLUNTEER.
            default:
                ProfileEditViewModel viewModel4 = fragment.getViewModel();
                viewModel4.roleInput.setValue(ProfileRole.VOLUNTEER);
                break;
        }
    }
}
