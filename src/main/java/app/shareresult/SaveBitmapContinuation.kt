/*
 * Saves a formatted copy of a bitmap as PNG to a file, converts that file to a Uri and passes it
 * to the callback on the main thread. Loading is shown for the whole operation.
 */
package app.shareresult

import android.graphics.Bitmap
import android.net.Uri
import app.logging.Log2
import com.google.android.gms.internal.measurement.q1_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.FileOutputStream

suspend fun EventOverviewViewModel.saveBitmap(
    bitmap: Bitmap,
    callback: (Uri) -> Unit
) {
    showLoading()
    try {
        val resizedBitmap = formatBitmap(bitmap)
        val file = q1_2.m()
        val os = FileOutputStream(file)
        resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
        os.close()
        // Only a new bitmap returned by formatBitmap is recycled, so the caller's bitmap stays
        // usable.
        if (resizedBitmap != bitmap)
            resizedBitmap.recycle()
        val uri = q1_2.n(file)

        withContext(Dispatchers.Main) { callback(uri) }
    } catch (e: Exception) {
        Log2.e(e)
    }
    hideLoading()
}
