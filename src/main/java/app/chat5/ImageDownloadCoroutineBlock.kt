package app.chat5

import app.model2.PublicImage
import com.garnoro.close.model.transfer.ImageData
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine block that downloads [publicImage] from its url ([imageDownloadCoroutine]): the data
 * goes to [onSuccess], a failure to [onError].
 */
class ImageDownloadCoroutine(
    private val publicImage: PublicImage,
    private val onSuccess: (ImageData) -> Unit,
    private val onError: (Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        imageDownloadCoroutine(publicImage, onSuccess, onError)
    }
}
