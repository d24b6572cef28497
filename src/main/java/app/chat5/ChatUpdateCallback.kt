package app.chat5

import app.channel.ChannelActions
import app.model2.Chat
import kotlinx.coroutines.CoroutineScope

/** On the main thread, once the chat is stored: hands the stored chat to the callback waiting for it. */
class ChatUpdateCallback(private val callback: ChannelActions, private val chat: Chat) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(chat)
    }
}
