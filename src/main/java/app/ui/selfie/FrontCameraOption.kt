/*
 * Wraps CameraX's default front-camera selector as the shared FRONT_CAMERA option.
 */
package app.ui.selfie

import androidx.camera.core.CameraSelector

class FrontCameraOption(cameraSelector: Any) : CameraOption(cameraSelector) {

    companion object {
        @JvmField
        val FRONT_CAMERA = FrontCameraOption(CameraSelector.DEFAULT_FRONT_CAMERA)
    }
}
