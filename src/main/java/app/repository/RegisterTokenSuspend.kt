/*
 * Sends the same registration body as pushTokenSaveCoroutine but discards whatever the API
 * returns.
 */
package app.repository

suspend fun PushRepository.registerTokenSuspend(token: String) {
    pushTokenApi.registerPushToken(
        mapOf(
            "token" to token,
            "device" to "android",
            "app" to "example_event"
        )
    )
}
