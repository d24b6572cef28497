/*
 * Saves the chosen date of birth; success sets saveResult.
 */
package app.editprofile

import app.result.unwrap
import java.time.format.DateTimeFormatter

suspend fun ProfileEditViewModel.saveDateOfBirth() {
    showLoading()
    // Throws if unset; 7 March 1990 is sent as 1990-03-07.
    val formattedDate = dateOfBirthLive.value!!.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    profileRepository.fetchProfileWithSettings(
        mutableMapOf("date_of_birth" to formattedDate)
    ).unwrap()?.let { saveResult.value = true }
    hideLoading()
}
