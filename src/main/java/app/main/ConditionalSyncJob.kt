/*
 * Refreshes the profile only when logged in; unwrap handles the refresh result.
 */
package app.main

import app.result.unwrap
import app.settings2.AppPreferences

internal suspend fun StartupViewModel.conditionalSyncJob() {
    if (AppPreferences.isLoggedIn()) profileRepository.refreshProfile().unwrap()
}
