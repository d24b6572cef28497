/*
 * Starts five refresh tasks in viewModelScope and returns without waiting for them, so they can
 * finish in any order.
 */
package app.timeline

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RefreshAllData(
    private val viewModel: EventViewModel,
) {
    suspend operator fun invoke() {
        // viewModelScope is supervised, so one task failing does not cancel the others.
        viewModel.viewModelScope.launch {
            LiveTrackingPoller(viewModel)()
        }
        viewModel.viewModelScope.launch {
            FetchTimelineMetadata(viewModel)()
        }
        viewModel.viewModelScope.launch {
            SyncServerTime(viewModel)()
        }
        viewModel.viewModelScope.launch {
            ReloadPagedData(viewModel)()
        }
        viewModel.viewModelScope.launch {
            UpdateNotificationBadge(viewModel)()
        }
    }
}
