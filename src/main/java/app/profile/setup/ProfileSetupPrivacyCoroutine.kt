/*
 * Shows loading and sends isPrivate as "is_private". It calls onProfileFound only for a non-null
 * unwrapped profile, then hides loading.
 */
package app.profile.setup

import app.result.unwrap

suspend fun ProfileSetupPrivacyCoroutine(
    viewModel: ProfileSetupShareViewModel,
    isPrivate: Boolean = false,
    onProfileFound: () -> Unit,
) {
    viewModel.showLoading()
    val profileResponse = viewModel.profileRepository.fetchProfileWithSettings(
        mapOf("is_private" to isPrivate)
    )
    val profile = profileResponse.unwrap()
    if (profile != null) {
        onProfileFound()
    }
    viewModel.hideLoading()
}
