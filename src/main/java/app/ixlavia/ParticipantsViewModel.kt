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
}
