/*
 * Loads the event and turns the newsletter on; if that works, it refreshes the timelines and holds
 * refreshingState true for two seconds.
 */
package app.timeline

import app.result.dataOrNull
import kotlinx.coroutines.delay

class PulseLoadingFlag(
    private val viewModel: EventViewModel,
) {
    suspend operator fun invoke() {
        viewModel.loadEvent()
        val result = viewModel.profileRepository.updateNewsletter(true)

        // If the newsletter update fails, nothing after this runs.
        result.dataOrNull ?: return

        viewModel.refreshTimelines()

        viewModel.refreshingState.value = true
        delay(2000L)
        viewModel.refreshingState.value = false
    }
}
