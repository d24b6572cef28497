package app.ixlavia

import androidx.lifecycle.MutableLiveData
import app.ranking.SenderHolder
import app.repository.ParticipantRepository
import app.viewmodel.BaseViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap

class ParticipantsViewModel(
    private val participantsRepository: ParticipantRepository,
    private val sessionHolder: SenderHolder?,
): BaseViewModel() {

    private val searchQuery = MutableLiveData<String?>()
    /**
     * Every change to the search query triggers a new repository search; a null query is passed
     * through.
     */
    val participants = (searchQuery.switchMap { query ->
        participantsRepository.searchParticipants(query)
    }).distinctUntilChanged()

    /** The finished participant's id (race finish dialog), set from the navigation arguments. */
    val result = MutableLiveData<Long>()

    /** The finished participant, followed from the repository while [result] holds its id. */
    val state = result.switchMap { participantsRepository.getParticipant(it) }

    /** The analytics sender the dialog tracks its view with. */
    val analytics: SenderHolder get() = sessionHolder!!
}
