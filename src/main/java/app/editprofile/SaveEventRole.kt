/*
 * Saves the chosen role nested under event_settings.
 */
package app.editprofile

import app.result.unwrap

suspend fun ProfileEditViewModel.saveEventRole() {
    showLoading()
    // An unset role is sent as an empty string, not rejected.
    val selectedRole = role.value
    profileRepository.fetchProfileWithSettings(
        mapOf("event_settings" to mutableMapOf("role" to (selectedRole ?: "")))
    ).unwrap()?.let { saveResult.value = true }
    hideLoading()
}
