/*
 * Fetches the event whose id ActiveEventHolder holds and discards the result, so failures are
 * ignored here.
 */
package app.timeline

import event.ActiveEventHolder
import app.result.dataOrNull

class SyncServerTime(
    private val viewModel: EventViewModel,
) {
    suspend operator fun invoke() {
        viewModel.eventRepository.fetchEvent(
            ActiveEventHolder.currentEventId(),
        ).dataOrNull
    }
}
