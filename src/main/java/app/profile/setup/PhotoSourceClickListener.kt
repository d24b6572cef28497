package app.profile.setup

import android.content.DialogInterface
import app.ui2.UiHelpers.hasCameraPermission
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

/**
 * The photo source dialog's buttons (ProfileSetupLazyProvider kind 0): kind 0 takes a photo, asking
 * for the camera first when it is not granted; any other kind picks an image from the gallery.
 */
class PhotoSourceClickListener(private val fragment: ProfileSetupImageFragment, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> if (hasCameraPermission(fragment)) {
                fragment.takePictureLauncher.launch(fragment.imageUri)
            } else {
                fragment.cameraPermissionLauncher.launch("android.permission.CAMERA")
            }
            else -> fragment.galleryLauncher.launch("image/*")
        }
    }
}
