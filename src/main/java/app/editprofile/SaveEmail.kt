package app.editprofile

import app.result.unwrap

/**
 * Throws if email is unset; success sets saveResult before the reload.
 */
suspend fun ProfileEditViewModel.saveEmail() {
    ensureProfileLoaded()
    val emailValue = emailLive.value!!
    profileRepository.fetchProfileWithSettings(
        mutableMapOf("email" to emailValue)
    ).unwrap()?.let { saveResult.value = true }
    reloadProfile()
}
