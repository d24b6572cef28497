/*
 * Holds the selected role, starting as participant. role exposes it read-only, and isParticipant
 * is mapped from it, so isParticipant follows each change while observed.
 */
package app.profile.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.eventfilter.RoleSelectionTracker
import app.viewmodel.BaseViewModel
import nu.veldezo.event_core.data.model.ProfileRole

class ProfileSetupRoleViewModel(val repository: RoleSelectionTracker) : BaseViewModel() {

    val roleLiveData = MutableLiveData<ProfileRole>(ProfileRole.PARTICIPANT)

    val role: LiveData<ProfileRole> = roleLiveData
    val isParticipant: LiveData<Boolean> = roleLiveData.map { role ->
        role == ProfileRole.PARTICIPANT
    }
}
