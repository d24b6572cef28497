package app.shareresult

import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the captured [bitmap] through the view model (saveBitmap: shown loading, PNG in the share
 * cache) and hands the file's uri to [callback].
 */
class ShareBitmapTask(
    private val viewModel: EventOverviewViewModel,
    private val bitmap: Bitmap,
    private val callback: (Uri) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveBitmap(bitmap, callback)
    }
}
