package app.channel

import com.garvizo.close.channel.sdk.CloseChannelError
import kotlinx.coroutines.CoroutineScope

/**
 * Reports that there is no cached app user whose chat settings could be changed: the caller gets
 * INTERNAL_SDK_ERROR and nothing is saved.
 */
class UserMissingCoroutine(private val onFailure: (Any?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onFailure.invoke(CloseChannelError.INTERNAL_SDK_ERROR)
    }
}
