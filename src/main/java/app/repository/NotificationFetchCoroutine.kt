/*
 * Marks one notification read on the server, sending the constructor's eventId value first and the
 * active event's id second.
 */
package app.repository

import event.ActiveEventHolder

class NotificationFetchCoroutine(private val repository: app.repository.NotificationRepository, private val eventId: Long) {
    suspend operator fun invoke() =
        this.repository.notificationApi.markNotificationRead(this.eventId, ActiveEventHolder.currentEventId())
}
