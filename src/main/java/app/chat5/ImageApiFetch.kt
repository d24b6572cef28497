package app.chat5

import app.model2.ImageKey
import com.garnoro.close.channel.sdk.model.ImageFetchCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up the stored public image of [imageKey] (null when there is none) and hands it to
 * [imageEvent] on the main thread, which downloads it from its url or fetches it through the API.
 */
suspend fun fetchImageFromApi(imageService: ImageRepository, imageKey: ImageKey, imageEvent: ImageFetchCallback) {
    val publicImage = imageService.publicImageDao.findByImageKey(imageKey)
    withContext(Dispatchers.Main) {
        imageEvent(publicImage)
    }
}
