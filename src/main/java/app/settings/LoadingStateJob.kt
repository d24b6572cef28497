package app.settings

import main.CursorUtil

suspend fun loadingStateJob(viewModel: AuthInterceptor) {
    // The flag is set and then cleared in the same call, with no suspension in between.
    viewModel.label.value = true
    CursorUtil.mainActivity?.getMainViewModel()?.setBottomBarVisible(false)
    viewModel.label.value = false
}
