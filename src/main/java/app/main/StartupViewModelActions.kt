package app.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant

// The confirm buttons of the remove-favourite and unfollow dialogs (followers.FollowersClickListener
// kinds 1 and 2): each runs the sync that toggleFavourite / unfollowParticipant run without a dialog.

fun StartupViewModel.confirmEvent(event: Event) {
    viewModelScope.launch { eventSyncCoroutine(this@confirmEvent, event) }
}

fun StartupViewModel.confirmParticipant(participant: Participant) {
    viewModelScope.launch { participantSyncCoroutine(this@confirmParticipant, participant) }
}
