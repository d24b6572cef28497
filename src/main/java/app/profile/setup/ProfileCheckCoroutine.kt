/*
 * Saves the two event-setting flags through the view model's profile repository between
 * showLoading and hideLoading, and runs onProfileLoaded only when the unwrapped result is a
 * non-null Profile.
 */
package app.profile.setup

import app.result.unwrap
import nu.veldezo.event_core.data.model.Profile

object ProfileCheckCoroutine {
    suspend fun invoke(
        profileSetupViewModel3: ProfileSetupViewModel3,
        primaryEnabled: Boolean,
        secondaryEnabled: Boolean,
        onProfileLoaded: () -> Unit
    ) {
        profileSetupViewModel3.showLoading()
        val result = profileSetupViewModel3.profileRepository.updateEventSettings(primaryEnabled, secondaryEnabled)
        if ((unwrap(result) as Profile?) != null) {
            onProfileLoaded()
        }
        profileSetupViewModel3.hideLoading()
    }
}
