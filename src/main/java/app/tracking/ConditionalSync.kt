/*
 * Refreshes the profile through the view model's repository only when the user is logged in, and
 * passes the outcome to handleResult.
 */
package app.tracking

import app.settings2.AppPreferences
import app.result.handleResult

private suspend fun ParticipantViewModel.ConditionalSync() {
    if (AppPreferences.isLoggedIn()) {
        handleResult(profileRepository.refreshProfile())
    }
}
