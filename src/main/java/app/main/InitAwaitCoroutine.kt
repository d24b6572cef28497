package app.main

/**
 * Suspends until the session setup's initialize returns.
 */
internal suspend fun StartupViewModel.initAwaitCoroutine() {
    sessionManager.initialize(false)
}
