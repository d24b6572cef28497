package com.garnoro.close.channel.sdk.model

import app.chat5.ImageRepository
import app.chat5.imageDownloadCoroutine
import app.failure.Failure
import app.model2.ImageKey
import app.model2.PublicImage
import com.garnoro.close.model.transfer.ImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * Loads one image for ImageRepository.loadImageData once its stored public image is known
 * (fetchImageFromApi): a public image with a url is downloaded from that url, any other image is
 * fetched through the image API. The data goes to [onImageData] (which stores it and reports the
 * image meta); a failure reaches [failureCallback] (a Failure as it is, anything else as an
 * IOException naming the key).
 */
class ImageFetchCallback(
    val imageKey: ImageKey,
    val imageService: ImageRepository,
    private val onImageData: (ImageData?) -> Unit,
    private val failureCallback: (Exception) -> Unit
) : (PublicImage?) -> Unit {
    override fun invoke(publicImage: PublicImage?) {
        if (publicImage != null && publicImage.url.isNotEmpty()) {
            GlobalScope.launch(Dispatchers.Default) {
                imageDownloadCoroutine(publicImage, onImageData) { failure -> onFailure(failure) }
            }
        } else {
            fetchFromApi()
        }
    }

    /** Fetches the image data through the image API. */
    fun fetchFromApi() {
        imageService.imageApiFacade.getImageData(imageKey, onImageData, ::onFailure)
    }

    private fun onFailure(failure: Any?) {
        failureCallback(failure as? Exception ?: IOException("Could not load image $imageKey: $failure"))
    }
}
