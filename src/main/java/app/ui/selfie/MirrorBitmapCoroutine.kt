package app.ui.selfie

import android.graphics.Bitmap
import android.graphics.Matrix

suspend fun mirrorBitmap(camera: CameraOption, bitmap: Bitmap): Bitmap {
    val mirrored = when (camera) {
        // Mirror the image for the front camera
        is FrontCameraOption -> {
            val matrix = Matrix().apply { preScale(-1f, 1f) }

            // Filtering is enabled so the transformed bitmap is smoothed.
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        // Never mirror the image for the back camera
        is BackCameraOption -> bitmap
    }
    return com.google.common.util.concurrent.b_2.G(mirrored)
}
