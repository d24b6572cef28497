package app.binding

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.IOException
import retrofit2.HttpException
import app.files.UriBytesLoader
import app.livedata.ErrorLiveData
import app.settings2.AppPreferences
import app.viewmodel.BaseViewModel
import auth2.AuthManager
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import event.ActiveEventHolder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.image.`ImageViewModel$Type`
import app.result.dataOrNull
import app.util.ColorResolver

/**
 * Uploads the selected image, either as an avatar or as a tracking picture for locationId,
 * depending on type.
 */
class TrackingService(
    private val sportIdRepository: AuthManager
) : BaseViewModel() {
    private val mutableSuccess = ErrorLiveData(3)
    val success = mutableSuccess
    val selectedUri = MutableLiveData<Uri?>(null)
    private val mutableError = ErrorLiveData(3)
    val error = mutableError
    private val mutableUploadStarted = ErrorLiveData(3)
    val uploadStarted = mutableUploadStarted
    private val mutableCancel = ErrorLiveData(3)
    val cancel = mutableCancel

    var locationId: Long = 0L
    /**
     * Must be assigned before startUpload reads it, or UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var type: `ImageViewModel$Type`

    fun startUpload() {
        val uri = selectedUri.value
        // With no image chosen, nothing is uploaded and only uploadStarted is signalled.
        if (uri == null) {
            mutableUploadStarted.value = true
            return
        }
        viewModelScope.launch {
            // Bytes are read on the IO dispatcher. If none come back, the coroutine returns
            // without success, error or finishUpload.
            val bytes = withContext(Dispatchers.IO) { UriBytesLoader(uri).load() } ?: return@launch
            awaitLocationId()
            when (type) {
                `ImageViewModel$Type`.ACCOUNT -> {
                    // A failed avatar upload signals neither success nor error.
                    val response = try {
                        sportIdRepository.uploadAvatar(bytes).takeIf { it.isSuccessful }
                    } catch (e: HttpException) {
                        null
                    } catch (e: IOException) {
                        null
                    }
                    if (response != null) {
                        // A token sent back in the X-SPORT-ID header replaces the stored one
                        val authToken = response.headers()["X-SPORT-ID"]
                        if (authToken != null) {
                            val preferences = AppPreferences.defaultPreferences
                            val string = preferences.getString("token", null)
                            val authToken2 = if (string != null) {
                                AppPreferences.moshi.adapter(AuthToken::class.java).fromJson(string)
                            } else null
                            // The header token is stored only when a token is already saved, and
                            // the saved refresh token is kept.
                            if (authToken2 != null) {
                                val authToken3 = AuthToken(authToken, authToken2.refreshToken)
                                val edit = AppPreferences.defaultPreferences.edit()
                                val jsonAdapter = AppPreferences.moshi.adapter(AuthToken::class.java)
                                val nulls = jsonAdapter.serializeNulls()
                                ColorResolver.putPair(edit, Pair("token", nulls.toJson(authToken3)))
                                // commit writes synchronously, so the new token is persisted
                                // before success is signalled.
                                edit.commit()
                            }
                        }
                        mutableSuccess.value = true
                    }
                }
                `ImageViewModel$Type`.LOCATION -> {
                    // A refused or failed upload gives no location, and so the failure message.
                    val uploadLocation = try {
                        sportIdRepository.uploadLocation(locationId, bytes.toRequestBody("image/*".toMediaType()))
                    } catch (e: HttpException) {
                        null
                    } catch (e: IOException) {
                        null
                    }
                    if (uploadLocation != null) {
                        mutableSuccess.value = true
                    } else {
                        mutableError.value = R.string.upload_image_error_failure
                    }
                }
            }
            // Runs after either branch, whether the upload succeeded or not.
            finishUpload()
        }
    }

    /**
     * The first call drops the selection; a call with nothing selected emits cancel instead.
     */
    fun clearSelection() {
        if (selectedUri.value == null) {
            mutableCancel.value = true
        } else {
            selectedUri.value = null
        }
    }

    /** The upload screen's type; set by the hosting activity before its fragments read it. */
    var imageType: `ImageViewModel$Type`
        get() = type
        set(value) {
            type = value
        }

    /** The largest image the screen accepts, in bytes; 0 for no limit. */
    var maxFileSize: Long = 0L

    /** The image the user picked, shown as the preview. */
    val previewImage: LiveData<Uri?> = selectedUri
    val selectedImage: LiveData<Uri?> = selectedUri

    /** The URL of the image currently shown; null until one is known. */
    val imageUrl = MutableLiveData<String?>(null)

    /** True while an upload runs. */
    val isUploading: LiveData<Boolean> = loading

    /** Fires true once the upload succeeded. */
    @Suppress("UNCHECKED_CAST")
    val uploadComplete: LiveData<Boolean> = success as LiveData<Boolean>

    /** Fires when the user asks to pick an image. */
    val selectClicks = ErrorLiveData(3)

    /** The upload error to show, from the string resource a failed upload reports on [error]. */
    val errorMessage: LiveData<ErrorMessage> = MediatorLiveData<ErrorMessage>().apply {
        addSource(error) { res ->
            if (res is Int) value = ErrorMessage(ActiveEventHolder.context.getString(res))
        }
    }

    class ErrorMessage(val message: String?)

    fun onSelectClicked() {
        selectClicks.value = true
    }

    fun onSubmitClicked() = startUpload()

    fun clearImage() = clearSelection()

    /** The location the image is for; read before a location upload starts. */
    private suspend fun awaitLocationId(): Long {
        showLoading()
        return locationId
    }

    private suspend fun finishUpload() = hideLoading()
}
