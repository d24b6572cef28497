package app.tracking

import kotlinx.coroutines.launch

/**
 * Starts the timeout watcher, replacing any earlier refresh job, only when a profile exists, its
 * newsletter flag is false and its event settings exist with newsletter set to false.
 */
suspend fun profileWatchCoroutine(viewModel: ParticipantViewModel) {
    val profile = viewModel.profileRepository.getProfile() ?: return
    if (profile.newsletter || profile.eventSettings?.newsletter != false) return

    // The old job is cancelled first so only one watcher runs through refreshJob.
    viewModel.refreshJob?.cancel()
    viewModel.refreshJob = null

    viewModel.refreshJob = viewModel.scope.launch {
        gpsTimeoutWatcher(viewModel)
    }
}
