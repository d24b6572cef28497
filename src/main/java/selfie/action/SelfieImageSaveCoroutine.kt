/*
 * Downloads a selfie through Coil, writes it as a JPEG and publishes its Uri on the view model,
 * with loading shown throughout.
 */
package selfie.action

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import app.logging.Log2
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.gms.internal.measurement.q1_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.FileOutputStream

suspend fun SelfieActionViewModel.saveSelfieImage(
  context: Context,
  imageUrl: String?,
) {
  // onImageSaveFinished below also runs when the bitmap is null or an exception is caught, so
  // loading is cleared on those paths.
  onImageSaveStarted()

  val request = ImageRequest.Builder(context)
    .data(imageUrl)
    .build()
  val result = context.imageLoader.execute(request)
  val bitmap = result.drawable?.toBitmap()
  if (bitmap != null) {
    try {
      // Write the bitmap to a file and expose that file as a Uri
      val tempImageFile = q1_2.m()
      val stream = FileOutputStream(tempImageFile)
      // Quality 98 of 100 keeps the JPEG close to lossless.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 98, stream)
      stream.close()

      val uri = q1_2.n(tempImageFile)
      imageUri = uri

      // LiveData.value must be set on the main thread, so the assignment switches there.
      withContext(Dispatchers.Main) {
        mutableImage.value = uri
      }
    } catch (e: Exception) {
      Log2.error(e)
    }
  }

  onImageSaveFinished()
}
