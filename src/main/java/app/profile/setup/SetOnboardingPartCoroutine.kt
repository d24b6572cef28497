/*
 * Marks onboarding part Second in the profile's event settings between showLoading and
 * hideLoading. It passes the returned Profile to onProfileLoaded only when the request unwraps to
 * a non-null Profile.
 */
package app.profile.setup

import app.result.unwrap
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.Profile

object SetOnboardingPartCoroutine {
    suspend fun invoke(profileSetupViewModel3: ProfileSetupViewModel3, onProfileLoaded: (Profile) -> Unit) {
        profileSetupViewModel3.showLoading()
        val part = OnboardingPart.Second
        val profileWithSettings = profileSetupViewModel3.profileRepository.fetchProfileWithSettings(
            mapOf("event_settings" to mutableMapOf<String, Any?>("onboarded" to part))
        )
        val unwrap = unwrap(profileWithSettings) as Profile?
        if (unwrap != null) {
            onProfileLoaded(unwrap)
        }
        profileSetupViewModel3.hideLoading()
    }
}
