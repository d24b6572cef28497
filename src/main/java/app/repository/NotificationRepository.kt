package app.repository

import app.data.dao.insertNotificationsCache
import app.event.model.NotificationsCache
import app.data.network.Resource
import event.ActiveEventHolder
import network.fetchResource
import app.api.NotificationApi
import app.data.dao.EventDao

class NotificationRepository(val notificationApi: NotificationApi, val notificationsCacheDao: EventDao) {
    /**
     * Only clears cached notifications; nothing is fetched here.
     */
    suspend fun refreshNotifications() = this.notificationsCacheDao.deleteNotifications()

    /**
     * Fetches the unread count of the active event's notifications now.
     */
    suspend fun syncTimestampsNow(): Resource = fetchResource { notificationApi.getUnreadNotifications(ActiveEventHolder.currentEventId()) }

    /** Fetches a further page of notifications by its link; the resource carries the page or the error. */
    suspend fun loadNotificationsPage(url: String): Resource = fetchResource { notificationApi.getNotificationsPage(url) }

    /**
     * Fetches the first page of the active event's notifications and caches its items; the
     * resource carries the page (with its pagination) or the error.
     */
    suspend fun loadPagedNotifications(): Resource = fetchResource {
        val eventId = ActiveEventHolder.currentEventId()
        notificationApi.getNotifications(eventId).also { page ->
            notificationsCacheDao.insertNotificationsCache(NotificationsCache(eventId, page.items))
        }
    }
}
