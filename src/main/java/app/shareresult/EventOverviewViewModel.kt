package app.shareresult

import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import android.graphics.Canvas
import android.graphics.Matrix
import androidx.core.graphics.scale
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import event.ActiveEventHolder
import app.event.EventQueue
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.util.ColorResolver
import app.logging.Log2
import app.repository.EventRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.TimelineRepository
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant

class EventOverviewViewModel(
    private val application: Application,
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    eventRepository: EventRepository,
    timelineRepository: TimelineRepository,
) : BaseViewModel() {
    /** The participant whose result is shared; ShareResultFragment sets it from its arguments. */
    val participantId = MutableLiveData<Long>()

    /** The shared participant as stored; checkParticipant compares it with the profile's one. */
    val reloadState: LiveData<Participant?> = participantId.switchMap { participantsRepository.observeParticipant(it) }

    /** The shared participant's race (-1 while it is not stored). */
    private val raceId = reloadState.map { it?.raceId ?: -1L }
    val race = raceId.switchMap { raceRepository.getRace(it) }

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _showShareSheet = MutableLiveData<Boolean>()
    val showShareSheet: LiveData<Boolean> = ColorResolver.toLiveData(_showShareSheet)

    /** True while a fetch started by loadWithPending runs. */
    val pendingEvents = MutableLiveData<Boolean>()

    private val _showError = MutableLiveData<Boolean>()
    val showError: LiveData<Boolean> = ColorResolver.toLiveData(_showError)

    /**
     * Buffered, so bitmaps sent before a collector is active are kept instead of suspending the
     * sender.
     */
    private val shareChannel = Channel<Bitmap>(Channel.BUFFERED)
    val shareEvents = shareChannel.receiveAsFlow()

    val participants = race.switchMap { participantsRepository.getParticipants(it?.id ?: -1L) }

    val event = ActiveEventHolder.liveData.switchMap { eventRepository.observeEvent(it?.eventId ?: -1L) }

    /**
     * Every share image emitted for the current race is forced to 1080x1920 before it reaches
     * collectors.
     */
    val shareImage = raceId.switchMap { raceRepository.getShareImage(it) }
        .map { formatBitmap(it) }
        .asFlow()

    val hasTimeline = timelineRepository.getTimeline().asFlow().map { it.isNotEmpty() }

    /**
     * Template index starts at 0 until a selection is made.
     */
    private val _selectedTemplate = MutableStateFlow(0)
    val selectedTemplate: StateFlow<Int> = _selectedTemplate.asStateFlow()

    /** Set by checkParticipant: the profile has no (or another) participant; ShareResultNavObserver mode 0. */
    val raceStateSource = EventQueue<Boolean>(0)

    /** Set by checkParticipant: the shared participant is the profile's own; ShareResultNavObserver mode 1. */
    val participantsStateSource = EventQueue<Boolean>(0)

    /** Text for the customize (selfie) button; ShareResultFragment shows each value once. */
    val customizeText = EventQueue<CharSequence>(0)

    /** The pager's pages are the share templates: the selected page is the selected template. */
    fun onPageSelected(position: Int) {
        _selectedTemplate.value = position
        customizeText.value = application.getText(R.string.selfie_action_new_selfie)
    }

    /** The customize button: checks the profile's participant, which then opens selfie or create-profile. */
    fun onCustomizeClicked() {
        viewModelScope.launch(block = ShareResultActionJob(this))
    }

    /** Share requests for the result card the event page shows: the page captures the card and shares it. */
    private val captureChannel = Channel<Unit>(Channel.CONFLATED)
    val captureRequests = captureChannel.receiveAsFlow()

    /**
     * Share request for the event page (posted under "shareEventOverlay"): the race's share image,
     * formatted, goes to shareEvents; with no image the page's result card is captured instead.
     */
    fun onShareEventOverlayResult(result: Bundle) {
        val image = raceId.value?.let { raceRepository.getShareImage(it).value }
        if (image == null) {
            captureChannel.trySend(Unit)
            return
        }
        shareChannel.trySend(formatBitmap(image))
    }

    fun formatBitmap(srcBitmap: Bitmap): Bitmap {
        // If bitmap is already the exact size, return it
        if (srcBitmap.width == 1080 && srcBitmap.height == 1920) {
            return srcBitmap
        }

        return try {
            // Drawing works from a mutable ARGB_8888 copy, so the source's own config never
            // reaches the canvas.
            val srcCopy = srcBitmap.copy(Bitmap.Config.ARGB_8888, true)

            // Create a destination bitmap with the target fixed size
            val destBitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(destBitmap)

            // Matrix that will scale the source bitmap so that everything
            // is stretched to fill the target 1080×1920 area.
            val matrix = Matrix()
            // Each axis scales on its own, so the aspect ratio is not kept: a 540x960 source gets
            // 2.0 on both axes, while 1000x1000 gets 1.08 wide and 1.92 tall and is stretched.
            val scaleX = 1080f / srcCopy.width
            val scaleY = 1920f / srcCopy.height
            matrix.postScale(scaleX, scaleY)

            canvas.drawBitmap(srcCopy, matrix, null)
            // Copy and source are different bitmaps unless copy returned the same object, so only
            // a real copy is recycled here; the source stays usable for the caller and the
            // fallback below.
            if (!srcCopy.equals(srcBitmap)) {
                srcCopy.recycle()
            }

            Log2.d("Formatted bitmap: original ${srcBitmap.width}x${srcBitmap.height} → ${destBitmap.width}x${destBitmap.height} (stretched to fill)")
            destBitmap
        } catch (e: Exception) {
            Log2.e(e, "Error formatting bitmap to 1080x1920")
            // fallback: try simple resizing
            try {
                // Reached only when the matrix path threw; Bitmap.scale also stretches to exactly
                // 1080x1920.
                srcBitmap.scale(1080, 1920)
            } catch (ex: Exception) {
                Log2.e(ex, "Fallback bitmap formatting also failed")
                // When both attempts fail, the unscaled source is returned, so callers can get a
                // bitmap that is not 1080x1920.
                srcBitmap
            }
        }
    }
}
