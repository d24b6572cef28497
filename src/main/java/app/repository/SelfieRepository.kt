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
import app.selfie.SelfieRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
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

    /**
     * Posts one selfie to the active event: the JPEG bytes as the "photo" part and the permission
     * ("1" or "0") as the "allowed" part; failures come back through fetchResource.
     */
    suspend fun selfiePost(allowed: String, photo: ByteArray) = fetchResource {
        SelfieListSyncCoroutine(
            this,
            SelfieRequest(
                listOf(
                    MultipartBody.Part.createFormData("allowed", allowed),
                    MultipartBody.Part.createFormData("photo", "selfie.jpg", photo.toRequestBody("image/jpeg".toMediaType())),
                )
            )
        ).invoke()
    }
}
