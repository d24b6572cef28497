package app.timeline

import event.ActiveEventHolder
import app.repository.FetchEventLambda

class SyncServerTime(
    private val viewModel: EventViewModel,
) {
    /**
     * The fetched result is read and dropped; only the call's side effects matter here.
     */
    suspend operator fun invoke() {
        safeApiCall {
            app.repository.FetchEventLambda(
                ActiveEventHolder.currentEventId(),
            )
        }.resourceData
    }
}
