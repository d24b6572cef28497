package app.notifications

import nu.veldezo.event_core.data.model.Notification

/**
 * The list item for a cached notification. NotificationsAdapter tells rows apart by the
 * notification's own class, so the notification itself is the item.
 */
fun Notification.castToUi(): Any = this
