/*
 * Downloads one event's details by id, stores them through the event DAO, then returns them
 * unchanged.
 */
package app.repository

import app.data.dao.insertEvent
import nu.veldezo.event_core.data.model.Event

suspend fun EventRepository.loadEventAndNotify(eventId: Long): Event {
    val response = eventApi.getEventDetails(eventId)

    eventDao.insertEvent(response)

    return response
}
