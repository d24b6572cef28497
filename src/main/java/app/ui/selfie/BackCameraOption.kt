/*
 * Wraps CameraX's default back-camera selector as the shared BACK_CAMERA option.
 */
package app.ui.selfie

import androidx.camera.core.CameraSelector

class BackCameraOption(cameraSelector: Any) : CameraOption(cameraSelector) {

    companion object {
        @JvmField
        val BACK_CAMERA = BackCameraOption(CameraSelector.DEFAULT_BACK_CAMERA)
    }
}
