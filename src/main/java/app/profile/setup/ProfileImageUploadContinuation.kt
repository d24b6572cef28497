package app.profile.setup

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.files.UriBytesLoader
import app.repository.uploadProfileImage
import app.result.safeApiCall
import app.result.unwrap
import com.google.android.gms.internal.measurement.q1_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileImageUploadContinuation(
    val viewModel: ProfileSetupViewModel,
    val imageUri: Uri,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * hideLoading runs even when nothing is uploaded, so the start and finish calls always pair
     * on the normal path.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.showLoading()
        // The bytes are read on the IO dispatcher before decoding.
        val imageBytes = withContext(Dispatchers.IO) { UriBytesLoader(imageUri).load() }
        // Nothing is uploaded when the image could not be read.
        if (imageBytes != null) {
            val bitmap: Bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            // The decoded bitmap is re-encoded by q1_2.w, so the upload sends those bytes rather
            // than the file as read.
            val bitmapBytes = q1_2.w(bitmap)
            // The upload result is awaited before the task is marked finished.
            safeApiCall { viewModel.profileRepository.uploadProfileImage(bitmapBytes) }.unwrap()
        }
        viewModel.hideLoading()
    }
}
