/*
 * Handles the results of AvatarStorage's activity launchers, chosen by kind, moving an image from
 * camera or picker through cropping to the storage's listener. A camera image is written to
 * cameraUri, and cropping starts only after a Uri arrives.
 */
package app.binding

import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat as ContextHolder
import com.canhub.cropper.CropImage.ActivityResult as CropResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ImageResultCallback<T>(
    private val owner: AvatarStorage,
    private val kind: Int
) : ActivityResultCallback<T> {
    override fun onActivityResult(value: T) {
        when (kind) {
            0 -> {
                if (value as Boolean) {
                    val b1 = owner
                    // 0 is PERMISSION_GRANTED; without it the permission request runs, and its
                    // result comes back through kind 1.
                    if (ContextHolder.checkSelfPermission(b1.activity, "android.permission.CAMERA") == 0) {
                        val uri = b1.cameraUri.value as Uri
                        b1.cameraLauncher.launch(uri)
                    } else {
                        b1.permissionLauncher.launch("android.permission.CAMERA")
                    }
                }
            }
            1 -> {
                if (value as Boolean) {
                    val b1 = owner
                    // True means the camera wrote its picture to cameraUri, which is then cropped.
                    b1.startCrop(b1.activity, b1.cameraUri.value as Uri)
                }
            }
            2 -> {
                // The picker gives null when the user backs out, and nothing happens then.
                val uri = value as Uri?
                if (uri != null) {
                    owner.startCrop(owner.activity, uri)
                }
            }
            else -> {
                val result = value as ActivityResult
                // Only RESULT_OK (-1) with a crop result and a content Uri reaches the listener;
                // every other case is dropped.
                if (result.resultCode == -1) {
                    val data: Intent? = result.data
                    val parcelable = if (data != null) {
                        data.getParcelableExtra<CropResult>("CROP_IMAGE_EXTRA_RESULT")
                    } else {
                        null
                    }
                    if (parcelable != null) {
                        val uri = parcelable.uriContent
                        if (uri != null) {
                            owner.listener.invoke(uri)
                        }
                    }
                }
            }
        }
    }
}
