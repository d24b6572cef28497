/*
 * When shouldShare is true, asks the CaptureController for a capture and suspends until it
 * completes. It then converts the result to an Android Bitmap and, if that is non-null, launches
 * ShareBitmapTask on the view model's viewModelScope with Dispatchers.IO, passing a
 * ShareUriCallback built from the fragment's context.
 */
package app.shareresult

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap

import dev.shreyaspatil.capturable.controller.CaptureController

import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ShareResultBitmapLoader(
    private val captureController: CaptureController,
    private val fragment: ScreenSlideShareResultEventFragment
) : suspend (kotlinx.coroutines.CoroutineScope, Boolean) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope, shouldShare: Boolean) {
        if (!shouldShare) {
            return
        }
        // A capture request is sent; the call then suspends until the capture finishes.
        val deferred = captureController.captureAsync()
        // Any throwable from await ends the call before anything is shared.
        val captured = try {
            deferred.await()
        } catch (e: Throwable) {
            return
        }
        try {
            val bitmap: Bitmap? = (captured as androidx.compose.ui.graphics.ImageBitmap).asAndroidBitmap()
            val viewModel: EventOverviewViewModel = fragment.viewModel
            val callback = ShareUriCallback(fragment.requireContext())
            if (bitmap != null) {
                val viewModelScope = viewModel.viewModelScope
                viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO, block = ShareBitmapTask(viewModel, bitmap, callback))
            }
        } catch (e: Throwable) {
            // A failed share is dropped silently
        }
    }
}
