package auth

import app.main.CursorUtil

/**
 * Starts a non-forced main view model refresh, skipped when no activity is current.
 */
suspend fun mainActivityRefreshCoroutine() {
    CursorUtil.currentActivity?.mainViewModel?.refresh(force = false)
}
