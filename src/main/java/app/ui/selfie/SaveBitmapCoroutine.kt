/*
 * Writes the bitmap as a JPEG at quality 98 to the file from q1_2.m, stores the resulting Uri in
 * the view model and passes it to onComplete on the main dispatcher. Any exception is logged and
 * not rethrown, and loading is hidden in both cases.
 */
package app.ui.selfie

import android.graphics.Bitmap
import android.net.Uri
import app.logging.Log2
import com.google.android.gms.internal.measurement.q1_2
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveBitmapCoroutine(
    private val viewModel: SelfieViewModel,
    private val bitmap: Bitmap,
    private val onComplete: (Uri) -> Unit
) {
    suspend operator fun invoke() {
        viewModel.showLoading()

        try {
            val file = q1_2.m()
            val stream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 98, stream)
            stream.close()

            // Remember where the photo was stored and hand it over on the main thread
            val uri = q1_2.n(file)
            viewModel.imageUri = uri

            withContext(Dispatchers.Main) {
                onComplete(uri)
            }

        } catch (e: Exception) {
            Log2.error(e)
        }
        viewModel.hideLoading()
    }
}
