package app.main

import app.repository.NotificationFetchCoroutine
import app.result.safeApiCall
import app.result.unwrap

/**
 * Fetch the notification with [notificationId] through
 * [StartupViewModel.notificationsRepository] and unwrap the result. The
 * notification itself is not kept.
 */
internal suspend fun eventLoadCoroutine(viewModel: StartupViewModel, notificationId: Long) {
    // The result is unwrapped but discarded, so this call matters only for its side effects on the
    // repository.
    val result = safeApiCall {
        NotificationFetchCoroutine(viewModel.notificationsRepository, notificationId)()
    }
    result.unwrap()
}
