package nu.veldezo.event_core.feature.onboarding.create_profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.di5.ApplicationComponent
import app.repository.ProfileRepository
import dagger.hilt.EntryPoints

/**
 * View model of the create-profile onboarding step. It is not in the Hilt view-model map, so the
 * default factory builds it from the application; the profile repository comes from the
 * singleton component (the same instance the other view models get, ProviderFactory provider20).
 */
class OnboardingCreateProfileViewModel(application: Application) : AndroidViewModel(application) {

    private val profileRepository: ProfileRepository by lazy {
        EntryPoints.get(application, ApplicationComponent::class.java).provider20.get() as ProfileRepository
    }

    /**
     * Loads the profile, which the repository creates for this device when the server has none
     * (ProfileRepository.refreshProfile), then calls [onDone] when that succeeded.
     */
    suspend fun createProfile(onDone: () -> Unit) {
        val resource = profileRepository.refreshProfile()
        if (resource.error == null) onDone()
    }
}
