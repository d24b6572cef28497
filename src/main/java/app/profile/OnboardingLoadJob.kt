/*
 * Refreshes the profile, then publishes either the next onboarding part or a pending-navigation
 * trigger on the view model and calls onComplete. The immediate flag chooses between toggling
 * isLoading and calling showLoading/hideLoading, at both the start and the end.
 */
package app.profile

import event.ActiveEventHolder
import app.result.dataOrNull
import app.util.ColorResolver
import nu.veldezo.event_core.data.model.OnboardingPart

class OnboardingLoadJob(
    private val immediate: Boolean,
    private val viewModel: ProfileViewModel,
    private val onComplete: () -> Unit,
) {

    suspend fun execute() {
        if (immediate) {
            viewModel.isLoading.value = true
        } else {
            viewModel.showLoading()
        }

        val profileRepository = viewModel.profileRepository
        val refreshResult = profileRepository.refreshProfile()
        // When the refresh yields no data, navigation and onComplete are skipped, but the loading
        // state is still cleared below.
        val provider = dataOrNull(refreshResult) as ProfileProvider?
        if (provider != null) {
            // Without an active event, ProfileUpdated maps to OnboardingPart.Second and
            // ProfileLoaded to null; any other provider type throws.
            val nextPart = when {
                ActiveEventHolder.hasActiveEvent() -> {
                    // With an active event, the event settings decide where onboarding continues.
                    val settings = provider.profile.eventSettings
                    val currentPart = settings?.onboarded ?: OnboardingPart.None
                    currentPart.getNextPart(provider.profile)
                }
                provider is ProfileUpdated -> {
                    OnboardingPart.Second
                }
                provider is ProfileLoaded -> null
                else -> throw NoWhenBranchMatchedException()
            }

            val resolved = nextPart
            // A null part triggers pendingNavigation instead of setting nextOnboardingPart.
            if (resolved != null) {
                val navData = viewModel.nextOnboardingPart
                navData.value = resolved
            } else {
                ColorResolver.trigger(viewModel.pendingNavigation)
            }

            onComplete()
        }

        if (immediate) {
            viewModel.isLoading.value = false
        } else {
            viewModel.hideLoading()
        }
    }
}
