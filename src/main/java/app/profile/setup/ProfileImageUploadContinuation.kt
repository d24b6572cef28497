package app.profile.setup

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.files.UriBytesLoader
import app.repository.UploadProfileImage
import app.util.CoroutineUtilsKt
import com.google.android.gms.internal.measurement.q1_2

class ProfileImageUploadContinuation(
    val viewModel: ProfileSetupViewModel,
    val imageUri: Uri,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * onTaskFinished runs even when nothing is uploaded, so the start and finish calls always pair
     * on the normal path.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.onTaskStarted()
        // The bytes are read through Ad.B_2.K with Hd.d_2.c before decoding.
        val imageBytes = Ad.B_2.K(Hd.d_2.c, UriBytesLoader(imageUri, null)) as ByteArray?
        // Nothing is uploaded when the image could not be read.
        if (imageBytes != null) {
            val bitmap: Bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            // The decoded bitmap is re-encoded by q1_2.w, so the upload sends those bytes rather
            // than the file as read.
            val bitmapBytes = q1_2.w(bitmap)
            // The upload result is awaited before the task is marked finished.
            CoroutineUtilsKt.resultValue(CoroutineUtilsKt.awaitResult(UploadProfileImage(bitmapBytes, viewModel.profileRepository, null)))
        }
        viewModel.onTaskFinished()
    }
}
