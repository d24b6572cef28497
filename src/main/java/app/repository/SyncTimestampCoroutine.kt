/*
 * Marks all notifications of the active event as read and returns the API's response unchanged.
 */
package app.repository

import event.ActiveEventHolder

class SyncTimestampCoroutine(
    private val notificationRepo: NotificationRepository
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val api = notificationRepo.notificationApi
        return api.markAllNotificationsRead(ActiveEventHolder.currentEventId())
    }
}
