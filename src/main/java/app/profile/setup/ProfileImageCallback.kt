/*
 * Handles the profile-image flow for ProfileSetupImageFragment, with one class serving both as a
 * window-insets listener and as the result callback for several launchers. The kind value picks
 * which result it expects. Camera and gallery results go to fragment.startCrop. A successful crop
 * result starts an upload of the cropped Uri through ProfileImageUploadContinuation in the view
 * model's scope.
 */
package app.profile.setup

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import com.canhub.cropper.CropImage.ActivityResult as CropImageResult
import app.ui2.UiHelpers.hasCameraPermission
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

class ProfileImageCallback(private val fragment: ProfileSetupImageFragment, private val kind: Int) :
    ActivityResultCallback<Any?>,
    OnApplyWindowInsetsListener {
    /**
     * Turns the selected system insets into margins on the root layout so the content keeps clear
     * of them, and returns the insets unconsumed so other listeners still receive them.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // 519 is the mask of inset types that are applied as margins to the content
        val insets = windowInsets.getInsets(519)
        val content = this.fragment.binding.constraintLayout
        val layoutParams = content.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = insets.left
        layoutParams.rightMargin = insets.right
        layoutParams.topMargin = insets.top
        layoutParams.bottomMargin = insets.bottom
        content.layoutParams = layoutParams
        return windowInsets
    }

    override fun onActivityResult(result: Any?) {
        // Each kind casts result to a different type, so the callback must be registered with the
        // launcher whose result matches its kind, or the cast throws.
        when (this.kind) {
            0 -> {
                val granted = result as Boolean
                // A false result does nothing. When it is true, the camera opens if permission is
                // already held; otherwise the camera permission is requested first.
                if (granted) {
                    if (hasCameraPermission(fragment)) {
                        fragment.takePictureLauncher.launch(fragment.imageUri)
                    } else {
                        fragment.cameraPermissionLauncher.launch("android.permission.CAMERA")
                    }
                }
            }
            2 -> {
                val success = result as Boolean
                if (success) {
                    fragment.startCrop(fragment.imageUri)
                }
            }
            3 -> {
                val uri = result as Uri?
                if (uri != null) {
                    fragment.startCrop(uri)
                }
            }
            else -> {
                // Any kind other than 0, 2 and 3 expects a crop ActivityResult. A non-OK result
                // code, a missing extra or a null uriContent ends the flow without any message.
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val cropResult = activityResult.data?.getParcelableExtra<CropImageResult>("CROP_IMAGE_EXTRA_RESULT")
                    val uri = cropResult?.uriContent
                    if (uri != null) {
                        val viewModel = fragment.viewModel
                        viewModel.viewModelScope.launch {
                            ProfileImageUploadContinuation(viewModel, uri).invoke(this)
                        }
                    }
                }
            }
        }
    }
}
