package app.chat5

import android.app.Application
import android.net.Uri
import app.chat.dao.ChatDao
import app.chat.dao.ChatMessageDao
import app.chat.dao.ChatStateDao
import app.model2.Chat
import app.race.ui.ContextUtils
import callbacks.ResultCallbacks
import com.garnoro.close.api.facade.ChatApiFacade
import app.dispatch4.DispatchingCallback
import prefs.SharedPrefsUtil as PreferenceUtils
import app.failure.Failure
import app.model2.Show
import app.model2.ChatMessage
import app.model2.LocalChatState
import event.model.MessageOrigin
import app.channel.ChannelActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChatManager(val application: Application, val chatDao: ChatDao, val chatApiFacade: ChatApiFacade,
                                            @JvmField val localChatStateDao: ChatStateDao, val chatMessageDao: ChatMessageDao, val purchasedItemCollectionService: PurchasedItemImageSync, val imageService: ImageRepository)  {


    /**
     * Given a chat, this function will grab a deep link that came with this app instance, and pass it over to the server
     */
    /** Joins a new chat of this show on the server; the joined chat goes to [onSuccess]. */
    fun addChatAndJoin(show: Show, onSuccess: ChannelActions, onFailure: (Failure) -> Unit) {
        chatApiFacade.addChatAndJoin(show.id, { chat ->
            // The joined chat is stored (with a fresh local state) before the caller gets it.
            GlobalScope.launch(Dispatchers.IO) { ChatUpdateCoroutine(this@ChatManager, chat, onSuccess).invoke(this) }
        }, onFailure)
    }

    /** A chat was stored: the deep link this install came with goes to the server for it. */
    fun onChatSaved(chat: Chat) = applyChatDeepLink(chat)

    /**
     * Counts a received message as unread in its chat's local state: a show message in the info
     * tab, any other in the chat tab. The app user's own messages do not count.
     */
    fun updateChatUnreadState(chatMessage: ChatMessage) {
        if (chatMessage.origin == MessageOrigin.APP_USER) return
        val state = localChatStateDao.findChatStateByChatId(chatMessage.chatId) ?: LocalChatState(chatMessage.chatId)
        localChatStateDao.saveChatState(
            if (chatMessage.origin == MessageOrigin.SHOW) state.copy(unreadInfoMessages = state.unreadInfoMessages + 1)
            else state.copy(unreadChatMessages = state.unreadChatMessages + 1)
        )
    }

    fun applyChatDeepLink(chat: Chat) {
        // The stored value is a raw query string such as "ctm_a=1&x=2". It is put behind a
        // placeholder URL only so that Uri can split its parameters.
        val cmd = "com.garnoro.close.DEEPLINK_QUERY"
        val s = PreferenceUtils.getPreferences(application).getString(cmd, null)
        var links: LinkedHashMap<String, String>? = null
        if (ContextUtils.isNotEmpty(s)) {
            val uri = Uri.parse("http://some/url?$s")
            val params = HashMap<String, String>()
            for (key in uri.queryParameterNames) {
                val value = uri.getQueryParameter(key)
                // Uri.getQueryParameter returns the first value, and it is null for keys with no
                // value. Those keys are dropped.
                if (value != null) {
                    params[key] = value
                }
            }
            links = LinkedHashMap()
            for ((key, value) in params) {
                // Only keys starting with "ctm_", in any letter case, are passed on. In the
                // example above, only ctm_a=1 is sent.
                if (key.startsWith("ctm_", true)) {
                    links[key] = value
                }
            }
        }

        // The server call is skipped when there is no stored query or when no ctm_ keys remain.
        if (links != null && links.isNotEmpty()) {
            chatApiFacade.setShowFlowStorageValues(
                chat.id, chat.showId, links,
                { PreferenceUtils.getPreferences(application).edit().remove(cmd).apply() },
                ResultCallbacks.storageCallback
            )
        }
    }
}
