/*
 * Loads the current user by email while the loading indicator shows, and sets the password input
 * to true once user data arrives.
 */
package app.registration

import app.result.dataOrNull

private suspend fun RegistrationViewModel.completeLogin() {
    showLoading()

    val response =
        repository.fetchCurrentUser(email)

    if (response.dataOrNull != null) {
        currentPasswordInputSource.setValue(true)
    }

    hideLoading()
}
