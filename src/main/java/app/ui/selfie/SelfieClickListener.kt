/*
 * Acts as the selfie screen's single click handler, with action choosing the effect. 0 and 4 go
 * back, 1 takes a picture, 2 toggles sharing and 3 switches camera. 5 shares to the timeline, and
 * any other value shares with friends. A picture goes to ImageCaptureCallback with the fragment's
 * onPictureTaken and a type-1 SelfieCameraFactory as error handler. Both share paths log an
 * analytics event, then reuse the existing image URI or save the current bitmap first.
 */
package app.ui.selfie

import android.graphics.Bitmap
import android.view.View
import analytics.AnalyticsEvent
import analytics.EventProperties
import app.camera.ImageCaptureCallback
import nu.veldezo.event_core.feature.selfie.SelfieFragment

class SelfieClickListener(
    private val fragment: SelfieFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.handleBack()
            1 -> {
                // Without camera permission the click does nothing.
                if (fragment.hasCameraPermission()) {
                    // Cleared so that a later share saves the new photo, because setImage returns
                    // at once while imageUri is set.
                    fragment.selfieViewModel.imageUri = null
                    fragment.binding.loadingOverlay.setVisibility(0)
                    val controller = fragment.cameraController
                    val onPictureTaken: (Bitmap) -> Unit = { bitmap -> fragment.onPictureTaken(bitmap) }
                    val onError = SelfieCameraFactory(fragment, 1)
                    controller.imageCapture.takePicture(
                        controller.executor,
                        ImageCaptureCallback(controller, onPictureTaken, onError)
                    )
                }
            }

            2 -> {
                val sharingFlow = fragment.selfieViewModel._isSharing
                // A null value counts as false, so the first toggle turns sharing on.
                val sharing = sharingFlow.value ?: false
                sharingFlow.value = !sharing
            }

            3 -> {
                val controller = fragment.cameraController
                val selected = controller.selectedCamera
                val newCamera = if (selected == FrontCameraOption.FRONT_CAMERA) BackCameraOption.BACK_CAMERA else FrontCameraOption.FRONT_CAMERA
                controller.selectedCamera = newCamera
                // Restarting rebinds the camera: startCamera unbinds all use cases before it binds
                // the new selector.
                controller.startCamera()
            }

            4 -> fragment.handleBack()
            5 -> {
                val viewModel = fragment.selfieViewModel
                val overlay = viewModel.selectedOverlay
                val analytics = viewModel.analytics
                analytics.sender.track(
                    AnalyticsEvent("selfie_click_share_on_timeline", EventProperties(overlay?.name))
                )
                val imageUri = viewModel.imageUri
                if (imageUri != null) {
                    // Set directly on the main thread; the branch below posts instead because
                    // setImage calls back from an IO coroutine.
                    viewModel._shareUri.value = imageUri
                } else {
                    val bitmap = viewModel.image.value
                    // If image holds no bitmap yet, setImage does nothing and no share URI is
                    // emitted.
                    viewModel.setImage(bitmap) { uri ->
                        viewModel._shareUri.postValue(uri)
                    }
                }
            }

            else -> {
                val viewModel = fragment.selfieViewModel
                val overlay = viewModel.selectedOverlay
                val analytics = viewModel.analytics
                analytics.sender.track(
                    AnalyticsEvent("selfie_click_share_with_friends", EventProperties(overlay?.name))
                )
                val imageUri = viewModel.imageUri
                if (imageUri != null) {
                    viewModel._shareFriends.value = imageUri
                } else {
                    val bitmap = viewModel.image.value
                    viewModel.setImage(bitmap) { uri ->
                        viewModel._shareFriends.postValue(uri)
                    }
                }
            }
        }
    }
}
