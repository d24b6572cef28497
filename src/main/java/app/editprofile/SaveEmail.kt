package app.editprofile

import app.result.unwrap

/**
 * Throws if email is unset; success sets saveResult before loading is hidden.
 */
suspend fun ProfileEditViewModel.saveEmail() {
    showLoading()
    val emailValue = emailLive.value!!
    profileRepository.fetchProfileWithSettings(
        mutableMapOf("email" to emailValue)
    ).unwrap()?.let { saveResult.value = true }
    hideLoading()
}
