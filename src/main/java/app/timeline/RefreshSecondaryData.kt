/*
 * Launches the timeline metadata refresh and the notification badge refresh side by side in
 * viewModelScope, without waiting for either to finish.
 */
package app.timeline

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RefreshSecondaryData(
    private val viewModel: EventViewModel,
) {
    suspend operator fun invoke() {
        viewModel.viewModelScope.launch {
            FetchTimelineMetadata(viewModel)()
        }
        viewModel.viewModelScope.launch {
            UpdateNotificationBadge(viewModel)()
        }
    }
}
