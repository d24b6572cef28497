package app.main

import androidx.lifecycle.asFlow

/**
 * A LiveData flow never completes on its own, so this suspends until the calling scope is
 * cancelled.
 */
internal suspend fun StartupViewModel.observeStateCoroutine() {
    // An install without a stored profile hands the login routine (MainActivityHandler kind 12) on.
    // The state passes a Boolean only when true (a "go" signal), so the routine always syncs first:
    // on a fresh install that call has no bearer and fails, which the routine tolerates.
    profile
        .asFlow()
        .collect { if (it == null) profileState.value = true }
}
