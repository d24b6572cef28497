/*
 * Works through one picked-up batch of queue items strictly one at a time. Each item goes, by its
 * type, to the chat message or survey service with a success and a failure callback. Both
 * callbacks share one Semaphore, and the loop blocks on it before the next item. An item whose
 * required data is missing is logged and handed to queueItemCancelCoroutine instead. An exception
 * ends the batch without being rethrown, and the coordinator's initialized flag is always reset at
 * the end.
 */
package app.chat5


import app.model2.ImageKey
import event.model.MessageAction as QueueItemType
import app.callbacks.IndexedCallback
import app.log.SyncTag
import app.util.LazyUtils
import com.garnoro.close.utils.LogForCrashlyticsException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.Semaphore

class QueueProcessingCoroutine(private val processor: ChatSyncCoordinator) {
    suspend operator fun invoke() = process()

    suspend fun process() {
        try {
            // An empty batch returns at once, but the finally block still runs, so initialized is
            // cleared in that case too.
            val items = this.processor.queueItemDao.pickUp()
            if (items.isEmpty()) {
                return
            }
            val tag = SyncTag.value
            val message = "Processing queue items:" + items.size
            // Zero permits means each acquire waits for a release from whichever path got the
            // item. With three items, the loop waits three times on the same semaphore, once per
            // item.
            val semaphore = Semaphore(0)
            for (queueItem in items) {
                val onSuccess = IndexedCallback(queueItem, this.processor, semaphore, 14)
                // Kind 0 makes failures go to the mark-failed or retry coroutine, depending on
                // whether the failure is a server failure.
                val onFailure = QueueCallback(queueItem, this.processor, semaphore, 0)
                when (queueItem.type) {
                    QueueItemType.ADD_CHAT_MESSAGE -> {
                        val chatId = queueItem.chatId
                        val title = queueItem.title
                        val messageUuid = queueItem.uuid
                        val updatedAtOnServer = queueItem.updatedAt
                        // A text message needs both chatId and title. If either is null, the item
                        // is cancelled rather than sent, and the cancel coroutine gets the
                        // semaphore so the loop can continue.
                        if (chatId == null || title == null) {
                            LogForCrashlyticsException(
                                "QueueItem ADD_CHAT_MESSAGE - cancel - chatId:" + chatId + " - message:" + title + " - queue item " + queueItem.id
                            )
                            GlobalScope.launch(Dispatchers.Default) {
                                queueItemCancelCoroutine(queueItem, this@QueueProcessingCoroutine.processor, semaphore)
                            }
                        } else {
                            this.processor.chatMessageService.addChatMessage(
                                chatId,
                                title,
                                messageUuid,
                                updatedAtOnServer,
                                onSuccess,
                                onFailure
                            )
                        }
                    }
                    QueueItemType.ADD_CHAT_MESSAGE_WITH_PHOTO -> {
                        val chatId = queueItem.chatId
                        val title = queueItem.title
                        val messageUuid = queueItem.uuid
                        val updatedAtOnServer = queueItem.updatedAt
                        // The photo is looked up under the "QUEUE_ITEM" category with this item's
                        // id. Unlike a text message, the title may be null here, and only the chat
                        // id and the image are required.
                        val key = ImageKey("QUEUE_ITEM", queueItem.id)
                        val imageMeta = this.processor.imageService.imageMetaDao.findImageMeta(key)
                        if (chatId != null && imageMeta != null) {
                            // A missing or unreadable image file leads to the cancel path below
                            // rather than a send with no photo.
                            val base64JpegImage = LazyUtils.readBase64(imageMeta.imagePath)
                            if (base64JpegImage != null) {
                                this.processor.chatMessageService.addChatMessageWithPhoto(
                                    chatId,
                                    title,
                                    base64JpegImage,
                                    messageUuid,
                                    updatedAtOnServer,
                                    onSuccess,
                                    onFailure
                                )
                            } else {
                                LogForCrashlyticsException(
                                    "QueueItem ADD_CHAT_MESSAGE_WITH_PHOTO jpegBase64 = null - imageMeta.imagePath:" + imageMeta.imagePath + " - queue item " + queueItem.id
                                )
                                GlobalScope.launch(Dispatchers.Default) {
                                    queueItemCancelCoroutine(queueItem, this@QueueProcessingCoroutine.processor, semaphore)
                                }
                            }
                        } else {
                            LogForCrashlyticsException(
                                "QueueItem ADD_CHAT_MESSAGE_WITH_PHOTO - cancel - chatId:" + chatId + " - imageMeta:" + imageMeta + " - queue item " + queueItem.id
                            )
                            GlobalScope.launch(Dispatchers.Default) {
                                queueItemCancelCoroutine(queueItem, this@QueueProcessingCoroutine.processor, semaphore)
                            }
                        }
                    }
                    QueueItemType.ADD_SURVEY_ANSWERS -> {
                        val chatId = queueItem.chatId
                        // For this type, the chat message uuid is carried in the item's lastError
                        // field.
                        val chatMessageUuid = queueItem.lastError
                        if (chatId == null || chatMessageUuid == null) {
                            LogForCrashlyticsException(
                                "QueueItem ADD_SURVEY_ANSWERS - cancel - chatId:" + chatId + " - chatMessageUuid:" + chatMessageUuid + " - queue item " + queueItem.id
                            )
                            GlobalScope.launch(Dispatchers.Default) {
                                queueItemCancelCoroutine(queueItem, this@QueueProcessingCoroutine.processor, semaphore)
                            }
                        } else {
                            // Note the callback order here: failure comes first and success
                            // second, the reverse of the chat message calls above.
                            GlobalScope.launch(Dispatchers.Default) {
                                this@QueueProcessingCoroutine.processor.surveyService.loadSurveyAnswersLocally(
                                    chatMessageUuid,
                                    chatId,
                                    onFailure,
                                    onSuccess
                                )
                            }
                        }
                    }
                    else -> {
                        LogForCrashlyticsException("Queue item type not yet implemented " + queueItem.type)
                    }
                }
                // Wait until the item's callback has finished before taking the next one.
                semaphore.acquire()
            }
        } catch (e: Exception) {
            // Errors end the current run without being rethrown.
        } finally {
            // Runs after success, an early return or a swallowed exception alike.
            this.processor.initialized = false
        }
    }
}
