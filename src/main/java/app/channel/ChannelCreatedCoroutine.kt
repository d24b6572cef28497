package app.channel

import app.model2.Chat
import app.model2.Show
import kotlinx.coroutines.CoroutineScope

/**
 * Runs on the main thread once the joined chat's publisher and show are stored: hands the caller
 * the new channel.
 */
class ChannelCreatedCoroutine(
    private val repo: ChannelMapper,
    private val chat: Chat?,
    private val show: Show,
    private val onComplete: Function1<Any?, Unit>
) {
    suspend fun invoke(scope: CoroutineScope) {
        chat?.let { onComplete.invoke(ChannelMapper.toChannel(repo, it, show)) }
    }
}
