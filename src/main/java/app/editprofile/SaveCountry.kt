/*
 * Saves the chosen country's alpha2 code; success sets saveResult.
 */
package app.editprofile

import app.result.unwrap

suspend fun ProfileEditViewModel.saveCountry() {
    showLoading()
    // Throws when no country is chosen.
    val selectedCountry = country.value!!
    profileRepository.fetchProfileWithSettings(
        mutableMapOf("country" to selectedCountry.alpha2)
    ).unwrap()?.let { saveResult.value = true }
    hideLoading()
}
