/*
 * Saves both names in one request; success sets saveResult.
 */
package app.editprofile

import app.result.unwrap

suspend fun ProfileEditViewModel.saveName() {
    showLoading()
    // Throws if either name is unset; trySaveName checks both first.
    val firstNameValue = firstNameLive.value!!
    val lastNameValue = lastNameLive.value!!
    profileRepository.fetchProfileWithSettings(
        mutableMapOf(
            "first_name" to firstNameValue,
            "last_name" to lastNameValue,
        )
    ).unwrap()?.let { saveResult.value = true }
    hideLoading()
}
