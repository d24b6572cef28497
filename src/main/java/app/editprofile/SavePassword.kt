package app.editprofile

import app.result.unwrap

/**
 * Both passwords go in one request; success sets saveResult before loading is hidden.
 */
suspend fun ProfileEditViewModel.savePassword() {
    showLoading()
    // Throws if either password field is unset.
    val oldPasswordValue = oldPasswordLive.value!!
    val newPasswordValue = newPasswordLive.value!!
    profileRepository.fetchProfileWithSettings(
        mutableMapOf(
            "old_password" to oldPasswordValue,
            "new_password" to newPasswordValue,
        )
    ).unwrap().also { passwordSaved = it != null }?.let { saveResult.value = true }
    hideLoading()
}
