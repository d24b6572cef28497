package auth

import app.CursorUtil

/**
 * Refreshing without force; called when a token refresh fails, to move the app to its logged-out
 * state.
 */
suspend fun mainActivityRefreshCoroutine() {
    CursorUtil.mainActivity?.getMainViewModel()?.refresh(force = false)
}
