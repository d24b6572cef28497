/*
 * Sends a new push token to the server through the push token repository and logs the outcome.
 */
package app.push

import app.logging.Log2
import app.settings2.AppPreferences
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
        // The token is sent only for a logged-in user or when a stored unique identifier exists;
        // otherwise nothing happens.
        if (AppPreferences.isLoggedIn() || AppPreferences.shouldBackupPreferences.getString("unique_identifier", null) != null) {
            val response = pushService.pushTokenRepository.savePushToken(token)
            // Statuses other than SUCCESS and ERROR log nothing.
            when (response.status) {
                Status.SUCCESS -> Log2.d("Push token successfully sent to server")
                Status.ERROR -> {
                    // The error's text is used first, then its string resource, then "Unknown".
                    val errorMessage =
                        response.error?.let { it.message ?: (it.messageRes?.let { m -> pushService.getString(m) }) } ?: "Unknown"
                    Log2.e("Push token failed sending to server with message: $errorMessage")
                }
            }
        }
    }

}
