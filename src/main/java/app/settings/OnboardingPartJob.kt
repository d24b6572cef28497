/*
 * Refreshes the profile and derives onboardingPart from it while label is raised. With an active
 * event, the next part comes from getNextPart, called on the profile's onboarded value or on None
 * when that is null. Without an event, a SecondPartProfile maps to Second, an EmptyProfile maps to
 * null, and any other type throws.
 */
package app.settings

import app.eventfilter.DispatchCallable
import app.profile.ProfileLoaded as EmptyProfile
import app.profile.ProfileProvider
import app.profile.ProfileUpdated as SecondPartProfile
import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.OnboardingPart
import app.result.unwrap

suspend fun onboardingPartJob(viewModel: AuthInterceptor, context: DispatchCallable) {
    viewModel.label.value = true
    (viewModel.profileRepository.refreshProfile().unwrap() as ProfileProvider?)?.let { profile ->
        if (ActiveEventHolder.hasEvent()) {
            viewModel.onboardingPart.value =
                (profile.getProfile().eventSettings?.onboarded
                    ?: OnboardingPart.None).getNextPart(profile.getProfile())
        } else {
            viewModel.onboardingPart.value = when (profile) {
                is SecondPartProfile -> OnboardingPart.Second
                is EmptyProfile -> null
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // This is reached only when unwrap yields a profile, so a null result only toggles label.
        context()
    }
    viewModel.label.value = false
}
