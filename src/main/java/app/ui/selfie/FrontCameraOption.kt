package app.ui.selfie

import androidx.camera.core.CameraSelector
import player.PlayerBase

class FrontCameraOption(cameraSelector: Any) : PlayerBase(cameraSelector) {

    companion object {
        /**
         * The toggle compares against this instance by reference; a new FrontCameraOption would
         * count as the back camera.
         */
        @JvmField
        val FRONT_CAMERA = FrontCameraOption(CameraSelector.DEFAULT_FRONT_CAMERA)
    }
}
