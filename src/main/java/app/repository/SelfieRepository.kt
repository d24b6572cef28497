package app.repository

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.api.SelfieApi
import event.ActiveEventHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.fetchResource
import nu.veldezo.event_core.data.model.SelfieOverlay

/**
 * Holds only the API; selfie calls bypass any local cache.
 */
class SelfieRepository(val selfieApi: SelfieApi) {

    /** The active event's selfie overlays; a failed fetch gives no overlays. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getSelfieOverlays(): List<SelfieOverlay> =
        fetchResource { selfieApi.getSelfieOverlays(ActiveEventHolder.currentEventId()) }.data as List<SelfieOverlay>? ?: emptyList()

    /**
     * Writes the selfie as a JPEG in the cache directory (shared through the app's file provider)
     * and returns its content uri.
     */
    suspend fun saveSelfie(bitmap: Bitmap, overlay: SelfieOverlay?): Uri = withContext(Dispatchers.IO) {
        val context = ActiveEventHolder.context
        val file = File(context.cacheDir, "selfie_${overlay?.id ?: 0}_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }
}
