package scanqr

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.squareup.moshi.JsonDataException
import java.io.IOException
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ProfileQr
import app.repository.ParticipantRepository
import app.viewmodel.BaseViewModel
import com.squareup.moshi.Moshi
import nu.veldezo.event_core.data.model.Participant

class ScanQrViewModel(
    val participantsRepository: ParticipantRepository, private val moshi: Moshi
) : BaseViewModel() {

    /**
     * Each input LiveData is paired with a mediator derived from it, which the UI observes for
     * results.
     */
    private var searchTerm: String? = null
    val searchInput = MutableLiveData<String>()
    val searchResults = MediatorLiveData<String>().apply { addSource(searchInput) { value = it } }
    val participantInput = MutableLiveData<Participant>()
    val participantResult = MediatorLiveData<Participant>().apply { addSource(participantInput) { value = it } }

    /** A string resource id to show when a scanned code is not a profile QR code. */
    val errorEvent = MutableLiveData<Int?>()

    /** A scanned code: a profile QR code (JSON id and pin) is looked up, anything else reports an error. */
    fun onQrScanned(text: String) {
        val profileQr = try {
            // The profile QR sheet encodes the ProfileQr JSON as Base64 (NO_WRAP).
            moshi.adapter(ProfileQr::class.java).fromJson(String(android.util.Base64.decode(text, android.util.Base64.NO_WRAP), Charsets.UTF_8))
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
        if (profileQr == null) {
            errorEvent.value = R.string.qr_code_invalid
            return
        }
        viewModelScope.launch { lookupProfileQr(profileQr) }
    }
}
