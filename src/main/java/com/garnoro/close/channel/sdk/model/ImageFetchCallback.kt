package com.garnoro.close.channel.sdk.model

import app.chat5.ImageRepository
import app.failure.Failure
import app.model2.ImageKey
import com.garnoro.close.model.transfer.ImageData
import java.io.IOException

/**
 * The answers of an image fetched through the image API (fetchImageFromApi): the data goes to
 * [onImageData] (which stores it and reports the image meta), a failure reaches [failureCallback]
 * as an IOException naming the key.
 */
class ImageFetchCallback(
    val imageKey: ImageKey,
    val imageService: ImageRepository,
    private val onImageData: (ImageData?) -> Unit,
    private val failureCallback: (Exception) -> Unit
) {
    fun onSuccess(imageData: ImageData?) {
        onImageData(imageData)
    }

    fun onFailure(failure: Failure) {
        failureCallback(IOException("Could not fetch image $imageKey: $failure"))
    }
}
