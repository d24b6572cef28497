package app.repository

import app.api.NotificationApi
import app.data.dao.EventDao

class NotificationRepository(val notificationApi: NotificationApi, val notificationsCacheDao: EventDao) {
    /**
     * Only clears cached notifications; nothing is fetched here.
     */
    suspend fun refreshNotifications() = this.notificationsCacheDao.deleteNotifications()
}
