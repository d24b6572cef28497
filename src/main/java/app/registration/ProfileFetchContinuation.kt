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

/**
 * The change-password submit as a coroutine block: launched in the view model's scope, it runs
 * [fetchProfile] on [viewModel]. [continuation] is the compiled form's completion slot; the click
 * passes null and the launch supplies its own.
 */
class ProfileFetchContinuation(
    private val viewModel: RegistrationViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.fetchProfile()
    }
}
