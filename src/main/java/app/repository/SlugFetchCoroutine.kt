/*
 * Marks one notification as read for the active event. itemId must parse as a Long, or toLong
 * throws NumberFormatException before any request is made.
 */
package app.repository

import event.ActiveEventHolder

class SlugFetchCoroutine constructor(
    private val notificationRepo: NotificationRepository,
    private val itemId: String
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val api = notificationRepo.notificationApi
        return api.markNotificationRead(itemId.toLong(), ActiveEventHolder.currentEventId())
    }
}
