package app.editprofile

import android.graphics.BitmapFactory
import android.net.Uri
import app.result.unwrap
import app.files.UriBytesLoader
import app.repository.uploadProfileImage
import app.result.safeApiCall
import com.google.android.gms.internal.measurement.q1_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Skips the upload when no bytes can be read, but loading is still hidden either way.
 */
suspend fun ProfileEditViewModel.uploadAvatar(snapshot: Uri) {
    showLoading()
    val imageBytes = withContext(Dispatchers.IO) { UriBytesLoader(snapshot).load() }
    if (imageBytes != null) {
        // Bytes that don't decode to a bitmap are not uploaded; loading is still hidden.
        val cleanImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        if (cleanImage != null) {
            safeApiCall { profileRepository.uploadProfileImage(q1_2.w(cleanImage)) }.unwrap()
        }
    }
    hideLoading()
}
