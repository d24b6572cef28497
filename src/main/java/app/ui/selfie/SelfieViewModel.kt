package app.ui.selfie

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.eventfilter.RoleSelectionTracker
import androidx.lifecycle.distinctUntilChanged
import extensions.combine
import app.repository.ParticipantRepository
import app.repository.SelfieRepository
import app.viewmodel.BaseViewModel
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SelfieOverlay
import androidx.core.graphics.drawable.toBitmap

/**
 * ViewModel for [SelfieFragment]
 */
class SelfieViewModel(
    val selfieRepository: SelfieRepository,
    val participantsRepository: ParticipantRepository,
    val analytics: RoleSelectionTracker
) : BaseViewModel() {

    /**
     * Once set, setImage returns this uri without saving again; the capture click clears it so a
     * new picture gets its own file.
     */
    var imageUri: Uri? = null

    var selectedOverlay: SelfieOverlay? = null

    val _image = MutableLiveData<Bitmap>()
    val image: LiveData<Bitmap> = _image

    val _shareUri = MutableLiveData<Uri>()
    val shareUri = _shareUri.distinctUntilChanged()

    val _shareFriends = MutableLiveData<Uri>()
    val shareFriends = _shareFriends.distinctUntilChanged()

    private val _overlays = MutableLiveData<List<SelfieOverlay>>()
    val overlays = _overlays.map { overlays ->
        // Preselect the first overlay once
        if (isFirstLoad) {
            isFirstLoad = false
            // Runs inside the map, so it only fires when overlays has an active observer; null on
            // an empty list.
            selectedOverlay = overlays.firstOrNull()
        }
        overlays
    }

    /**
     * Declared after overlays but only read inside the map lambda, which runs after construction,
     * so its initial true is in place.
     */
    var isFirstLoad = true

    private val _participant = MutableLiveData<Participant?>()

    /** The user's own (linked) participant, drawn on dynamic overlays. */
    val participant: LiveData<Participant?> = _participant
    /** The overlays with the participant, as SelfieFragmentCallback kind 3 reads them (first the overlays). */
    val overlaysWithParticipant = overlays.combine(_participant)

    val _saveUri = MutableLiveData<Uri>()
    val saveUri = _saveUri.distinctUntilChanged()

    /** The participant id of the user's profile (null without one), set by SelfieFragmentCallback kind 0. */
    val mutableParticipantId = MutableLiveData<Long?>()

    val _isSharing = MutableLiveData(false)
    val isSharing: LiveData<Boolean> = _isSharing

    /** Whether the user agreed that the selfie may be used (the agree checkbox); sent with the upload. */
    var allowedToUse = false

    /** Set to true once a selfie upload succeeded. */
    val uploaded = MutableLiveData<Boolean>()

    /**
     * Turns a taken [photo] into the selfie preview (ProcessSelfieCoroutine): mirrored for the
     * front camera, with the [overlay] frame and, for a dynamic overlay, the participant on top.
     */
    fun processSelfie(photo: Bitmap, camera: CameraOption, context: Context, overlay: SelfieOverlay?) {
        viewModelScope.launch { ProcessSelfieCoroutine(this@SelfieViewModel, photo, camera, context, overlay).invoke() }
    }

    /** Uploads the image behind [uri] to the active event's selfies (UploadSelfieCoroutine). */
    fun uploadSelfie(uri: Uri) {
        viewModelScope.launch { UploadSelfieCoroutine(this@SelfieViewModel, uri).invoke() }
    }

    /**
     * Participant is set before overlays, so the combined value sees the participant when the
     * overlays arrive.
     */
    init {
        viewModelScope.launch {
            _participant.value = participantsRepository.getSelectedParticipant()
            _overlays.value = selfieRepository.getSelfieOverlays()
        }
    }

    /**
     * Loads the image at [url] as a bitmap, or returns null when there is none
     */
    suspend fun loadBitmap(context: Context, url: String?): Any? {
        if (url.isNullOrEmpty()) {
            return null
        }
        val request = ImageRequest.Builder(context).data(url).build()
        val drawable = context.imageLoader.execute(request).drawable
        if (drawable != null) {
            // Returns null both when there is no url and when the drawable cannot be turned into a
            // bitmap.
            val bitmap = drawable.toBitmap()
            if (bitmap != null) {
                return com.google.common.util.concurrent.b_2.G(bitmap)
            }
        }
        return null
    }

    /**
     * Pass the uri of the image to the callback, saving the bitmap first if it has no uri yet
     *
     * @param bitmap [Bitmap] bitmap of the image
     * @param callback callback to set the uri
     */
    fun setImage(bitmap: Bitmap?, callback: (Uri) -> Unit) {
        // A saved uri wins over the bitmap argument, so a changed bitmap is ignored until imageUri
        // is cleared.
        imageUri?.let {
            callback.invoke(it)
            return
        }

        bitmap?.let {
            // The callback runs on the IO dispatcher, so callers must use postValue rather than
            // setting LiveData values directly.
            viewModelScope.launch(Dispatchers.IO) {
                val uri = selfieRepository.saveSelfie(it, selectedOverlay)
                imageUri = uri
                callback.invoke(uri)
            }
        }
    }

}
