/*
 * Reads the image behind the Uri on the IO dispatcher and, if bytes come back, posts them with the
 * allowed-to-use flag sent as "1" or "0". Only a result carrying data sets uploaded to true; a
 * null read skips the post entirely.
 */
package app.ui.selfie

import android.net.Uri
import app.files.UriBytesLoader
import app.result.dataOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadSelfieCoroutine(
    private val viewModel: SelfieViewModel,
    private val uri: Uri
) {
    suspend operator fun invoke() {
        viewModel.showLoading()

        // Read image bytes
        val bytes = withContext(Dispatchers.IO) { UriBytesLoader(uri).load() }

        if (bytes != null) {
            viewModel.selfieRepository.selfiePost(
                // Pass whether the image may be used
                allowed = if (viewModel.allowedToUse) "1" else "0",
                // Image file
                photo = bytes
            ).dataOrNull()?.let { viewModel.uploaded.value = true }
        }

        viewModel.hideLoading()
    }
}
