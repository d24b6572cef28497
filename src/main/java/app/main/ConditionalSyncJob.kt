package app.main

import app.result.unwrap
import app.util.Preconditions

internal suspend fun StartupViewModel.conditionalSyncJob() {
    // The profile is refreshed only for a signed-in user.
    if (Preconditions.isSignedIn()) profileRepository.refreshProfile().unwrap()
}
