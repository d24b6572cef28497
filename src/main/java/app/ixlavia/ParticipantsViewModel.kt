package app.ixlavia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.t0_2
import app.ranking.SessionHolder
import app.repository.ParticipantRepository
import app.viewmodel.BaseViewModel

class ParticipantsViewModel(
    private val participantsRepository: ParticipantRepository,
    private val sessionHolder: SessionHolder?,
): BaseViewModel() {

    private val searchQuery = MutableLiveData<String?>()
    /**
     * Every change to the search query triggers a new repository search; a null query is passed
     * through.
     */
    val participants = t0_2.g(t0_2.u(searchQuery) { query ->
        participantsRepository.searchParticipants(query)
    })
}
