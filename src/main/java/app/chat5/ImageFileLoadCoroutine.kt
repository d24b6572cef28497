/*
 * Resolves one image for a key. When a meta row points at a readable file, it reports that meta on
 * the main thread. Otherwise it passes the key and both callbacks to a load or refresh job through
 * CoroutineLauncher.
 */
package app.chat5


import app.model2.ImageKey
import app.model2.ImageMeta
import app.util.logCrashIfDebug
import com.garnoro.close.utils.LogForCrashlyticsException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import app.dispatch2.CoroutineLauncher

suspend fun imageFileLoadCoroutine(
    imageService: ImageRepository,
    imageKey: ImageKey,
    listener: (ImageMeta) -> Unit,
    errorListener: (Exception) -> Unit
)
{

    val existingMeta = imageService.imageMetaDao.findImageMeta(imageKey)

    if (existingMeta != null) {
        // SUCCESS: Path found, verify file exists on disk
        val imageFile = File(existingMeta.imagePath)

        if (imageFile.exists() && imageFile.canRead()) {
            // The listener is called on Dispatchers.Main, so callers may touch views from it.
            withContext(Dispatchers.Main){
                listener(existingMeta)
            }
        } else {
            // EDGE CASE: DB has the path, but the file is missing on disk
            logCrashIfDebug(LogForCrashlyticsException("File has meta data, but can not be found on disk", null))

            imageService.imageMetaDao.insertImageMeta(existingMeta)
            withContext(Dispatchers.Main){
                CoroutineLauncher.withContext<Unit>(coroutineContext, LoadDataJob(imageKey, imageService, null, listener, errorListener))
            }
        }
    } else {
        withContext(Dispatchers.Main){
            // A key with no row goes to RefreshDataJob, while a row whose file is unreadable goes
            // to LoadDataJob above.
            CoroutineLauncher.withContext<Unit>(coroutineContext, RefreshDataJob(imageKey, imageService, null, listener, errorListener))
        }
    }

}
