package app.channel

import com.garvizo.close.channel.sdk.CloseChannelError
import kotlinx.coroutines.CoroutineScope

/**
 * Reports on the main thread that the chat's show is not stored: the caller gets INTERNAL_SDK_ERROR.
 */
class ShowNotFoundCoroutine(private val onError: (CloseChannelError) -> Unit) {
    suspend fun invoke(scope: CoroutineScope) {
        onError.invoke(CloseChannelError.INTERNAL_SDK_ERROR)
    }
}
