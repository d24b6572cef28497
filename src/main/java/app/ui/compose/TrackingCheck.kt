/*
 * When logged in, refreshes the profile in a coroutine and passes the result to handleResult;
 * otherwise it does nothing.
 */
package app.ui.compose

import androidx.lifecycle.viewModelScope
import app.settings2.AppPreferences
import kotlinx.coroutines.launch
import app.result.handleResult

fun TrackingViewModel.checkTracking() {
    viewModelScope.launch {
        if (AppPreferences.isLoggedIn()) {
            handleResult(profileRepository.refreshProfile())
        }
    }
}
