package app.profile.setup

import androidx.lifecycle.MutableLiveData
import app.result.unwrap
import nu.veldezo.event_core.data.model.Profile

object SetProfileRoleCoroutine {
    suspend fun invoke(profileSetupViewModel3: ProfileSetupViewModel3) {
        profileSetupViewModel3.showLoading()
        val profileWithSettings = profileSetupViewModel3.profileRepository.fetchProfileWithSettings(
            mapOf("event_settings" to mutableMapOf<String, Any?>("role" to profileSetupViewModel3.role))
        )
        if ((unwrap(profileWithSettings) as Profile?) != null) {
            // Skip fires only after the role is saved; a failed save leaves the user on this page.
            // The host's skip observer (ProfileSetupObserver 2) takes the event as a Boolean go signal.
            (profileSetupViewModel3.skipEvent as MutableLiveData<Any?>).value = true
        }
        profileSetupViewModel3.hideLoading()
    }
}
