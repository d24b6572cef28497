package app.profile.setup

/**
 * The end of the setup (ProfileSetupObserver action 2): saves the event's onboarding as done
 * (SetOnboardingPartCoroutine) and hands the saved profile to [onProfile], which routes a
 * participant to sharing and closes the setup for anyone else. Nothing is handed on when saving fails.
 */
suspend fun ProfileSetupProfileLoader(viewModel: ProfileSetupViewModel3, onProfile: (Any?) -> Any) {
    SetOnboardingPartCoroutine.invoke(viewModel) { onProfile(it) }
}
