package app.chat

import android.app.Application
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.chat.content.CarouselChatMessageContent
import app.chat.content.ChatContent
import app.chat.content.ChatMessageContent
import app.chat.content.ChatMessageSenderData
import app.chat.content.MessageContent
import app.chat.content.QueueItemContent
import app.chat.content.ShowHeaderMessageContent
import app.chat.dao.UserDao
import app.chat3.ChatWithState
import app.chat3.PurchasedItemCollectionFull
import app.chat3.ShopProductFull
import app.chat3.SurveyFull
import app.chat3.TimetableFull
import app.chat5.AppUserService
import app.chat5.ChatDependencies
import app.chat5.ChatManager
import app.chat5.ChatMessageDeleteSync
import app.chat5.ChatMessageProcessor
import app.chat5.ChatMessageRepository
import app.chat5.ChatSocketState
import app.chat5.ChatSyncCoordinator
import app.chat5.ShowService
import app.chat5.SurveyService
import app.chat5.UserServices
import app.di3.AppComponent
import app.dispatch.CountryNameComparator
import app.failure.Failure
import app.model2.ChatMessage
import app.model2.ImageKey
import app.model2.ImageMeta
import app.model2.QueueItem
import app.model2.Show
import app.model2.SurveyAnswer
import app.model2.User
import com.garnoro.close.api.facade.UserApiFacade
import com.garvizo.close.channel.sdk.CloseChannelController
import event.model.ChatPresenceState
import event.model.ImageType
import event.model.MessageAction
import event.model.MessageOrigin
import event.model.MessageType
import locationstate.LocationPermissionState
import event.model.QuestionType
import event.model.SurveyStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.NotificationSource
import ui.fragment.CloseBaseViewModel

/**
 * View model of the chat screen. It keeps the chat, its messages (split into the chat tab and the
 * show's info tab), the queued messages, and the shop products, surveys, purchased collections,
 * timetables, users and images the messages refer to, and rebuilds the shown items whenever one of
 * them changes. The data arrives through [ChatStateUpdater] and [ChatImageCallback].
 */
class ChatViewModel(app: Application) : CloseBaseViewModel(app) {

    var chatId: Long? = null
    var shouldSendStorageValues = false

    val chatService: ChatManager
    val chatMessageService: ChatMessageRepository
    val showService: ShowService
    val queueService: ChatSyncCoordinator
    val surveyService: SurveyService
    val appUserService: AppUserService
    val userService: UserServices
    val permissionService: ChatDependencies
    val socketService: ChatSocketState

    // What the fragment shows.
    val chatContent = MediatorLiveData<ChatContent?>()
    val chatMessages = MediatorLiveData<List<ChatMessageContent>>()
    val infoItems = MutableLiveData<List<MessageContent>>()
    val queuedChatMessages = MutableLiveData<List<QueueItemContent>>()
    val locationPermissionState = MutableLiveData<LocationPermissionState>()
    val removedMessages = MutableLiveData<List<ChatMessage>>()
    val chatPresenceState = MutableLiveData<ChatPresenceState>()
    val socketConnected = MediatorLiveData<Boolean>()

    // The loaded state.
    var chatWithLocalState: ChatWithState? = null
    var showData: Show? = null
    var sourceMessages: List<ChatMessage>? = null
    var queueItems: List<QueueItem>? = null
    var isFirstLoad = false
    private var itemsObserved = false
    var isChatVisible = false
        private set
    var currentPage = 0
        private set

    val showHeader = ShowHeaderMessageContent()

    // Message contents by message uuid, for the chat tab and for the info tab.
    val chatMessageContentMap = HashMap<String, ChatMessageContent>()
    val infoMessageContentMap = HashMap<String, ChatMessageContent>()

    // What the messages refer to, by chat message uuid (users by id, images by key).
    val collectionMap = HashMap<String, PurchasedItemCollectionFull>()
    val productMap = HashMap<String, ShopProductFull>()
    val surveyMap = HashMap<String, SurveyFull>()
    val timetableMap = HashMap<String, TimetableFull>()
    val userMap = HashMap<Long, User>()
    val imageMetaMap = HashMap<ImageKey, ImageMeta>()

    // Answers being edited, by survey message uuid and question id.
    val surveyAnswers = HashMap<String, HashMap<Long, ArrayList<SurveyAnswer>>>()

    // Ids already asked for, so each is requested once.
    val pendingIds = HashSet<Long>()
    val requestedUserIds = HashSet<Long>()
    private val requestedImageKeys = HashSet<ImageKey>()
    private val requestedMessageUuids = HashSet<String>()

    val failureCallback: (Failure) -> Unit = { Log.w(TAG, "Chat request failed: $it") }
    private val imageFailureCallback: (Exception) -> Unit = { Log.w(TAG, "Chat image request failed", it) }
    val messagesFailureCallback = ChatStateUpdater(this, 8)
    val pollingCallback = ChatStateUpdater(this, 7)
    val chatSuccessCallback: (ImageKey, ImageMeta?) -> Unit = ChatImageCallback(this, 1)
    val userSuccessCallback: (ImageKey, ImageMeta?) -> Unit = ChatImageCallback(this, 2)
    val chatFailureCallback: (ImageKey, Failure) -> Unit = ChatImageCallback(this, 0)

    val currentUserId: Long?
        get() = appUserService.cachedAppUser?.userId

    init {
        // Every service comes from the chat SDK's graph, which must be built before this view model.
        val appComponent = CloseChannelController.graph as AppComponent
        chatService = appComponent.createChatRepository()
        chatMessageService = appComponent.channelSessionFactory.get() as ChatMessageRepository
        showService = appComponent.createShowRepository()
        queueService = appComponent.channelSender.get() as ChatSyncCoordinator
        surveyService = queueService.surveyService
        appUserService = appComponent.appUserService
        userService = UserServices(
            appComponent.surveyDataSource.get() as UserDao,
            appComponent.createImageRepository(),
            appComponent.surveyApiFacade.get() as UserApiFacade
        )
        permissionService = chatMessageService.smartAccessService
        socketService = chatMessageService.socketService
    }

    fun onChatLoaded(chatWithState: ChatWithState?) {
        ChatStateUpdater(this, 9).invoke(chatWithState)
        val presenceState = chatWithState?.localChatState?.chatPresenceState
        if (presenceState != null && presenceState != chatPresenceState.value) {
            chatPresenceState.value = presenceState
        }
    }

    fun onChatMessagesLoaded(messages: List<ChatMessage>?) {
        // The items the chat's messages refer to are observed from the first load on.
        val loadedChatId = chatId
        if (!itemsObserved && loadedChatId != null) {
            itemsObserved = true
            observeMessageItems(loadedChatId)
        }
        ChatStateUpdater(this, 10).invoke(messages ?: emptyList<ChatMessage>())
    }

    fun onQueuedMessagesLoaded(items: List<QueueItem>?) {
        ChatStateUpdater(this, 11).invoke(items)
    }

    fun handleSocketConnectedChange(isConnected: Boolean) {
        socketConnected.value = isConnected
    }

    fun setChatVisible(isVisible: Boolean) {
        isChatVisible = isVisible
    }

    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    /**
     * Called by the chat poller every 100 ms: fetches the chat's messages when the last fetch is
     * older than the poll interval and none is running. The fetched messages are stored, and the
     * stored list then reaches [onChatMessagesLoaded].
     */
    fun scheduleChatMessagesFetch() {
        val chatId = chatId ?: return
        val service = chatMessageService
        val now = System.currentTimeMillis()
        if (service.isSyncing || now - service.lastFetchTime < CHAT_MESSAGES_POLL_INTERVAL_MS) {
            return
        }
        service.isSyncing = true
        service.lastFetchTime = now
        service.chatMessageApiFacade.getChatMessages(chatId, { allChatMessages ->
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    allChatMessages.chatMessages?.takeIf { it.isNotEmpty() }?.let {
                        ChatMessageProcessor(it, service, messagesFailureCallback).invoke()
                    }
                    allChatMessages.updatedChatMessages?.forEach { service.chatMessageDao.update(it) }
                    allChatMessages.deletedChatMessages?.takeIf { it.isNotEmpty() }?.let {
                        ChatMessageDeleteSync(it, service, messagesFailureCallback).syncDeletedMessages()
                    }
                } finally {
                    service.isSyncing = false
                }
            }
        }, { failure ->
            service.isSyncing = false
            messagesFailureCallback(failure)
        })
    }

    /** Loads the given users from the store; the ones found go to the user map and the shown items. */
    fun loadUsers(userIds: List<Long>) {
        requestedUserIds.addAll(userIds)
        val userDao = userService.userDao
        viewModelScope.launch(Dispatchers.IO) {
            val users = userIds.mapNotNull { userDao.findById(it) }
            withContext(Dispatchers.Main) {
                ChatStateUpdater(this@ChatViewModel, 4).invoke(users)
            }
        }
    }

    /** Publishes the chat with its show and cover image once both are loaded. */
    fun updateShowCover() {
        val chatWithState = chatWithLocalState ?: return
        val show = showData ?: return
        val content = ChatContent(chatWithState, show)
        content.imageMeta = imageMetaMap[ImageKey(ImageType.SHOW_COVER, show.id)]
        chatContent.value = content
    }

    /** Refreshes the info tab header (the show and its background image) and republishes the info tab. */
    fun updateShowHeader() {
        val show = showData
        showHeader.show = show
        showHeader.imageMeta = show?.let { imageMetaMap[ImageKey(ImageType.SHOW_BACKGROUND, it.id)] }
        infoItems.value = infoItemsWithHeader()
    }

    /** Rebuilds the queued messages; photo items get their image, which is requested once when missing. */
    fun updateQueueItems() {
        val contents = queueItems.orEmpty().map { queueItem ->
            val content = QueueItemContent(queueItem)
            if (queueItem.type == MessageAction.ADD_CHAT_MESSAGE_WITH_PHOTO) {
                val imageKey = ImageKey(ImageType.QUEUE_ITEM, queueItem.id)
                content.imageMeta = imageMetaMap[imageKey]
                if (content.imageMeta == null && requestedImageKeys.add(imageKey)) {
                    queueService.imageService.fetchImage(imageKey, ChatStateUpdater(this, 6), imageFailureCallback)
                }
            }
            content
        }
        queuedChatMessages.value = contents
    }

    /**
     * Rebuilds the message contents from the loaded messages: show messages go to the info tab and
     * the others to the chat tab, each with what it refers to. Images of messages not seen before
     * are requested when the messages are marked as received.
     */
    fun refreshChatItems() {
        val messages = sourceMessages ?: return
        val newUuids = ArrayList<String>()
        for (message in messages) {
            val contentMap = if (message.origin == MessageOrigin.SHOW) infoMessageContentMap else chatMessageContentMap
            val existing = contentMap[message.uuid]
            val content = if (existing != null && existing.chatMessage.lastModified == message.lastModified) {
                existing
            } else {
                ChatMessageContent(message)
            }
            val uuid = message.uuid
            content.imageMeta = imageMetaMap[ImageKey(ImageType.CHAT_MESSAGE, uuid)]
            content.senderData = userMap[message.fromUserId]?.let { user ->
                ChatMessageSenderData(user.nickname, imageMetaMap[ImageKey(ImageType.USER_PROFILE, user.id)])
            }
            content.webPage = surveyMap[uuid]
            content.ticketCollection = collectionMap[uuid]
            content.items = collectionMap[uuid]?.purchasedItems
            content.shopProductFull = productMap[uuid]
            content.timetable = timetableMap[uuid]
            contentMap[uuid] = content
            if (requestedMessageUuids.add(uuid)) {
                newUuids.add(uuid)
            }
        }
        if (newUuids.isNotEmpty()) {
            chatMessageService.markUuidsAsReceived(newUuids, ChatStateUpdater(this, 5), messagesFailureCallback)
        }
        refreshGroupedMessages(false)
        infoItems.value = infoItemsWithHeader()
    }

    /** Publishes the chat tab in message order; hidden messages are left out unless [includeHidden]. */
    fun refreshGroupedMessages(includeHidden: Boolean) {
        chatMessages.value = chatMessageContentMap.values
            .filter { includeHidden || !it.hidden }
            .sortedWith(CountryNameComparator)
    }

    /**
     * Orders the info messages and joins each run of two or more image messages of one sender into
     * one carousel item. Hidden messages are left out.
     */
    fun groupCarouselMessagesUseCase(contents: Collection<ChatMessageContent>): List<MessageContent> {
        val grouped = ArrayList<MessageContent>()
        var run = ArrayList<ChatMessageContent>()
        fun closeRun() {
            if (run.size > 1) {
                grouped.add(CarouselChatMessageContent(run[0]).also { it.contents.addAll(run) })
            } else {
                grouped.addAll(run)
            }
            run = ArrayList()
        }
        for (content in contents.filter { !it.hidden }.sortedWith(CountryNameComparator)) {
            val isImage = content.chatMessage.resolveType() == MessageType.IMAGE
            if (!isImage || (run.isNotEmpty() && run[0].chatMessage.fromUserId != content.chatMessage.fromUserId)) {
                closeRun()
            }
            if (isImage) {
                run.add(content)
            } else {
                grouped.add(content)
            }
        }
        closeRun()
        return grouped
    }

    private fun infoItemsWithHeader(): List<MessageContent> =
        groupCarouselMessagesUseCase(infoMessageContentMap.values)
            .sortedWith(CountryNameComparator)
            .toMutableList()
            .also { it.add(0, showHeader) }

    /** The answer being edited for the question, else the answer the user already sent for it. */
    fun findAnswer(chatMessageUuid: String, questionId: Long, chatId: Long?): SurveyAnswer? {
        surveyAnswers[chatMessageUuid]?.get(questionId)?.firstOrNull()?.let { return it }
        return surveyMap[chatMessageUuid]?.userSurveyAnswers?.firstOrNull {
            it.surveyQuestionId == questionId && (chatId == null || it.chatId == chatId)
        }
    }

    /**
     * Sets the answer to a question to [value] and returns all edited answers of the survey. An option of
     * a BUTTONS question is taken back when it is already picked, else added to the picked ones (in place
     * of the one pick of a question with maximumValue 1). A new survey becomes FILLED once every question
     * has an answer.
     */
    fun updateAnswer(surveyFull: SurveyFull, questionId: Long, value: String): ArrayList<SurveyAnswer>? {
        val chatId = chatId ?: return null
        val answersByQuestion = surveyAnswers.getOrPut(surveyFull.survey.chatMessageUuid) { HashMap() }
        val answer = SurveyAnswer(questionId, chatId)
        answer.valueString = value
        val question = surveyFull.questions.firstOrNull { it.surveyQuestion.surveyQuestionId == questionId }?.surveyQuestion
        val isOption = question?.questionType() == QuestionType.BUTTONS
        val picked = answersByQuestion[questionId].orEmpty()
        answersByQuestion[questionId] = when {
            isOption && picked.any { it.valueString == value } -> ArrayList(picked.filter { it.valueString != value })
            isOption && question!!.maximumValue > 1 -> ArrayList(picked + answer)
            else -> arrayListOf(answer)
        }
        val allAnswered = surveyFull.questions.all { question ->
            question.surveyQuestion.questionType == QuestionType.UNSUPPORTED.name ||
                answersByQuestion[question.surveyQuestion.surveyQuestionId]?.isNotEmpty() == true
        }
        if (surveyFull.survey.status == SurveyStatus.NEW && allAnswered) {
            surveyFull.survey.status = SurveyStatus.FILLED
        }
        return buildSurveyAnswers(surveyFull, answersByQuestion, chatId)
    }

    /** The edited answers of the survey in question order, each for [chatId]; empty values are left out. */
    fun buildSurveyAnswers(
        surveyFull: SurveyFull,
        answersByQuestion: HashMap<Long, ArrayList<SurveyAnswer>>,
        chatId: Long
    ): ArrayList<SurveyAnswer> {
        val answers = ArrayList<SurveyAnswer>()
        for (question in surveyFull.questions) {
            val questionId = question.surveyQuestion.surveyQuestionId
            answersByQuestion[questionId]?.forEach { answer ->
                if (answer.valueInt != null || !answer.valueString.isNullOrEmpty()) {
                    answers.add(SurveyAnswer(answer.surveyAnswerId, questionId, chatId, answer.valueInt, answer.valueString))
                }
            }
        }
        return answers
    }

    /** Logs that the chat was opened from a notification (see [NotificationOpenTracker]). */
    suspend fun trackNotificationRedirect(chatId: Long, source: NotificationSource, tracker: EventTracker) =
        coroutineScope { NotificationOpenTracker(this@ChatViewModel, chatId, source, tracker).invoke(this) }

    companion object {
        private const val TAG = "ChatViewModel"

        // Least time between two fetches of the chat's messages by the poller.
        private const val CHAT_MESSAGES_POLL_INTERVAL_MS = 5000L
    }
}
