/*
 * Sends the newsletter choice through profileRepository, passes the result to applyResult, and
 * clears label after 200 ms.
 */
package app.settings

import kotlinx.coroutines.delay

suspend fun booleanUpdateJob(viewModel: AuthInterceptor, isChecked: Boolean) {
    viewModel.label.value = true
    AuthInterceptor.applyResult(
        viewModel,
        viewModel.profileRepository.updateNewsletter(isChecked)
    )
    delay(200)
    viewModel.label.value = false
}
