package app.channel

import com.garvizo.close.channel.sdk.CloseChannelError
import kotlinx.coroutines.CoroutineScope

/**
 * Reports on the main thread that no chat is stored at all: the caller gets NO_CHANNEL_AVAILABLE.
 */
class NoChannelCoroutine(private val onError: (CloseChannelError) -> Unit) {
    suspend fun invoke(scope: CoroutineScope) {
        onError.invoke(CloseChannelError.NO_CHANNEL_AVAILABLE)
    }
}
