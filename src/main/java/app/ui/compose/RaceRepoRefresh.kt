/*
 * Syncs routes from the race repository in a coroutine and passes the wrapped result to
 * handleResult.
 */
package app.ui.compose

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.result.handleResult
import app.result.safeApiCall

fun TrackingViewModel.refreshRaceRepo() {
    viewModelScope.launch {
        handleResult(safeApiCall { raceRepository.syncRoutes() })
    }
}
