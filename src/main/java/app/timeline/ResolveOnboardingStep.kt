package app.timeline

import app.dispatch2.FavoriteToggleFunctionReference
import app.settings2.AppPreferences
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.global.Feature

/**
 * Decides which onboarding part to show next, or finishes immediately when none is left or only
 * supporter mode applies.
 */
class ResolveOnboardingStep(
    private val viewModel: EventViewModel,
    private val onComplete: TimelineCallback,
    private val onPartSelected: FavoriteToggleFunctionReference,
) {
    suspend operator fun invoke() {
        val currentProfile = viewModel.profileRepository.getProfile()
        val currentSettings = currentProfile?.eventSettings
            ?: viewModel.settingsRepository.getSettings()?.settings

        // We're in supporter only mode
        if (Feature.ROUTE.isEnabled() && !Feature.LIVE_TRACKING.isEnabled()) {
            // Supporter-only mode skips onboarding entirely, so the role is forced before
            // completing.
            AppPreferences.setSelectedRole(ProfileRole.SUPPORTER)
            onComplete()
            return
        }

        // A missing profile and missing anonymous settings both start from OnboardingPart.None.
        val nextOnboardingPart = (currentSettings?.onboarded ?: OnboardingPart.None)
            .getNextPart(currentProfile)

        // Onboarding is complete or not required
        if (nextOnboardingPart == null) {
            onComplete()
            return
        }

        // Execute the next part of onboarding
        onPartSelected.invoke(nextOnboardingPart)
    }
}
