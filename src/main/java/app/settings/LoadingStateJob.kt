/*
 * Hides the current activity's bottom bar, if there is one, between two writes to label.
 */
package app.settings

import app.main.CursorUtil

suspend fun loadingStateJob(viewModel: AuthInterceptor) {
    viewModel.label.value = true
    CursorUtil.currentActivity?.mainViewModel?.setBottomBarVisible(false)
    viewModel.label.value = false
}
