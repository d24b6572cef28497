package app.main

import app.result.safeApiCall
import app.result.unwrap
import app.repository.EventFetchLambda
import nu.veldezo.event_core.data.model.Event

/**
 * Refresh the given [Event]. The call goes through [EventFetchLambda] and,
 * when it yields an [Event], pushes it onto [StartupViewModel.pushTokenState].
 */
internal suspend fun eventSyncCoroutine(viewModel: StartupViewModel, event: Event) {
    val result = safeApiCall { EventFetchLambda(event, viewModel.eventRepository)() }
    val updatedEvent = result.unwrap()
    // A failed or empty fetch leaves the previous pushTokenState value untouched.
    if (updatedEvent != null) {
        viewModel.pushTokenState.value = updatedEvent
    }
}
