/*
 * Saves the chosen gender's key; success sets saveResult.
 */
package app.editprofile

import app.result.unwrap

suspend fun ProfileEditViewModel.saveGender() {
    showLoading()
    // Throws if no gender is chosen.
    val selectedGender = gender.value!!
    profileRepository.fetchProfileWithSettings(
        mutableMapOf("gender" to selectedGender.key)
    ).unwrap()?.let { saveResult.value = true }
    hideLoading()
}
