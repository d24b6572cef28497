/*
 * Marks all of the active event's notifications read on the server, then clears the unread badge.
 */
package app.repository

import event.ActiveEventHolder

class NotificationsSyncCoroutine(private val repository: app.repository.NotificationRepository) {
    suspend operator fun invoke() {
        repository.notificationApi.markAllNotificationsRead(ActiveEventHolder.currentEventId())
        // This line is reached only if the request did not throw, so a failure leaves the badge
        // count unchanged.
        app.notifications.NotificationBadge.setUnreadCount(0)
    }
}
