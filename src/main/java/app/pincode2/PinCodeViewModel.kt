package app.pincode2

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ParticipantRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import nu.veldezo.shared.data.network.Status

/**
 * Follows a private participant with the PIN code entered on the numpad (or by scanning the
 * participant's QR code): four digits are sent to the follow call, a wrong code clears the input
 * and fires an error event, a right one fires a success event.
 */
class PinCodeViewModel(
    val participantRepository: ParticipantRepository,
) : ViewModel() {

    /** The participant to follow; set by the screen from its arguments. */
    var participantId: Long = 0L

    val showQRButton = MutableLiveData(true)

    /** The scan button shows when the screen was asked to show it. */
    val isScanAvailable: LiveData<Boolean> = showQRButton

    private val loading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = loading

    private val pincodeSource = MutableLiveData("")
    val pincode: LiveData<String> = pincodeSource
    /** The entered digits, writable for the screen's click listener (its backspace). */
    val pincodeInput: MutableLiveData<String> = pincodeSource

    private val infoVisible = MutableLiveData(false)
    val isInfoVisible: LiveData<Boolean> = infoVisible

    private val errorChannel = Channel<Unit>(Channel.BUFFERED)
    val errorEvents: Flow<Unit> = errorChannel.receiveAsFlow()

    private val successChannel = Channel<Unit>(Channel.BUFFERED)
    val successEvents: Flow<Unit> = successChannel.receiveAsFlow()

    fun onDigitClicked(digit: String) {
        if (loading.value == true) return
        val current = pincodeSource.value.orEmpty()
        if (current.length >= PIN_LENGTH) return
        val entered = current + digit
        pincodeSource.value = entered
        if (entered.length == PIN_LENGTH) {
            verify(entered)
        }
    }

    fun enterDigit(digit: Int) = onDigitClicked(digit.toString())

    fun onBackspaceClicked() {
        if (loading.value == true) return
        pincodeSource.value = pincodeSource.value.orEmpty().dropLast(1)
    }

    fun onInfoClicked() {
        infoVisible.value = infoVisible.value != true
    }

    /** A scanned QR code of this same participant counts as a successful follow. */
    fun onScanResult(bundle: Bundle) {
        val scannedId = bundle.getLong("extra_participant_id", -1L)
        if (scannedId == participantId) {
            successChannel.trySend(Unit)
        } else {
            errorChannel.trySend(Unit)
        }
    }

    private fun verify(pincode: String) {
        viewModelScope.launch {
            loading.value = true
            val result = participantRepository.verifyPincode(participantId, pincode)
            loading.value = false
            if (result.status == Status.SUCCESS) {
                successChannel.send(Unit)
            } else {
                pincodeSource.value = ""
                errorChannel.send(Unit)
            }
        }
    }

    companion object {
        const val PIN_LENGTH = 4
    }
}
