package repository

import app.chat5.ImageRepository
import app.chat5.SaveImageToDisk
import app.model2.ImageKey
import com.garnoro.close.model.transfer.ImageData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Writes the loaded data of one image to disk with its meta row (as ImageEvent does); [callback]
 * gets the stored meta.
 */
class ImageTask(
    private val repository: ImageRepository,
    private val key: ImageKey,
    private val data: ImageData,
    private val callback: (Any?) -> Any?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SaveImageToDisk(repository, key, data) { meta -> callback(meta) }()
    }
}
