/*
 * Registers a push token with fixed device and app fields and returns the API's raw response.
 */
package app.repository

suspend fun PushRepository.pushTokenSaveCoroutine(token: String): Any {
    return pushTokenApi.registerPushToken(
        mapOf(
            "token" to token,
            "device" to "android",
            "app" to "example_event"
        )
    )
}
