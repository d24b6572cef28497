package app.chat5

import app.channel.ChannelActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model2.Chat
import app.model2.LocalChatState

class ChatUpdateCoroutine(private val repository: ChatManager,
                      private val chat: Chat,
                      private val callback: ChannelActions
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        repository.chatDao.createOrReplace(chat)
        // A fresh local state row keyed by the chat id accompanies every saved chat.
        repository.localChatStateDao.insert(LocalChatState(chat.id))
        // The callback is notified on Main before onChatSaved runs, so listeners see the update
        // first.
        withContext(Dispatchers.Main, ChatUpdateCallback(callback, chat))
        repository.onChatSaved(chat)
    }
}
