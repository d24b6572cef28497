package app.editprofile

import app.main.CursorUtil

/**
 * Saves edits, then refreshes main data, then clears the edit state, and only then runs the
 * provider.
 */
suspend fun EditProfileSuspendAction(`viewModel`: ProfileEditViewModel, provider: EditProfileProvider) {
    `viewModel`.editData()
    val isLoading = CursorUtil.currentActivity
    // The refresh is skipped when no main instance is available.
    isLoading?.mainViewModel?.refresh(true)
    `viewModel`.clearEditData()
    provider.invoke()
}
