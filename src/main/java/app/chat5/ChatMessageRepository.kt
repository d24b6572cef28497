/*
 * Holds the chat message DAO, API facade and the services that message handling needs, and offers
 * the operations the processor and callbacks build on. These operations send new messages and
 * acknowledge received ones, inserted, updated or deleted. They also fetch images keyed by message
 * uuids and resolve per-type related items. Companion helpers evaluate a message's JSON condition,
 * render its text fields through templates, and report a receive analytics event. Several calls
 * launch work in GlobalScope on the IO dispatcher and return without waiting.
 */
package app.chat5

import android.app.Application
import app.analytics.EventTracker
import analytics.chatParams
import analytics.dateTime
import analytics.showParams
import callback.ChatMessageSource
import com.google.android.gms.measurement.internal.w1_2
import com.garnoro.close.api.facade.ChatMessageApiFacade
import com.garnoro.close.model.condition.Condition
import com.garnoro.close.model.transfer.AllMarkChatMessageUuids
import com.garnoro.close.model.transfer.ChatMessageUuid
import com.garnoro.close.utils.LogForCrashlyticsException
import events.AnalyticsEvent
import events.ChatCallTrigger
import app.chat.dao.ChatMessageDao
import app.model2.ChatMessage
import event.model.ImageType
import event.model.MessageOrigin
import app.featureflags.FeatureFlags
import app.model2.ImageKey as ImageMetaDataUuid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mark.ChatMessageMark.MarkChatMessageType
import app.chat5.QueueItemLambda as ChatMessageHandler2
import java.util.Date

/**
 * application is a plain constructor parameter and is not kept as a property.
 */
class ChatMessageRepository(
    application: Application,
    @JvmField val chatMessageDao: ChatMessageDao,
    @JvmField val chatMessageApiFacade: ChatMessageApiFacade,
    val chatService: ChatManager,
    @JvmField val imageService: ImageRepository,
    val purchasedItemCollectionService: PurchasedItemImageSync,
    val shopProductService: ShopProductRepository,
    val showService: ShowService,
    val surveyService: SurveyService,
    val timetableService: TimetableService,
    val appUserService: AppUserService,
    val smartAccessService: ChatDependencies,
    val socketService: ChatSocketState,
    val templateService: TemplateEngine,
    val conditionService: ConditionResolver,
    val tracker: EventTracker,
) {

    var syncListener: FeatureFlags? = null

    @Volatile
    var isActive: Boolean = true

    @Volatile
    var lastFetchTime: Long = 0L

    @Volatile
    var isSyncing: Boolean = false

    /**
     * Wall-clock millis of the latest send request, set by both add methods; 0 until the first
     * send.
     */
    @Volatile
    var lastSentTimeMillis: Long = 0L

    @Volatile
    var connectionState: ChatCallTrigger = ChatCallTrigger.NONE

    /**
     * The response goes to a ChatMessageHandler built with createdAt, successCallBack and the flag
     * 1, while addChatMessage passes 0; failures go straight to failureCallback.
     * lastSentTimeMillis is updated only if the facade call returns without throwing.
     */
    fun addChatMessageWithPhoto(
        id: Long,
        chatId: String?,
        body: String,
        uuid: String,
        createdAt: Date,
        successCallBack: (ChatMessage?) -> Unit,
        failureCallback: (Throwable) -> Unit,
    ) {

        // Call the API to send the message
        chatMessageApiFacade.addChatMessageWithPhoto(
            id,
            chatId,
            body,
            uuid,
            ChatMessageHandler(this, createdAt, successCallBack, 1),
            failureCallback
        )

        // Capture timestamp when message is sent
        lastSentTimeMillis = System.currentTimeMillis()
    }

    /**
     * Same flow without a body; chatId is non-null here, unlike the photo variant.
     */
    fun addChatMessage(
        id: Long,
        chatId: String,
        uuid: String,
        createdAt: Date,
        successCallBack: (ChatMessage?) -> Unit,
        failureCallback: (Throwable) -> Unit,
    ) {

        // Call the API to send the message
        chatMessageApiFacade.addChatMessage(
            id,
            chatId,
            uuid,
            ChatMessageHandler(this, createdAt, successCallBack, 0),
            failureCallback
        )

        // Capture timestamp when message is sent
        lastSentTimeMillis = System.currentTimeMillis()
    }

    /**
     * Marks nothing itself: it turns each message uuid into an image key of type name
     * "CHAT_MESSAGE" and asks imageService to fetch those images. For example, ["a", "b"] becomes
     * the keys ("CHAT_MESSAGE", "a") and ("CHAT_MESSAGE", "b").
     */
    fun markUuidsAsReceived(
        uuids: ArrayList<String>,
        successCallBack: (Any?) -> Unit,
        failureCallback: (Throwable) -> Unit,
    ) {

        val imageMetaDataUuids: ArrayList<ImageMetaDataUuid> = ArrayList(uuids.size)

        for (uuid in uuids) {
            imageMetaDataUuids.add(
                ImageMetaDataUuid(
                    ImageType.CHAT_MESSAGE.name,
                    uuid
                )
            )
        }

        imageService.fetchImages(imageMetaDataUuids, successCallBack, failureCallback)
    }

    /**
     * Acknowledges one message with source DEFAULT by putting a single-uuid list in the inserted,
     * updated or deleted slot. The slot is chosen by the mark type's ordinal (0, 1, 2); any other
     * ordinal sends an object with no slot set.
     */
    fun markChatMessageAsReceived(
        chatMessage: ChatMessage,
        markChatMessageType: MarkChatMessageType,
        failureCallback: (Throwable) -> Unit,
    ) {

        // Build chat message uuids
        val uuids = arrayListOf(ChatMessageUuid(chatMessage.uuid))

        // Setup all mark chat message uuids appropriately
        val allMarkChatMessageUuids = AllMarkChatMessageUuids()

        when (markChatMessageType.ordinal) {
            0 -> allMarkChatMessageUuids.insertedChatMessageUuids = (
                uuids
            )

            1 -> allMarkChatMessageUuids.updatedChatMessageUuids = uuids
            2 -> allMarkChatMessageUuids.deletedChatMessageUuids = uuids
        }

        // Mark messages as received
        chatMessageApiFacade.markChatMessagesAsReceived(
            allMarkChatMessageUuids,
            ChatMessageSource.DEFAULT,
            failureCallback
        )

        // Hand newly inserted messages on for local delivery
        if (markChatMessageType == MarkChatMessageType.INSERTED) {
            // Only INSERTED starts local delivery, launched on IO in GlobalScope after the
            // acknowledgement call returns, with a null third argument.
            GlobalScope.launch(Dispatchers.IO) {
                DeliverMessageCoroutine(this@ChatMessageRepository, chatMessage, null).invokeSuspend(Unit)
            }
        }
    }

    companion object {

        @JvmStatic
        fun resolveMessageItem(
            repository: ChatMessageRepository,
            incomingMessage: ChatMessage,
            insertOrUpdate: MarkChatMessageType,
            successCallBack: (Throwable) -> Unit,
            uuids: ArrayList<ChatMessageUuid>,
        ) {

            // Ordinals 6, 5, 7 and 8 fetch one related item by message uuid from, in that order,
            // the purchased-item, shop-product, survey and timetable services. Each fetch wraps
            // the message in a ChatMessageHandler2 tagged 0, 1, 2 or 3 and passes successCallBack
            // as the service's third argument. Any other type appends the uuid to uuids for the
            // caller's batch acknowledgement.
            when (incomingMessage.resolveType().ordinal) {
                6 -> {
                    val purchasedItemCollectionCallBack = ChatMessageHandler2(
                        repository,
                        incomingMessage,
                        insertOrUpdate,
                        successCallBack,
                        0
                    )

                    repository.purchasedItemCollectionService.getPurchasedItemCollection(
                        incomingMessage.uuid,
                        purchasedItemCollectionCallBack,
                        successCallBack
                    )
                }

                5 -> {
                    val shopProductCallBack = ChatMessageHandler2(
                        repository,
                        incomingMessage,
                        insertOrUpdate,
                        successCallBack,
                        1
                    )

                    repository.shopProductService.getShopProduct(
                        incomingMessage.uuid,
                        shopProductCallBack,
                        successCallBack
                    )
                }

                7 -> {
                    val purchasedItemCollectionCallBack = ChatMessageHandler2(
                        repository,
                        incomingMessage,
                        insertOrUpdate,
                        successCallBack,
                        2
                    )

                    repository.surveyService.getSurvey(
                        incomingMessage.uuid,
                        purchasedItemCollectionCallBack,
                        successCallBack
                    )
                }

                8 -> {
                    val purchasedItemCollectionCallBack = ChatMessageHandler2(
                        repository,
                        incomingMessage,
                        insertOrUpdate,
                        successCallBack,
                        3
                    )

                    repository.timetableService.getTimetable(
                        incomingMessage.uuid,
                        purchasedItemCollectionCallBack,
                        successCallBack
                    )
                }

                else -> uuids.add(ChatMessageUuid(incomingMessage.uuid))
            }
        }

        @JvmStatic
        fun isConditionMet(repository: ChatMessageRepository, message: ChatMessage): Boolean {
            // The condition is read as JSON from the message's errorText field.
            val json: String? = message.errorText

            if (json.isNullOrEmpty()) {
                // No condition => always met
                return true
            }

            // Any exception while parsing is logged and yields null, and a null condition makes
            // the check fail, so a malformed condition holds the message back.
            val condition: Condition? = try {
                ConditionResolver.createConditionAdapter().fromJson(json);
            } catch (e: Exception) {
                LogForCrashlyticsException("Error reading json for Condition", e)
                null
            }

            // resolveTemplates runs for message.chatId before isTrue is read, so the result can
            // depend on template values for that chat.
            return if (condition != null) {
                // Resolve templates in the condition's fields
                repository.conditionService.resolveTemplates(condition, message.chatId)
                condition.isTrue
            } else {
                false
            }
        }

        /**
         * Rewrites body, title, subtitle and caption in place, rendering each through
         * templateService for the message's chatId. Null fields stay null, and messages of any
         * origin other than SHOW or CHAT are left untouched.
         */
        @JvmStatic
        fun applyTemplates(repository: ChatMessageRepository, message: ChatMessage) {

            if (message.origin != MessageOrigin.SHOW &&
                message.origin != MessageOrigin.CHAT
            ) return

            val svc = repository.templateService
            val chatId = message.chatId

            message.body?.let {
                message.body = svc.render(it, chatId)
            }

            message.title?.let {
                message.title = svc.render(it, chatId)
            }

            message.subtitle?.let {
                message.subtitle = svc.render(it, chatId)
            }

            message.caption?.let {
                message.caption = svc.render(it, chatId)
            }
        }

        /**
         * Sends a MESSAGE_RECEIVE event; it returns without sending when the chat, or that chat's
         * show, is not found in the local DAOs.
         */
        @JvmStatic
        fun trackMessageReceived(repository: ChatMessageRepository, message: ChatMessage) {
            val chat = repository.chatService.chatDao.findById(message.chatId) ?: return
            val show = repository.showService.showDao.findShowById(chat.showId) ?: return

            val tracker = repository.tracker

            val event = AnalyticsEvent.MESSAGE_RECEIVE
            // Params hold show and chat fields, then the message type and origin as strings, then
            // the message time in the show's time zone.
            val params = w1_2(12).apply {
                showParams(show)
                chatParams(chat)

                l("type", "message_type", message.type.toString())
                l("origin", "message_origin", message.origin.toString())

                val publishedAt = message.messageTime
                dateTime("message", publishedAt, show.timeZone)

                val now = Date()
                // Whole seconds between messageTime and now, truncated by Long division: 90500 ms
                // gives 90, and a messageTime in the future gives a negative value.
                k((now.time - publishedAt.time) / 1000, "secondsElapsed", "seconds_elapsed")

            }

            tracker.send(event, params)
        }
    }
}
