package app.profile.setup

/**
 * The end of the setup (ProfileSetupObserver action 2): reads the stored profile and hands it to
 * [onProfile], which routes a participant to sharing and closes the setup for anyone else. Nothing
 * is handed on while no profile is stored.
 */
suspend fun ProfileSetupProfileLoader(viewModel: ProfileSetupViewModel3, onProfile: (Any?) -> Any) {
    val profile = viewModel.profileRepository.getProfile() ?: return
    onProfile(profile)
}
