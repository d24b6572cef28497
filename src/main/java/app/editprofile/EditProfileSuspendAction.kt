/*
 * Clears the remote profile and asks the current activity's main view model to refresh, skipping
 * that step when no activity is set. It then clears the local profile and runs provider, which
 * navigates up when its kind is 0.
 */
package app.editprofile

import app.main.CursorUtil
import app.repository.clearRemoteProfile

suspend fun EditProfileSuspendAction(`viewModel`: ProfileEditViewModel, provider: EditProfileProvider) {
    `viewModel`.profileRepository.clearRemoteProfile()
    val isLoading = CursorUtil.currentActivity
    isLoading?.mainViewModel?.refresh(true)
    `viewModel`.profileRepository.clearProfile()
    provider.invoke()
}
