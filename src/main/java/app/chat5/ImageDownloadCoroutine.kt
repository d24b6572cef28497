/*
 * Downloads the bytes at publicImage.url and hands them, with the image's width, height and
 * format, to onSuccess in the caller's context. Any exception reaches onError through a coroutine
 * run on Dispatchers.Main.
 */
package app.chat5

import app.dispatch2.CoroutineLauncher
import app.model2.PublicImage
import com.garnoro.close.model.transfer.ImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.net.URL

internal suspend fun imageDownloadCoroutine(
    publicImage: PublicImage,
    onSuccess: (ImageData) -> Unit,
    onError: (Any?) -> Unit
) {
    try {
        val connection = URL(publicImage.url).openConnection()
        val inputStream: InputStream = connection.getInputStream()
        try {
            val imageData =
                    ImageData(publicImage.width, publicImage.height, publicImage.format, inputStream.readBytes())
            onSuccess.invoke(imageData)
        } catch (e: Exception) {
            "Could not download url publicImage.url:" + publicImage.url
            // A failed read or a throwing onSuccess lands here, and finally still closes the
            // stream.
            CoroutineLauncher.withContext<Unit>(Dispatchers.Main, PublicImageErrorCoroutine(onError, null))
        } finally {
            inputStream.close()
        }
    } catch (e: Exception) {
        "Could not download url publicImage.url:" + publicImage.url
        // Opening the connection or stream failed, so there is no stream to close.
        CoroutineLauncher.withContext<Unit>(Dispatchers.Main, PublicImageFailureCoroutine(onError, null))
    }
}
