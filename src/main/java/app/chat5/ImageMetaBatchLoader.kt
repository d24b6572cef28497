package app.chat5


import app.model2.ImageKey
import app.model2.ImageMeta
import app.util.logCrashIfDebug
import com.garnoro.close.utils.LogForCrashlyticsException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Resolves image metas in batches of 100 keys, so each database query stays bounded. Readable
 * cached files are reported in one list per batch. Every other key is loaded one at a time and
 * reported as a single-item list, so the callback may run many times.
 */
suspend fun imageMetaBatchLoader(imageKeys: ArrayList<ImageKey>,
                                 imageService: ImageRepository,
                                 successCallBack: (List<ImageMeta>) -> Unit,
                                 failureCallback: (Exception) -> Unit)
{

    val metaDao = imageService.imageMetaDao

    // Process the keys in batches of 100
    imageKeys.chunked(100).forEach { batch ->
        val metaForDownload = mutableListOf<ImageMeta>()
        val missingInDbKeys = mutableListOf<ImageKey>()
        // 1. Fetch current metadata for this batch from the database
        val imageMetaList =metaDao.findImageMetaBatch(batch)

        // When two rows share a key, the later one wins, and each key in the batch yields at most
        // one result.
        val imageMetaMap = imageMetaList.associateBy { it.imageKey }

        batch.forEach { key ->
            val meta = imageMetaMap[key]

            if (meta != null) {
                // 2. Check if the file is physically verifiable on disk
                val imageFile = File(meta.imagePath)
                val isMetaValid = imageFile.exists() && imageFile.canRead()

                if (isMetaValid) {
                    // Despite the name, this list holds metas that are already on disk and need no
                    // download.
                    metaForDownload.add(meta)
                    // 3. File exists and is readable!
                } else {
                    logCrashIfDebug(LogForCrashlyticsException("File has meta data, but can not be found on disk", null))

                    // The row is written back before its key is queued for reload, matching the
                    // single-image path.
                    metaDao.insertImageMeta(meta)

                    // EDGE CASE: Row exists, but file is gone from disk
                    missingInDbKeys.add(key)
                }
            } else {
                // 4. RECOVERY: No DB row exists for this key
                missingInDbKeys.add(key)
            }
        }


        // A batch where nothing is cached skips the empty callback.
        if (metaForDownload.isNotEmpty()) {
            withContext(Dispatchers.Main){
                successCallBack(metaForDownload)
            }
        }

        // 5. Load image data only for the missing or unreadable records
        missingInDbKeys.forEach { key ->

            imageService.loadImageData(
                key,
                null,
                successCallBack = { successCallBack(listOf(it)) },
                failureCallback = { failureCallback(it) }
            )
        }

    }
}
