package app.camera

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import app.logging.Log2
import app.ui.selfie.SelfieCameraBinder

/**
 * Capture callback of the selfie camera ([controller]'s imageCapture, called on its executor): the
 * captured frame, turned upright by its rotation, goes to [onPictureTaken]; a failed capture calls
 * [onError].
 */
class ImageCaptureCallback(
    val controller: SelfieCameraBinder,
    val onPictureTaken: (Bitmap) -> Unit,
    val onError: () -> Any,
) : ImageCapture.OnImageCapturedCallback() {

    override fun onCaptureSuccess(image: ImageProxy) {
        val rotation = image.imageInfo.rotationDegrees
        val bitmap = image.toBitmap()
        image.close()
        val upright = if (rotation == 0) {
            bitmap
        } else {
            val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        onPictureTaken(upright)
    }

    override fun onError(exception: ImageCaptureException) {
        Log2.e(exception, "Taking the picture failed")
        onError()
    }
}
