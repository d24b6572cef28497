/*
 * Loads the event, runs RefreshAllData, then refreshes the timelines.
 */
package app.timeline

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshCoordinator(
    private val viewModel: EventViewModel,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.loadEvent()

        val fetchJob = coroutineScope.launch {
            RefreshAllData(viewModel)()
        }
        // This returns once the tasks are launched, not once they finish, because they run in
        // viewModelScope.
        fetchJob.join()
        viewModel.refreshTimelines()
    }
}
