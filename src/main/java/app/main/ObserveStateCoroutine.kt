package app.main

import androidx.lifecycle.asFlow

/**
 * A LiveData flow never completes on its own, so this suspends until the calling scope is
 * cancelled.
 */
internal suspend fun StartupViewModel.observeStateCoroutine() {
    // Each distinct profile is handed on as whether there is none yet: true starts the login
    // routine (MainActivityHandler kind 12), which sets up the install's anonymous session.
    profile
        .asFlow()
        .collect { profileState.value = it == null }
}
