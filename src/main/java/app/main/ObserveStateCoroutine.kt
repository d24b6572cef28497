package app.main

import androidx.lifecycle.asFlow

/**
 * A LiveData flow never completes on its own, so this suspends until the calling scope is
 * cancelled.
 */
internal suspend fun StartupViewModel.observeStateCoroutine() {
    // Each distinct profile is handed on to the profile state.
    profile
        .asFlow()
        .collect { profileState.value = it }
}
