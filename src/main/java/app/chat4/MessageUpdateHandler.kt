/*
 * Routes results into ChatViewModel by a kind number fixed at construction. Kind 0 receives the
 * answer to the received-mark request and merges chat-message images. Kind 1 receives one fetched
 * queue-item image. Kind 2 observes stored media messages, and any other kind observes queued
 * photo items, both from loadMedia. Handling messages asks for images of new or changed messages,
 * and those come back through kind 0 into the same item map.
 */
package app.chat4


import app.model2.ImageKey
import app.chat.content.ChatMessageContent
import app.dispatch.CountryNameComparator
import app.model2.ChatMessage
import app.model2.ImageMeta
import app.model2.QueueItem
import event.model.ImageType
class MessageUpdateHandler(
    private val viewModel: ChatViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> handleChatMessageImages(p1 as List<ImageMeta>)
            1 -> handleQueueItemImages(p1 as ImageMeta?)
            2 -> handleChatMessages(p1 as List<ChatMessage>?)
            else -> handleQueueItems(p1 as List<QueueItem>?)
        }
    }

    private fun handleChatMessageImages(imageMetaList: List<ImageMeta>) {
        imageMetaList.forEach { imageMeta ->
            viewModel.imageCache[imageMeta.imageKey] = imageMeta
            val item = viewModel.chatMessageItemMap[imageMeta.imageKey.id]
            item?.imageMeta = imageMeta

        }
        val itemList = viewModel.chatMessageItemMap.values
        // The whole map is re-sorted and posted after each answer, so items that got no new image
        // are posted again as well.
        val newList = itemList.sortedWith(CountryNameComparator(24)).toList()
        viewModel.chatMessageLiveData.postValue(newList)
    }

    private fun handleQueueItemImages(imageMeta: ImageMeta?) {
        if (imageMeta != null) {
            viewModel.imageCache[imageMeta.imageKey] = imageMeta
        }
        viewModel.refreshQueueItems()
    }

    private fun handleChatMessages(chatMessages: List<ChatMessage>?) {
        viewModel.chatMessages = chatMessages
        val chatMessageUUIDs = ArrayList<String>()
        viewModel.chatMessages?.forEach { message ->
            val item = ChatMessageContent(message)
            val uuid = message.uuid
            // A known uuid takes its image from the cache, while an unknown one is collected for
            // the request below.
            if (viewModel.knownMessageUuids.contains(uuid)) {
                item.imageMeta = viewModel.imageCache[ImageKey(ImageType.CHAT_MESSAGE, uuid)]
            } else {
                chatMessageUUIDs.add(uuid)
            }
            val existing = viewModel.chatMessageItemMap[uuid]
            // A message whose lastModified changed since the last pass is requested again even
            // though its uuid is already known.
            if (existing != null && existing.chatMessage.lastModified != message.lastModified) {
                chatMessageUUIDs.add(uuid)
            }
            viewModel.chatMessageItemMap[uuid] = item
        }

        if (chatMessageUUIDs.isNotEmpty()) {
            viewModel.knownMessageUuids.addAll(chatMessageUUIDs)
            viewModel.chatMessageService.markUuidsAsReceived(chatMessageUUIDs, viewModel.messageSuccessCallback, viewModel.scope)
        }
    }

    private fun handleQueueItems(queueItems: List<QueueItem>?) {
        val oldIds = viewModel.queueItems?.map { it.id }
        val newIds = queueItems?.map { it.id }
        viewModel.queueItems = queueItems
        // List equality compares the ids in order, so the queue view is rebuilt only when ids are
        // added, removed or reordered, or when the list becomes or stops being null.
        if (oldIds != newIds) {
            viewModel.refreshQueueItems()
        }
    }
}
