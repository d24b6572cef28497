package app.editprofile;

import androidx.lifecycle.ViewModelKt;

import android.content.DialogInterface;
import android.net.Uri;


import app.dispatch2.CoroutineLauncher;

import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment;

import reflect.KProperty;

import app.ui2.UiHelpers;

/**
 * Dialog click handler for the edit-profile screen; the action code fixed at construction picks
 * the branch, and the clicked item index is ignored.
 */
public final class EditProfileDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SettingsEditProfileFragment fragment;

    public EditProfileDialogListener(SettingsEditProfileFragment settingsEditProfileFragment, int i) {
        this.action = i;
        this.fragment = settingsEditProfileFragment;
    }

    // 0 starts the view-model action, 1 takes a photo (asking for the camera first), others pick an image
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsEditProfileFragment settingsEditProfileFragment = this.fragment;
        switch (this.action) {
            case 0:
                KProperty[] delegatedProperties = SettingsEditProfileFragment.$$delegatedProperties;
                ProfileEditViewModel profileEditViewModel = (ProfileEditViewModel) settingsEditProfileFragment.profileViewModel$delegate.getValue();
                EditProfileProvider onSuccess = new EditProfileProvider(settingsEditProfileFragment, 0);
                // Runs in the view-model's scope, so the work is cancelled with the view model
                // rather than the fragment.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(profileEditViewModel), null, null, new EditProfileSuspendAction(profileEditViewModel, onSuccess, null), 3);
                return;
            case 1:
                KProperty[] properties = SettingsEditProfileFragment.$$delegatedProperties;
                // Without the camera permission, the capture is not started here; only the
                // permission request is launched, so the user must pick the option again after
                // granting it.
                if (UiHelpers.hasCameraPermission(settingsEditProfileFragment)) {
                    Uri lastPhotoUri = (Uri) settingsEditProfileFragment.lastPhotoUri$delegate.getValue();
                    settingsEditProfileFragment.takePictureLauncher.a(lastPhotoUri);
                    return;
                }
                settingsEditProfileFragment.requestPermissionLauncher.a("android.permission.CAMERA");
                return;
            default:
                settingsEditProfileFragment.pickImageLauncher.a("image/*");
                return;
        }
    }
}
