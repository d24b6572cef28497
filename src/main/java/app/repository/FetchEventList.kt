/*
 * Requests featured updates scoped to the active event's id from the event API.
 */
package app.repository

import event.ActiveEventHolder

suspend fun EventRepository.fetchEventList() =
    eventApi.getFeaturedUpdates(ActiveEventHolder.activeEventId())
