package app.timeline

import app.repository.SyncTimestampCoroutine

class UpdateNotificationBadge(
    private val viewModel: EventViewModel,
) {
    suspend operator fun invoke() {
        val data = safeApiCall {
            app.repository.SyncTimestampCoroutine()
        }.resourceData

        // The badge is left unchanged when the fetch returns no data.
        data ?: return

        NotificationBadge.update(data.count)
    }
}
