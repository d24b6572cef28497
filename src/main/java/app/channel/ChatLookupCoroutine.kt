/*
 * Finds a chat and its show in the local database and reports the outcome on the main dispatcher.
 * The chat is looked up by public id; without one, the chat with the highest id is taken. A chat
 * found with its show goes to callback as ChatContent. Each miss goes to onError through a
 * coroutine chosen by which lookup failed.
 */
package app.channel

import app.chat.content.ChatContent
import app.chat3.ChatWithState
import com.garvizo.close.channel.sdk.CloseChannelError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatLookupCoroutine(private val publicId: String?, private val repo: ChannelMapper, val callback: Function1<ChatContent, Unit>, private val onError: Function1<CloseChannelError, Unit>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val mgr = repo.chatService
        val dao = mgr.chatDao
        // without a public id the chat with the highest id is used
        val chatWithState: ChatWithState? = if (publicId != null) {
            dao.findChatWithStateByPublicId(publicId)
        } else {
            // maxByOrNull gives null on an empty list, which leads to NoChannelCoroutine below.
            dao.getAllChatsWithState().maxByOrNull { it.chat.id }
        }
        if (chatWithState != null) {
            val show = repo.showService.showDao.findShowById(chatWithState.chat.showId)
            if (show != null) {
                val content = ChatContent(chatWithState, show)
                withContext(Dispatchers.Main) { InvokeCallbackCoroutine(callback, content).invoke(this) }
            } else {
                withContext(Dispatchers.Main) { ShowNotFoundCoroutine(onError).invoke(this) }
            }
        } else {
            if (publicId != null) {
                withContext(Dispatchers.Main) { ChannelNotFoundCoroutine(onError).invoke(this) }
            } else {
                withContext(Dispatchers.Main) { NoChannelCoroutine(onError).invoke(this) }
            }
        }
    }
}
