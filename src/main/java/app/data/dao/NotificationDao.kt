package app.data.dao

/**
 * The cached notifications of the events: [EventDao] implements it.
 */
interface NotificationDao {
    suspend fun deleteNotifications()
}
