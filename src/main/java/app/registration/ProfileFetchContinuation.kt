package app.registration

import app.result.dataOrNull

private suspend fun RegistrationViewModel.fetchProfile() {
    showLoading()

    val response =
        repository.updateProfile(currentPassword, newPassword)

    // Only a successful update sets the flag; failures leave it unchanged.
    if (response.dataOrNull != null) {
        newPasswordInputSource.setValue(true)
    }

    hideLoading()
}
