package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStateAtLeast
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.feature.main.MainActivity

// Espera o lifecycle atingir minState e entrega o StartupState à activity
suspend fun StartupCoroutine(lifecycleOwner: LifecycleOwner, minState: Lifecycle.State, activity: MainActivity, state: StartupState) {
    // withStateAtLeast suspends until the owner reaches minState; if the lifecycle is destroyed
    // first, the block never runs and the call throws.
    lifecycleOwner.withStateAtLeast(minState) {
        activity.applyStartupState(state)
    }
}
