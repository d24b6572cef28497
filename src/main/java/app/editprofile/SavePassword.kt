package app.editprofile

import app.result.unwrap

/**
 * Both passwords go in one request; success sets saveResult before the reload.
 */
suspend fun ProfileEditViewModel.savePassword() {
    ensureProfileLoaded()
    // Throws if either password field is unset.
    val oldPasswordValue = oldPasswordLive.value!!
    val newPasswordValue = newPasswordLive.value!!
    profileRepository.fetchProfileWithSettings(
        mutableMapOf(
            "old_password" to oldPasswordValue,
            "new_password" to newPasswordValue,
        )
    ).unwrap()?.let { saveResult.value = true }
    reloadProfile()
}
