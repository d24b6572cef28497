package nu.veldezo.event_core.feature.onboarding.create_profile

import androidx.lifecycle.ViewModel
import app.repository.ProfileRepository

/**
 * View model of the create-profile onboarding step (SimpleClickListener case 18 calls
 * [createProfile] in its scope). Built by the Hilt view-model factory with the singleton
 * ProfileRepository, like the other profile view models in app/di5/ProviderFactory.
 */
class OnboardingCreateProfileViewModel(val profileRepository: ProfileRepository) : ViewModel() {

    /**
     * Loads the profile, which the repository creates for this device when the server has none
     * (ProfileRepository.refreshProfile), then calls [onDone] when that succeeded.
     */
    suspend fun createProfile(onDone: () -> Unit) {
        val resource = profileRepository.refreshProfile()
        if (resource.error == null) onDone()
    }
}
