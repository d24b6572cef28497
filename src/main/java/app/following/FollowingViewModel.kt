package app.following

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.data.model.Participant
import androidx.lifecycle.viewModelScope
import app.eventfilter.RoleSelectionTracker
import app.util.debounce
import app.repository.ParticipantRepository
import app.viewmodel.BaseViewModel

class FollowingViewModel(
    val participantsRepository: ParticipantRepository,
    val dataSource: RoleSelectionTracker,
) : BaseViewModel() {
    val participantsSource =
        participantsRepository.observeFollowingParticipants()


    /**
     * Every change from the followed participants source is forwarded, then debounced by 300 ms in
     * the view model scope, so a quick burst of updates produces only the final value.
     */
    val participantsState =
        MediatorLiveData<Any?>().also { mediatorLiveData ->
            mediatorLiveData.addSource(participantsSource) {
                mediatorLiveData.value = it
            }
        }.debounce(viewModelScope, 300L)

    /** The participant whose follow the screen asks to confirm; null when no dialog is pending. */
    val followConfirmation = MutableLiveData<Participant?>()

    /** The participant whose unfollow the screen asks to confirm; null when no dialog is pending. */
    val unfollowConfirmation = MutableLiveData<Participant?>()

}
