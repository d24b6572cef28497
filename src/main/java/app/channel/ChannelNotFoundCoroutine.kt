package app.channel

import com.garvizo.close.channel.sdk.CloseChannelError
import kotlinx.coroutines.CoroutineScope

/**
 * Reports on the main thread that no stored chat has the asked public id: the caller gets CHANNEL_ID_NOT_FOUND.
 */
class ChannelNotFoundCoroutine(private val onError: (CloseChannelError) -> Unit) {
    suspend fun invoke(scope: CoroutineScope) {
        onError.invoke(CloseChannelError.CHANNEL_ID_NOT_FOUND)
    }
}
