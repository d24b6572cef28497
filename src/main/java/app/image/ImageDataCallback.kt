package app.image

import com.garnoro.close.model.transfer.ImageData

/**
 * The success callback of an image-data request: passes the loaded data on to [receiver]. The
 * [caseIndex] is the call site's case of the merged callback (24: hand the data to the receiver).
 */
class ImageDataCallback(
    private val caseIndex: Int,
    private val receiver: (ImageData?) -> Unit
) : (ImageData?) -> Unit {
    override fun invoke(imageData: ImageData?) {
        receiver(imageData)
    }
}
