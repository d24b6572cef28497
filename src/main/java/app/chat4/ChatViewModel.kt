package app.chat4


import app.model2.ImageKey
import android.app.Application
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import ui.fragment.CloseBaseViewModel
import app.chat.content.ChatMessageContent
import app.chat.content.QueueItemContent
import app.chat5.ChatManager
import app.chat5.ChatMessageRepository
import app.chat5.ChatSyncCoordinator
import app.chat5.ShowService
import app.di3.AppComponent
import app.model2.Chat
import app.model2.ChatMessage
import app.model2.ImageMeta
import app.model2.QueueItem
import app.model2.Show
import com.garvizo.close.channel.sdk.CloseChannelController
import event.model.ImageType
import event.model.MessageAction
import java.util.TreeMap
import java.util.HashMap
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.chat.content.MessageContent
import app.chat2.FunctionObserverAdapter
import event.model.MessageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatViewModel(app: Application) : CloseBaseViewModel(app) {

    var chatUuid: String? = null
    var userId: Long? = null
    var chatId: Long? = null
    var isGroup: Boolean? = null
    var chatMessages: List<ChatMessage>? = null
    var queueItems: List<QueueItem>? = null
    // The image viewer's selection and scope, set from the fragment's arguments.
    var chatMessageUUID: String? = null
    var queueItemId: Long? = null
    var sticky: Boolean? = null
    var chat: Chat? = null
    var channel: Show? = null
    val chatMessageLiveData = MediatorLiveData<List<ChatMessageContent>>()
    val queueItemLiveData = MediatorLiveData<List<QueueItemContent>>()

    // Chat message items by UUID; the TreeMap keeps them sorted by key
    val chatMessageItemMap = TreeMap<String, ChatMessageContent>()

    // Ids whose images have already been requested
    val knownMessageUuids = ArrayList<String>()
    val knownQueueIds = ArrayList<Long>()

    val imageCache = HashMap<ImageKey, ImageMeta>()

    lateinit var chatMessageService: ChatMessageRepository
    lateinit var chatService: ChatManager
    lateinit var showService: ShowService
    lateinit var queueService: ChatSyncCoordinator

    /**
     * The kind 0 handler takes image lists for chat messages. The kind 1 handler takes a single
     * queue-item image.
     */
    val messageSuccessCallback: MessageUpdateHandler
    val queueSuccessCallback: MessageUpdateHandler

    // Failure callback of the image and received-mark requests: the failure is logged and the
    // lists stay as they are.
    val scope: (Throwable) -> Unit = { Log.w("ChatViewModel", "Chat image request failed", it) }

    init {
        // Services come from the shared graph. The casts fail if the graph provides other types.
        val appComponent = CloseChannelController.graph as AppComponent
        chatMessageService = appComponent.channelSessionFactory.get() as ChatMessageRepository
        chatService = appComponent.createChatRepository()
        showService = appComponent.createShowRepository()
        queueService = appComponent.channelSender.get() as ChatSyncCoordinator
        appComponent.createImageRepository()
        messageSuccessCallback = MessageUpdateHandler(this, 0)
        queueSuccessCallback = MessageUpdateHandler(this, 1)
    }

    /**
     * Rebuilds every queue item view and publishes the full list. Only photo items need an image.
     */
    internal fun refreshQueueItems() {
        val queueItemViewModels = ArrayList<QueueItemContent>()

        queueItems?.forEach{
            val itemViewModel = QueueItemContent(it)
            if(it.type == MessageAction.ADD_CHAT_MESSAGE_WITH_PHOTO)
            {
                val id = it.id
                // An id already recorded takes its image from the cache, which may still be empty
                // if loading hasn't finished.
                if(knownQueueIds.contains(id))
                {
                    itemViewModel.imageMeta = imageCache[ImageKey(ImageType.QUEUE_ITEM, id)]
                }
                else
                {
                    // The id is recorded before loading, so repeated refreshes request each image
                    // once. The load result goes to queueSuccessCallback, which caches it and
                    // refreshes again.
                    knownQueueIds.add(id)
                    queueService
                        .imageService
                        .fetchImage(ImageKey(ImageType.QUEUE_ITEM, id),queueSuccessCallback, scope)
                }
            }
            queueItemViewModels.add(itemViewModel)
        }

        queueItemLiveData.postValue(queueItemViewModels)
    }

    /**
     * Feeds the chat's image and video messages (of the sticky or the chat side, as [sticky] says)
     * and its queued photo uploads into [chatMessageLiveData] and [queueItemLiveData], re-read
     * whenever the stored messages or the queue change.
     */
    fun loadMedia() {
        val id = chatId ?: return
        val mediaMessages = chatMessageService.chatMessageDao.getChatMessages(id).map { messages ->
            messages.filter {
                (it.resolveType() == MessageType.IMAGE || it.resolveType() == MessageType.VIDEO) &&
                    (sticky == null || it.sticky == sticky)
            }
        }
        chatMessageLiveData.addSource(mediaMessages, FunctionObserverAdapter(MessageUpdateHandler(this, 2), 2))
        val queuedPhotos = queueService.queueItemDao.getQueuedChatMessages(id).map { items ->
            items.filter { it.type == MessageAction.ADD_CHAT_MESSAGE_WITH_PHOTO }
        }
        queueItemLiveData.addSource(queuedPhotos, FunctionObserverAdapter(MessageUpdateHandler(this, 3), 3))
    }

    /** Sends the fullscreen-view event of the shown message; the chat and show are read off the main thread. */
    fun trackFullscreenView(message: MessageContent, tracker: EventTracker) {
        viewModelScope.launch(Dispatchers.IO) { FullscreenViewTracker(message, this@ChatViewModel, tracker).track() }
    }
}
