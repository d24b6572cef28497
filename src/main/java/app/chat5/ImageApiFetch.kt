package app.chat5

import app.model2.ImageKey
import com.garnoro.close.channel.sdk.model.ImageFetchCallback

/** Loads the image of [imageKey] through the image API; the answer goes to [imageEvent]. */
fun fetchImageFromApi(imageService: ImageRepository, imageKey: ImageKey, imageEvent: ImageFetchCallback) {
    imageService.imageApiFacade.getImageData(imageKey, imageEvent::onSuccess, imageEvent::onFailure)
}
