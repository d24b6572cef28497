/*
 * Raises isLoading, asks the current activity's mainViewModel, if there is one, to refresh(false),
 * then lowers isLoading.
 */
package app.profile

import app.main.CursorUtil

class ProfileLoadingJob(private val viewModel: ProfileViewModel) {
    suspend fun execute() {
        viewModel.isLoading.value = true
        val main = CursorUtil.currentActivity?.mainViewModel
        main?.refresh(false)
        viewModel.isLoading.value = false
    }
}
