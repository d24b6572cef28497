package app.repository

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
}
