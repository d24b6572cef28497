package app.ui.compose

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.result.handleResult

/**
 * Route sync results, including failures, go through handleResult.
 */
fun TrackingViewModel.refreshRaceRepo() {
    viewModelScope.launch {
        handleResult(raceRepository.syncRoutes())
    }
}
