package app.main

import androidx.lifecycle.asFlow
import collectors.StateCollector
import livedata.transform
import transforms.StateTransforms

/**
 * A LiveData flow never completes on its own, so this suspends until the calling scope is
 * cancelled.
 */
internal suspend fun StartupViewModel.observeStateCoroutine() {
    transform(profile, StateTransforms.mapper)
        .asFlow()
        .collect(StateCollector(3, this))
}
