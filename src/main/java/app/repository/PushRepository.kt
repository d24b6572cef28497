package app.repository

import app.api.PushTokenApi
import app.config.SportFacebookConfig

/**
 * Holds only dependencies; the suspend calls are extension functions that use pushTokenApi.
 */
class PushRepository(
    val pushTokenApi: PushTokenApi,
    val configBridge: SportFacebookConfig
) {
}
