/*
 * Writes one image's bytes to a file under the app's files directory and records the image's
 * metadata, then passes that metadata to an optional callback on the main dispatcher. The
 * directory comes from the image key's type path. The file name is the key's long id, or its id
 * when the long id is null. A failed directory creation or write is logged and skips the callback.
 */
package app.chat5


import app.model2.ImageKey
import com.garnoro.close.model.transfer.ImageData
import com.garnoro.close.utils.LogForCrashlyticsException
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model2.ImageMeta

internal class SaveImageToDisk(
    private val imageRepository: ImageRepository,
    private val imageKey: ImageKey,
    private val imageData: ImageData,
    private val onSaved: ((ImageMeta) -> Unit)?
) {
    suspend operator fun invoke() {
        val imageMetaDao = imageRepository.imageMetaDao
        val dir =
            File(imageRepository.application.filesDir, "close/images/${imageKey.type.path}")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // The directory is checked again because mkdirs can fail, and without the directory no
        // write is attempted.
        val meta = if (dir.exists()) {
            val fileName =
                imageKey.longId?.toString() ?: imageKey.id.toString()
            val file = File(dir, fileName)
            try {
                FileOutputStream(file).use {
                    it.write(imageData.imageData)
                }
                val imageMeta = ImageMeta(
                    imageKey = imageKey,
                    width = imageData.width,
                    height = imageData.height,
                    format = imageData.format,
                    imagePath = file.path,
                    updatedAt = Date()
                )
                val currentMeta = imageMetaDao.findImageMeta(imageKey)
                // A row is inserted when none exists for the key, updated when the stored one
                // differs, and left alone when the two are equal.
                if (currentMeta == null || currentMeta != imageMeta) {
                    if (currentMeta != null) {
                        imageMetaDao.update(imageMeta)
                    } else {
                        imageMetaDao.insert(imageMeta)
                    }
                }
                imageMeta
            } catch (e: Throwable) {
                // Cancellation is rethrown so that the coroutine still stops, and any other
                // failure becomes null.
                if (e is CancellationException) throw e
                LogForCrashlyticsException("Could not save image", e)
                null
            }
        } else {
            LogForCrashlyticsException("Could not create file dir", null)
            null
        }
        if (meta != null && onSaved != null) {
            withContext(Dispatchers.Main) {
                onSaved.invoke(meta)
            }
        }
    }
}
