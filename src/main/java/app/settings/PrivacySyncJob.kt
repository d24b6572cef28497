/*
 * Sends is_private set to false through fetchProfileWithSettings and applies the result. It then
 * clears label after a 200 ms pause.
 */
package app.settings

import kotlinx.coroutines.delay

suspend fun privacySyncJob(viewModel: AuthInterceptor) {
    viewModel.label.value = true
    val profileRepository = viewModel.profileRepository
    AuthInterceptor.applyResult(
        viewModel, profileRepository.fetchProfileWithSettings(
            mapOf(
                Pair(
                    "is_private",
                    false
                )
            )
        )
    )
    delay(200)
    viewModel.label.value = false;
}
