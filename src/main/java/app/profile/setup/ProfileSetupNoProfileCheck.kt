package app.profile.setup

/**
 * Loads the stored profile and calls [onNoProfile] when it has no pincode,
 * otherwise [onHasProfile].
 */
suspend fun ProfileSetupNoProfileCheck(
    viewModel: ProfileSetupShareViewModel,
    onNoProfile: () -> Unit,
    onHasProfile: () -> Unit,
) {
    val profile = viewModel.profileRepository.getProfile()
    // A missing profile and a profile without a pincode both count as having no profile.
    if (profile?.pincode == null) onNoProfile() else onHasProfile()
}
