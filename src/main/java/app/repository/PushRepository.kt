package app.repository

import app.api.PushTokenApi
import app.config.SportFacebookConfig
import app.data.network.Resource
import network.fetchResource

/**
 * Holds only dependencies; the suspend calls are extension functions that use pushTokenApi.
 */
class PushRepository(
    val pushTokenApi: PushTokenApi,
    val configBridge: SportFacebookConfig
) {
    /**
     * Sends the push token to the server; the Resource holds the server response or the error.
     */
    suspend fun savePushToken(token: String): Resource = fetchResource { pushTokenSaveCoroutine(token) }
}
