// Stand-in for Capturable (dev.shreyaspatil:capturable; not served here): the controller through
// which the app asks for a snapshot of a composable marked with Modifier.capturable.
package dev.shreyaspatil.capturable.controller

import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel

/** Hands capture requests to the composable that uses this controller in Modifier.capturable. */
class CaptureController {

    /** Requests not yet served, in order; the capturable modifier takes them one by one. */
    internal val requests = Channel<CompletableDeferred<ImageBitmap>>(Channel.UNLIMITED)

    /**
     * Asks for an image of the capturable composable as it is drawn now. The result arrives once
     * the composable is on screen; it fails if the composable cannot be drawn into an image (for
     * example before it has a size).
     */
    fun captureAsync(): Deferred<ImageBitmap> {
        val result = CompletableDeferred<ImageBitmap>()
        requests.trySend(result)
        return result
    }
}
