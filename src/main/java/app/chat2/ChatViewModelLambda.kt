/*
 * Serves as three different callbacks for ChatViewModel, picked by kind. The default kind
 * publishes message content and, for non-null content, chains the chat lookup to show observation.
 * Kind 1 records the chat and returns its show's LiveData for switchMap, and kind 0 stores each
 * show in resultLiveData.
 */
package app.chat2

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import app.chat.content.ChatMessageContent
import app.model2.Chat
import app.model2.Show

class ChatViewModelLambda(
    private val owner: ChatViewModel,
    private val kind: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                owner.resultLiveData.value = p1 as Show
                Unit
            }

            1 -> (p1 as Chat).also { owner.chat = it }.let { owner.showService.showDao.observeShowById(it.showId) }

            else -> {
                val content = p1 as ChatMessageContent?
                owner.chatMessageLiveData.value = content
                if (content != null) {
                    // switchMap drops the previous show source whenever the chat emits again, so a
                    // changed showId is followed.
                    val showSource = owner.chatService.chatDao.getChat(content.chatMessage.chatId)
                        .switchMap(ChatViewModelLambda(owner, kind = 1) as (Chat) -> LiveData<Show>)
                    owner.resultLiveData.addSource(
                        showSource,
                        FunctionObserverAdapter(ChatViewModelLambda(owner, kind = 0), kind = 0)
                    )
                }
                Unit
            }
        }
    }
}
