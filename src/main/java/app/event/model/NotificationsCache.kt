package app.event.model

import nu.veldezo.event_core.data.model.Notification

/**
 * Data class for caching notifications.
 *
 * @param eventId The ID of the event.
 * @param notifications The List of notifications
 */
data class NotificationsCache(val eventId: Long, val notifications: List<Notification>)
