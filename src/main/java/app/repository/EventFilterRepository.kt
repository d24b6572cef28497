/*
 * Forwards event filter observe and save calls straight to TeamDaos, with no mapping or checks.
 */
package app.repository

import app.data.dao.TeamDaos
import app.event.model.EventFilter

class EventFilterRepository(
    private val eventFilterDao: TeamDaos
) {

    fun observeEventFilter() = eventFilterDao.observeEventFilter()

    suspend fun saveEventFilter(eventFilter: EventFilter) = eventFilterDao.saveEventFilter(eventFilter)
}
