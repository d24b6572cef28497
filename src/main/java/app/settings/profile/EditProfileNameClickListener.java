/*
 * Handles the two buttons of the edit-name screen, with actionId choosing the behaviour. Action 0
 * pops the navigation back stack. Any other action checks the first and last name inputs held by
 * the fragment's view model and sets or clears an error string resource for each one. It then
 * starts the save coroutine only when both inputs passed.
 */
package app.settings.profile;

import androidx.lifecycle.ViewModelKt;

import app.dispatch2.CoroutineLauncher;

import androidx.navigation.NavController;

import app.editprofile.ProfileEditViewModel;
import app.editprofile.SaveName;

import android.view.View;


import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import kotlin.collections.ArraysKt;

import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment;

import kotlin.reflect.KProperty;

public final class EditProfileNameClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 goes back, and every other value validates and saves.
     */
    public final int actionId;
    public final SettingsEditProfileNameFragment fragment;

    public EditProfileNameClickListener(SettingsEditProfileNameFragment settingsEditProfileNameFragment, int i) {
        this.actionId = i;
        this.fragment = settingsEditProfileNameFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final boolean lastNameValid;
        final boolean firstNameValid;
        switch (this.actionId) {
            case 0:
                KProperty[] navProperties = SettingsEditProfileNameFragment.bindingProperties;
                ((NavController) this.fragment.getNavController()).popBackStack();
                break;
            default:
                final SettingsEditProfileNameFragment settingsEditProfileNameFragment = this.fragment;
                KProperty[] saveProperties = SettingsEditProfileNameFragment.bindingProperties;
                final ProfileEditViewModel viewModel = settingsEditProfileNameFragment.getViewModel();
                CharSequence value = (CharSequence) viewModel.getInputFirstName().getValue();
                // A null or zero-length value fails, but a whitespace-only name passes this check.
                if (value == null || value.length() == 0) {
                    viewModel.getFirstNameErrorRes().setValue(Integer.valueOf(R.string.register_first_name_error_required));
                    firstNameValid = false;
                } else {
                    viewModel.getFirstNameErrorRes().setValue(null);
                    firstNameValid = true;
                }
                CharSequence value2 = (CharSequence) viewModel.getInputLastName().getValue();
                if (value2 == null || value2.length() == 0) {
                    viewModel.getLastNameErrorRes().setValue(Integer.valueOf(R.string.register_last_name_error_required));
                    lastNameValid = false;
                } else {
                    viewModel.getLastNameErrorRes().setValue(null);
                    lastNameValid = true;
                }
                // Both fields are checked before this test, so both error messages update on the
                // same click even when the first one fails.
                if (!ArraysKt.toList(new Boolean[]{Boolean.valueOf(firstNameValid), Boolean.valueOf(lastNameValid)}).contains(Boolean.FALSE)) {
                    // Runs SaveName in viewModelScope, so the save is tied to the view model's
                    // lifetime rather than to the fragment's view.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SaveName(viewModel, null), 3);
                }
                break;
        }
    }
}
