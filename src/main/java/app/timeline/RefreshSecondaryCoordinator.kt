/*
 * Loads the event, runs RefreshSecondaryData, then refreshes the timelines.
 */
package app.timeline

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshSecondaryCoordinator(
    private val viewModel: EventViewModel,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.loadEvent()

        val fetchJob = coroutineScope.launch {
            RefreshSecondaryData(viewModel)()
        }
        // This waits only for the launches, so the metadata and badge tasks may still be running.
        fetchJob.join()
        viewModel.refreshTimelines()
    }
}
