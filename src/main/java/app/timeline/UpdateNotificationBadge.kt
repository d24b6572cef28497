/*
 * Syncs notification timestamps and sets the badge to the unread count that comes back.
 */
package app.timeline

import app.notifications.NotificationBadge
import app.result.dataOrNull
import nu.veldezo.event_core.data.model.NotificationsUnread

class UpdateNotificationBadge(
    private val viewModel: EventViewModel,
) {
    suspend operator fun invoke() {
        val data = viewModel.notificationsRepository.syncTimestampsNow().dataOrNull as NotificationsUnread?

        data ?: return

        // This runs only when there is data, so after a failure the badge keeps its old count.
        NotificationBadge.setUnreadCount(data.count)
    }
}
