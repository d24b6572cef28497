package app.shortcut

import app.repository.ShortcutSyncCoroutine
import app.result.handleResult
import app.result.safeApiCall

/** Loads the shortcut with the given id through the view model's repository. */
internal class ShortcutLoader(
    private val viewModel: ShortcutViewModel,
    private val shortcutId: Long,
) {

    /**
     * Loading is shown before the fetch and hidden after it; if the fetch throws, hideLoading is
     * not reached.
     */
    suspend fun run() {
        viewModel.showLoading()
        handleResult(safeApiCall { ShortcutSyncCoroutine(viewModel.shortcutRepository, shortcutId)() })
        viewModel.hideLoading()
    }
}
