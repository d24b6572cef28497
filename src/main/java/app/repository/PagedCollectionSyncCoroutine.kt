/*
 * Loads the active event's notifications from the API, stores the page items as a
 * NotificationsCache entry for that event inside a Room write transaction, and returns the whole
 * page.
 */
package app.repository

import androidx.room.CoroutinesRoom
import app.event.model.NotificationsCache
import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.shared.data.model.PagedCollection
import app.data.dao.EventDatabaseCallable

class PagedCollectionSyncCoroutine constructor(
    private val notificationRepo: NotificationRepository
) : suspend () -> PagedCollection<Notification> {

    override suspend fun invoke(): PagedCollection<Notification> {
        val api = notificationRepo.notificationApi
        // The cast checks only the PagedCollection class, not its item type; any other response
        // class fails here with ClassCastException.
        val page = api.getNotifications(ActiveEventHolder.currentEventId()) as PagedCollection<Notification>

        val cacheItem = NotificationsCache(ActiveEventHolder.currentEventId(), page.items)
        val dao = notificationRepo.notificationsCacheDao
        CoroutinesRoom.execute(dao.database, true, EventDatabaseCallable(21, dao, cacheItem))

        return page
    }
}
