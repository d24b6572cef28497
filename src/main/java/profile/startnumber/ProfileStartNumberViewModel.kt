package profile.startnumber

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.NavDirections
import app.ranking.SenderHolder
import app.repository.ProfileRepository
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import nu.veldezo.shared.data.network.Status
import nu.veldezo.event_core.data.model.Profile

/**
 * The start number of the profile, as entered on the connect-start-number sheet, the profile
 * setup step and the edit-profile screen; a start number is saved in the profile's event settings.
 */
class ProfileStartNumberViewModel(
    val profileRepository: ProfileRepository,
    val sender: SenderHolder,
) : BaseViewModel() {

    val startNumber = MutableLiveData<String?>()
    val distinctStartNumber = startNumber.distinctUntilChanged()

    val isLoading = MutableLiveData(false)
    val isNextEnabled = MutableLiveData(false)
    val validation = MutableLiveData<Boolean>()
    val startNumberError = MutableLiveData<String?>()
    val stateLive = MutableLiveData<Status>()
    val buttonText = MutableLiveData<String>()

    // One-shot events, delivered through observeEvent.
    val events = MutableLiveData<Boolean?>()
    val navigation = MutableLiveData<NavDirections?>()
    val onEditStartNumberSuccess = MutableLiveData<Boolean?>()
    val onEditStartNumberFailure = MutableLiveData<String?>()
    val presetStartNumberFailure = MutableLiveData<String?>()
    val claimTimeslotRecordFailure = MutableLiveData<String?>()
    val dismissRequestedLive = MutableLiveData<Boolean>()
    val cameraRequested = MutableLiveData<Boolean?>()

    fun onStartNumberChanged(text: String?) {
        startNumber.value = text
        signalStartNumberChanged()
    }

    // An edit clears the last error; next is enabled while the field holds a number.
    fun signalStartNumberChanged() {
        startNumberError.value = null
        isNextEnabled.value = !startNumber.value.isNullOrBlank()
    }

    /** The loaded profile's start number becomes the one being edited (UiStateObserver kinds 8 and 26). */
    fun setProfile(profile: Profile) {
        onStartNumberChanged(profile.eventSettings?.startNumber)
    }

    fun next() = validate(startNumber.value)

    fun dismiss() {
        dismissRequestedLive.value = true
    }

    fun activateCamera() {
        cameraRequested.value = true
    }

    // Saves the entered start number; the sheet closes on success, the field shakes on failure.
    fun validate(text: String?) {
        if (text.isNullOrBlank()) {
            validation.value = false
            return
        }
        startNumber.value = text
        save(text) { ok, error ->
            validation.value = ok
            if (ok) events.value = true else startNumberError.value = error
        }
    }

    fun updateStartNumber() {
        val text = startNumber.value
        if (text.isNullOrBlank()) {
            onEditStartNumberFailure.value = null
            return
        }
        save(text) { ok, error ->
            if (ok) onEditStartNumberSuccess.value = true else {
                startNumberError.value = error
                onEditStartNumberFailure.value = error
            }
        }
    }

    private fun save(text: String, done: (Boolean, String?) -> Unit) {
        viewModelScope.launch {
            isLoading.value = true
            val result = profileRepository.fetchProfileWithSettings(
                mapOf("event_settings" to mapOf("start_number" to text))
            )
            isLoading.value = false
            stateLive.value = result.status
            done(result.status == Status.SUCCESS, result.error?.message)
        }
    }

    /** Profile setup's start number step: whether the number is linked to a participant, and what linking found. */
    val isLinked = MutableLiveData(false)
    val state = MutableLiveData<StartNumberState>(StartNumberIdleState)

    fun setLinked(linked: Boolean) {
        isLinked.value = linked
    }

    fun clearStartNumber() {
        startNumber.value = null
        signalStartNumberChanged()
    }

    // Saves the entered number in the profile's event settings: a profile that comes back with a participant is
    // linked to it, one without is saved but not validated; a failed request reports its HTTP status.
    fun connect() {
        val text = startNumber.value
        if (text.isNullOrBlank()) return
        viewModelScope.launch {
            isLoading.value = true
            val result = profileRepository.fetchProfileWithSettings(
                mapOf("event_settings" to mapOf("start_number" to text))
            )
            isLoading.value = false
            state.value = if (result.status == Status.SUCCESS) {
                (result.data as? Profile)?.participant?.let { LinkedState(it) } ?: StartNumberNotValidatedState
            } else {
                StartNumberErrorState(result.error?.status ?: 0)
            }
        }
    }
}
