/*
 * Fetches one notifications page by key and, when it holds a paged collection, stores its
 * pagination and appends its items to the current list.
 */
package app.notifications

import app.result.dataOrNull
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.shared.data.model.PagedCollection

suspend fun NotificationsViewModel.loadPages(page: String) {
    (repository.loadNotificationsPage(page).dataOrNull as PagedCollection<Notification>?)?.let { pagedData ->
        pagination = pagedData.pagination

        // orEmpty lets the first page start from an empty list.
        notificationsMediator.value = notifications.value.orEmpty().toMutableList().apply {
            addAll(pagedData.items)
        }
    }
}
