package scanqr

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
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
}
