/*
 * Handles a click on one choice of the edit-profile dialog by starting the work for the action
 * chosen when the listener was built. The action is fixed in the constructor, and the index of the
 * clicked button is ignored. One branch runs a suspend action on the profile view model's
 * coroutine scope. Another opens the camera, or asks for the camera permission first. Every other
 * action opens the image picker. Each branch uses launchers and state that the fragment already
 * holds, so the fragment must be attached when a click arrives.
 */
package app.editprofile;

import androidx.lifecycle.ViewModelKt;

import android.content.DialogInterface;
import android.net.Uri;


import app.dispatch2.CoroutineLauncher;

import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import android.Manifest;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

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
        // The choice comes from the action field, never from the clicked index i.
        switch (this.action) {
            case 0:
                ProfileEditViewModel profileEditViewModel = settingsEditProfileFragment.getProfileViewModel().getValue();
                // This provider, built with code 0, is the callback handed to the suspend action
                // to run on success.
                EditProfileProvider onSuccess = new EditProfileProvider(settingsEditProfileFragment, 0);
                // Running in viewModelScope ties the coroutine to the view model's life, not to
                // the dialog's.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(profileEditViewModel), null, null, (Function2<Object, Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> EditProfileSuspendActionKt.EditProfileSuspendAction(profileEditViewModel, onSuccess, continuation), 3);
                return;
            case 1:
                if (ContextCompat.checkSelfPermission(settingsEditProfileFragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // The photo URI comes from the fragment's lazily held state and is where the
                    // camera result is written.
                    Uri lastPhotoUri = settingsEditProfileFragment.getLazyState().getValue();
                    settingsEditProfileFragment.takePictureLauncher.launch(lastPhotoUri);
                    return;
                }
                // When the permission is missing, nothing is captured here; only the permission
                // request is started.
                settingsEditProfileFragment.requestPermissionLauncher.launch("android.permission.CAMERA");
                return;
            default:
                settingsEditProfileFragment.pickImageLauncher.launch("image/*");
                return;
        }
    }
}
