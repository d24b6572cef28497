package app.editprofile

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.canhub.cropper.CropImageView.CropResult
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener

/**
 * kind selects which callback this instance serves. 1 and 2 take a Boolean result, 3 takes a
 * nullable Uri, and any other value takes an ActivityOutcome from the crop screen.
 */
class EditProfileResultHandler(
    val `fragment`: SettingsEditProfileFragment,
    val `kind`: Int,
) : OnApplyWindowInsetsListener, ActivityResultCallback<Any?> {
    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Top, left and right insets become content margins so the content clears system bars. The
        // bottom is left alone, and the insets are returned unconsumed for other listeners.
        val insetsValues = windowInsets.getInsets(519)
        val toolbar = `fragment`.binding.content

        toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insetsValues.top
            leftMargin = insetsValues.left
            rightMargin = insetsValues.right
        }

        return windowInsets
    }

    override fun onActivityResult(param: Any?) {
        val `it` = `param`
        when (`kind`) {
            1 -> {
                // A non-Boolean result throws ClassCastException here, so this kind must be
                // registered only with a Boolean-returning contract.
                `it` as Boolean
                if (`it`) {
                    if (ContextCompat.checkSelfPermission(`fragment`.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        val imageUri = `fragment`.lazyState.value
                        `fragment`.takePictureLauncher.launch(imageUri)
                    } else {
                        `fragment`.requestPermissionLauncher.launch("android.permission.CAMERA")
                    }
                }
            }

            2 -> {
                `it` as Boolean
                if (`it`) {
                    val imageUri = `fragment`.lazyState.value
                    `fragment`.startCrop(imageUri)
                }
            }

            3 -> {
                // A null Uri means nothing was picked and is ignored.
                `it` as Uri?
                if (`it` != null) {
                    `fragment`.startCrop(`it`)
                }
            }

            else -> {
                `it` as ActivityResult
                // Only RESULT_OK (-1) proceeds. A cancelled crop, missing extra or null uri leaves
                // the avatar unchanged.
                if (`it`.resultCode == -1) {
                    val result = `it`.data
                    val resultUri = result?.getParcelableExtra<CropResult>("CROP_IMAGE_EXTRA_RESULT")
                    val croppedImage = resultUri?.uriContent
                    val imageUri = croppedImage
                    if (imageUri != null) {
                        val viewModel = `fragment`.profileViewModel.value
                        // The upload runs in the view model's scope, so it outlives this
                        // fragment's view but is cancelled with the view model.
                        viewModel.viewModelScope.launch { viewModel.uploadAvatar(imageUri) }
                    }
                }
            }
        }
    }
}
