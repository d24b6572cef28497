/*
 * Handles the photo dialog's buttons for one AvatarStorage, with type choosing camera (0), gallery
 * (1) or the reset action (any other value).
 */
package app.binding;

import android.content.DialogInterface;
import android.net.Uri;

import androidx.core.content.ContextCompat;

public final class PhotoDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AvatarStorage storage;

    public PhotoDialogClickListener(AvatarStorage storage, int type) {
        this.type = type;
        this.storage = storage;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                AvatarStorage avatarStorage = this.storage;
                // A result other than PERMISSION_GRANTED (0) only asks for CAMERA; this click does
                // not open the camera.
                if (ContextCompat.checkSelfPermission(avatarStorage.activity, "android.permission.CAMERA") != 0) {
                    avatarStorage.permissionLauncher.launch("android.permission.CAMERA");
                    return;
                } else {
                    Uri uri = (Uri) avatarStorage.cameraUri.getValue();
                    avatarStorage.cameraLauncher.launch(uri);
                    return;
                }
            case 1:
                this.storage.galleryLauncher.launch("image/*");
                return;
            default:
                this.storage.sheet.invoke();
                return;
        }
    }
}
