package app.push

import app.session.UserSession
import nu.veldezo.event_core.feature.push.PushMessageService
import nu.veldezo.shared.data.network.Status

/**
 * Uploads the current push token to the server.
 */
internal class PushTokenUploader(
    private val pushService: PushMessageService,
    private val token: String,
) {

    suspend fun upload() {
        // Uploads only for a logged-in user or when a unique identifier is stored; otherwise the
        // token is dropped silently.
        if (UserSession.isLoggedIn() || UserSession.shouldBackupPreferences.getString("unique_identifier", null) != null) {
            val response = pushService.pushTokenRepository.savePushToken(token)
            when (response.status) {
                Status.SUCCESS -> Gi.b_2.a.b("Push token successfully sent to server")
                Status.ERROR -> {
                    val errorMessage =
                        response.error?.let { it.message ?: (it.messageRes?.let { m -> pushService.getString(m) }) } ?: "Unknown"
                    Gi.b_2.a.e("Push token failed sending to server with message: $errorMessage")
                }
            }
        }
    }

}
