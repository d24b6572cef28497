/*
 * Turns a push message's JSON payload into a LivePassing using the push service's Moshi instance.
 * It returns null instead of throwing when the payload cannot be parsed, and it logs the failure.
 */
package app.push

import app.logging.Log2
import java.util.concurrent.CancellationException
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.feature.push.PushMessageService

/**
 * Parses the data payload of a push message into a [LivePassing] instance.
 */
internal class LivePassingParser(
    private val pushService: PushMessageService,
    private val payload: String,
) {

    suspend fun parse(): LivePassing? {
        return try {
            // With lenient parsing, some JSON that strict parsing would reject is still accepted.
            pushService.moshi.adapter(LivePassing::class.java).lenient().fromJson(payload)
        } catch (ex: Exception) {
            // Cancellation is rethrown so that coroutine cancellation still propagates.
            if (ex is CancellationException) throw ex
            Log2.e(ex, "Parsing of push message contents failed for class %s", LivePassing::class.java.name)
            null
        }
    }

}
