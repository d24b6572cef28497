/*
 * Runs a two-page chat screen: page 0 holds an info list and page 1 a chat list, each a
 * RecyclerView whose adapter reads one of the two display lists kept here. onViewCreated injects
 * services, reads the arguments, builds both adapters and subscribes to the view model's LiveData
 * streams. Each stream lands in its own update method, which edits its display list in place and
 * sends matching fine-grained adapter notifications. A ChatPollerThread is started whenever the
 * fragment becomes visible and interrupted when it is hidden or the user is removed. Survey,
 * viewer and URL callbacks from the adapters come back through this class, which saves changes on
 * IO coroutines and reports analytics events.
 */
package com.garnoro.close.ui.chat


import app.chat.MessageAdapterType
import analytics.Tracker
import analytics.TrackingParams
import analytics.addChatParams
import analytics.addDateParams
import analytics.addShowParams
import analytics.messageParams
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import ui.fragment.CloseBaseFragment
import app.chat.ChatAnalyticsTracker
import chatcore.ChatItemAnimator
import app.chat.ChatMessageAdapter
import app.chat.ChatPagerAdapter
import app.chat.ChatViewModel
import chatfragment.ChatPollerThread
import app.chat.helpers.ChatScrollListener
import chatfragment.InfoScrollListener
import chatfragment.MainPagerPageChangeListener
import com.bumptech.glide.Priority
import com.bumptech.glide.signature.ObjectKey
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.chat.viewer.ImageViewerActivity
import com.garnoro.close.ui.chat.viewer.PurchasesViewerActivity
import com.garnoro.close.ui.chat.viewer.TicketViewerActivity
import com.garnoro.close.ui.chat.viewer.VideoViewerActivity
import com.garnoro.close.utils.LogForCrashlyticsException
import com.garvizo.close.channel.sdk.CloseChannelController
import app.chat.content.ChatContent
import app.chat.content.MessageContent as ChatMessageContent
import content.Group
import content.Message
import content.MessageBundle
import content.NavigationPath
import app.chat.content.QueueItemContent
import content.ShowHeader
import app.chat.content.UserContactInfo
import app.binding3.HomeScreenBinding
import chat.ChatMessageDetailSheet
import event.model.ChatPresenceState
import event.model.ChatTab
import event.model.MessageOrigin
import event.model.MessageType
import enums.PermissionAnswer
import event.model.PurchasedItemType
import event.model.QuestionType
import event.model.SurveyStatus
import events.ChatCallTrigger
import events.TrackingEvent
import extensions.hideView
import extensions.preferences
import extensions.showView
import glide.GlideApp
import keyboard.hideKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locationstate.LocationPermissionState
import app.model2.Chat
import app.model2.ChatMessage
import app.model2.LocalChatState
import app.model2.QueueItem
import app.model2.Show
import app.model2.SurveyAnswer
import app.model2.SurveyQuestion
import notification.NotificationSource
import app.util.VisibleItemsHelper
import app.chat3.SurveyFull
import app.featureflags.FeatureFlags
import app.chat5.CryptoHelper
import app.chat5.AppUserService
import app.chat5.TemplateEngine
import viewholders.VisibilityAwareViewHolder
import java.net.URLDecoder
import java.util.Date
import java.util.TreeSet
import kotlin.math.roundToInt

/**
 * The display lists are handed to the adapters at construction and are only ever edited in place
 * here. Each edit is therefore followed by the notify call for the same index, so the adapter's
 * picture of the rows stays in step with the list.
 */
open class ChatFragment : CloseBaseFragment(), ChatMessageCallback {

    /**
     * Set in onCreateView and nulled in onDestroyView; binding uses !! on it, so any view access
     * outside that window throws.
     */
    private var _binding: HomeScreenBinding? = null
    val binding get() = _binding!!

    /**
     * Filled by CloseChannelController.graph.inject at the start of onViewCreated; reading any of
     * these four before that call throws UninitializedPropertyAccessException.
     */
    internal lateinit var appUserService: AppUserService
    internal lateinit var encryptionService: CryptoHelper
    internal lateinit var remoteConfig: FeatureFlags
    internal lateinit var templateService: TemplateEngine

    /**
     * Chat and show currently rendered, replaced by updateChatContent; chatId comes from the
     * arguments in onViewCreated and is what viewer intents and survey lookups carry.
     */
    internal var chat: Chat? = null
    internal var chatId: Long? = null
    internal var show: Show? = null
    internal var userContentList: List<UserContactInfo>? = null

    // Used to track if the chat has been loaded once, to only trigger start logic once
    private var chatIsLoadedAndStarted = false

    /**
     * Created in onViewCreated only when a context is available; most methods here use them
     * without a check, so they assume onViewCreated has already run.
     */
    private lateinit var chatMessageAdapter: ChatMessageAdapter
    private lateinit var infoMessageAdapter: ChatMessageAdapter

    /**
     * True while updateChatMessages applies a batch; chatMessagePositionIsLoaded checks it so
     * older messages are not prepended in the middle of that batch.
     */
    private var chatMessagesAreUpdated = false
    /**
     * Last seen height of chatLayout; any different height, such as after the keyboard opens,
     * triggers a scroll to the last message.
     */
    private var chatScrollHeight = 0

    /**
     * Created in onViewCreated with a provider that reads the show and chat fields at call time,
     * so it sees values set later by updateChatContent.
     */
    lateinit var chatTracker: ChatAnalyticsTracker

    /**
     * Cached result of the cover brightness scan in updateStatusBarAppearance; null means not
     * computed yet, so the scan is tried again until a ShowHeader with a cover is present.
     */
    private var eventSpaceShowHeaderIsDark: Boolean? = null
    var eventSpaceShowHeaderIsVisible = true

    /**
     * Reset by redirectDirectly and set by followNavigationPath once the ticket target is found,
     * so a path is acted on only once even though followNavigationPath runs on every info update.
     */
    private var hasFollowedNavigationPath = false
    private var isChatMessageTextTyped = false
    private var isChatNavigationReadyToDisplay = false
    var isKeyboardVisible = false

    @JvmField
    var isScrolledByUser = false
    @JvmField
    var isUserDragging = false

    /**
     * Last value seen from viewModel.socketConnected; stays null until the first emission.
     */
    var lastIsSocketConnectedState: Boolean? = null
    private var localChatState: LocalChatState? = null
    private var navigationPath: NavigationPath? = null

    /**
     * Number of chat messages currently displayed in the chat list
     */
    private var numberOfMessageDisplayed = 0
    /**
     * Guard for chatMessagePositionIsLoaded: true from scheduling a page of older messages until
     * the posted block has run, so only one page loads at a time.
     */
    private var olderMessagesAreAdded = false

    /**
     * Assigned in onFragmentVisible and interrupted in onFragmentHidden and when presence becomes
     * REMOVED.
     */
    private var pollerThread: Thread? = null

    lateinit var recyclerViewPositionTracker: VisibleItemsHelper

    /**
     * One-shot source for analytics; trackNotificationRedirect reports it and then clears it
     * together with its argument.
     */
    private var redirectFromNotificationSource: NotificationSource? = null

    /**
     * Pixel values read from dimension resources in onViewCreated; scrollSmoothThreshold is the
     * largest remaining distance that scrollToBottom still animates.
     */
    @JvmField
    var scrollByUserThreshold: Int = 0
    private var scrollSmoothThreshold: Int = 0

    /**
     * Header colors taken from the arguments when present, otherwise computed when a new chat
     * arrives; a null color leaves that part of the header untouched by updateHeaderColors.
     */
    private var showBackgroundColor: Int? = null
    private var showForegroundColor: Int? = null

    var viewModel: ChatViewModel? = null

    /**
     * Rows of the chat page in display order, passed to chatMessageAdapter; it holds Message rows
     * (including Group and MessageBundle) and QueueItemContent placeholders for items still being
     * sent.
     */
    private val displayChatMessageList = ArrayList<ChatMessageContent>()

    // Sorted set of received chat messages
    private val chatMessageSet = TreeSet<ChatMessage>()

    /**
     * Ids of queue items already appended by updateQueuedChatMessages; a later emission of the
     * same id updates the row in place instead of appending a second one. Entries are never
     * removed.
     */
    private val previouslyQueuedChatMessageList = ArrayList<Long>()

    // --- Displayed list of messages in Info Space
    private val displayInfoMessageList = ArrayList<ChatMessageContent>()

    private val constraintWithPlusIcon = ConstraintSet()
    private val constraintWithoutPlusIcon = ConstraintSet()

    /**
     * Called with an info adapter position when that row becomes visible; forwards it to
     * trackVisibleItem.
     */
    val onItemBecomeVisibleListener: (Int) -> Unit = { position -> trackVisibleItem(position) }

    /**
     * Read from the ARGS_DISPLAY_* arguments with true as default; they show or hide the chat
     * header and the info space back button in onViewCreated.
     */
    private var displayChatHeader = true
    var displayInfoSpaceBackButton = true

    /**
     * One-shot suppression of the next auto-scroll: the survey handlers set it to false, and
     * scrollToBottomIfNotScrolledByUser skips one scroll and sets it back to true.
     */
    private var shouldScrollOnNextContentUpdate = true

    /**
     * Registered on the main pager and also called directly by displayTab.
     */
    private val mainPagerOnPageChangeListener = MainPagerPageChangeListener(this)

    companion object {
        // Argument keys read in onViewCreated and updateChatContent.
        const val ARGS_DISPLAY_CHAT_HEADER = "ARGS_DISPLAY_CHAT_HEADER"
        const val ARGS_DISPLAY_INFO_SPACE_BACK_BUTTON = "ARGS_DISPLAY_INFO_SPACE_BACK_BUTTON"
        const val ARGS_KEY_CHAT_ID = "ARGS_KEY_CHAT_ID"
        const val ARGS_KEY_IS_NEW_CHAT = "ARGS_KEY_IS_NEW_CHAT"
        const val ARGS_KEY_NAVIGATION_PATH = "ARGS_KEY_NAVIGATION_PATH"
        const val ARGS_KEY_PAYMENT_RESULT_CODE = "ARGS_KEY_PAYMENT_RESULT_CODE"
        const val ARGS_KEY_REDIRECT_FROM_NOTIFICATION_SOURCE = "ARGS_KEY_REDIRECT_FROM_NOTIFICATION_SOURCE"
        const val ARGS_KEY_SHOULD_GO_TO_INFO_SPACE = "ARGS_KEY_SHOULD_GO_TO_INFO_SPACE"
        const val ARGS_KEY_SHOULD_SEND_STORAGE_VALUES = "ARGS_KEY_SHOULD_SEND_STORAGE_VALUES"
        const val ARGS_SHOW_BACKGROUND_COLOR = "ARGS_SHOW_BACKGROUND_COLOR"
        const val ARGS_SHOW_TEXT_COLOR = "ARGS_SHOW_TEXT_COLOR"

        private const val CHAT_MESSAGES_POLLING_FOR_INTERVAL_TIME_MS = 100L

        // Of these request codes, only REQUEST_SHARE_LINK is matched in onActivityResult here.
        private const val REQUEST_TAKE_CHAT_PHOTO = 1
        private const val REQUEST_TAKE_CHAT_PHOTO_CAMERA_API = 2
        private const val REQUEST_CODE_CHOOSE_FROM_GALLERY = 3
        private const val REQUEST_SHARE_LINK = 4

        private const val TAG = "ChatFragment"

        // Tab used when neither a navigation path, an argument nor the saved local chat state
        // picks one.
        private val DEFAULT_TAB = ChatTab.INFO_TAB
    }

    /**
     * The video viewer opens before the view model check, so it opens even without a view model;
     * the flag step then sets the lowest bit of autoPlayFlags and saves the message on an IO
     * coroutine. A null message does nothing.
     */
    fun autoPlayVideoForChatMessage(chatMessage: ChatMessage?) {
        if (chatMessage == null) {
            return
        }
        goToVideoViewer(chatMessage)
        val viewModel = viewModel ?: return
        chatMessage.autoPlayFlags = chatMessage.autoPlayFlags or 1
        val chatMessageService = viewModel.chatMessageService
        GlobalScope.launch(Dispatchers.IO) { chatMessageService.updateChatMessage(chatMessage) }
    }

    /**
     * REMOVED shows the removed banner, flags both adapters and interrupts the poller; JOINED only
     * reverses the banner and flags and does not restart polling, which happens in
     * onFragmentVisible. Both adapters are fully rebound so every row is redrawn with the new
     * flag.
     */
    fun chatPresenceStateUpdated(state: ChatPresenceState) {
        when (state) {
            ChatPresenceState.JOINED -> {
                binding.removedFromChatMessage.visibility = View.GONE
                chatMessageAdapter.isUserRemovedFromChat = false
                infoMessageAdapter.isUserRemovedFromChat = false
            }
            ChatPresenceState.REMOVED -> {
                binding.removedFromChatMessage.visibility = View.VISIBLE
                chatMessageAdapter.isUserRemovedFromChat = true
                infoMessageAdapter.isUserRemovedFromChat = true
                pollerThread?.interrupt()
            }
        }
        chatMessageAdapter.notifyDataSetChanged()
        infoMessageAdapter.notifyDataSetChanged()
    }

    /**
     * Each removed message is taken out of chatMessageSet first, because removeMessageAt prunes a
     * Group's members by checking which of them are still in that set. The info list is searched
     * before the chat list, and a message removed from the info list is not looked for in the chat
     * list.
     */
    fun processRemovedMessages(removedMessages: List<ChatMessage>) {
        for (removedMessage in removedMessages) {
            chatMessageSet.removeAll { it.uuid == removedMessage.uuid }
            val infoIndex = displayInfoMessageList.indexOfFirst { isRemovedMessage(it, removedMessage) }
            // Read before removal: a Group stays in the list with fewer members and gets a change
            // notification, while a plain Message row is deleted and gets a removal notification.
            val infoIsGroup = displayInfoMessageList.getOrNull(infoIndex) is Group
            if (infoIndex != -1 && removeMessageAt(displayInfoMessageList, infoIndex)) {
                if (infoIsGroup) {
                    infoMessageAdapter.notifyItemChanged(infoIndex)
                } else {
                    infoMessageAdapter.notifyItemRemoved(infoIndex)
                }
                continue
            }
            val chatIndex = displayChatMessageList.indexOfFirst { isRemovedMessage(it, removedMessage) }
            val chatIsGroup = displayChatMessageList.getOrNull(chatIndex) is Group
            if (chatIndex != -1 && removeMessageAt(displayChatMessageList, chatIndex)) {
                if (chatIsGroup) {
                    chatMessageAdapter.notifyItemChanged(chatIndex)
                } else {
                    chatMessageAdapter.notifyItemRemoved(chatIndex)
                }
            }
        }
    }

    /**
     * Only URLs whose path starts with /app are handled: a path /app/chat/42/info splits into "",
     * "app", "chat", "42", "info", so segments[1] is "app". A parse failure or any other path
     * leaves the method without effect.
     */
    fun redirectDirectly(url: String) {
        val newNavigationPath: NavigationPath? = try {
            val path = Uri.parse(url).path
            if (path != null) {
                val segments = path.split("/")
                if (segments.size > 1 && segments[1] == "app") {
                    NavigationPath(path)
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        if (newNavigationPath != null) {
            // A path without a chat segment is ignored. The chat segment may be the literal
            // current, this chat's numeric id, its publicId, or an encrypted id; an encrypted id
            // that fails to decrypt or decrypts to another publicId makes the method return
            // without navigating.
            val chatSegment = if (newNavigationPath.segment(2) == "chat") newNavigationPath.segment(3) else null
            if (chatSegment != null) {
                val currentSegment = if (newNavigationPath.segment(2) == "chat") newNavigationPath.segment(3) else null
                if (currentSegment != "current") {
                    val isCurrentChatId = Regex("\\d+").matches(chatSegment) &&
                        chatSegment == chat?.id.toString()
                    if (!isCurrentChatId && chatSegment != chat?.publicId) {
                        val decodedChatSegment = URLDecoder.decode(chatSegment, "UTF-8")
                        // Maps the URL-safe Base64 characters - and _ back to + and / so the value
                        // uses the standard alphabet before decrypting.
                        val encryptedChatId = decodedChatSegment.replace("-", "+").replace("_", "/")
                        val encryptionService = encryptionService
                        val decryptedChatId =
                            CryptoHelper.decrypt(encryptedChatId, encryptionService.getOrCreateKey()) ?: return
                        if (decryptedChatId != chat?.publicId) {
                            return
                        }
                    }
                }
                // Storing the path and clearing the followed flag lets followNavigationPath act on
                // it again; an open sheet with the tag used for the payment result sheet in
                // onViewCreated is removed first.
                navigationPath = newNavigationPath
                hasFollowedNavigationPath = false
                val detailFragment = parentFragmentManager.findFragmentByTag("ChatMessageDetailFragment")
                if (detailFragment != null) {
                    parentFragmentManager.beginTransaction().remove(detailFragment).commit()
                }
                followNavigationPath()
                return
            }
        }
    }

    /**
     * True only for messages flagged openUrlInApp with an http or https URL that does not end in
     * .pdf; an https URL ending in /menu.pdf returns false, as does any other scheme.
     */
    fun shouldOpenUrlInApp(chatMessage: ChatMessage, url: String): Boolean {
        return chatMessage.openUrlInApp &&
            (url.startsWith("http://") || url.startsWith("https://")) &&
            !url.endsWith(".pdf")
    }

    /**
     * position is the 0-based info adapter position and is reported 1-based with the list size, so
     * the third of ten items is sent as 3 of 10. The event needs show, chat and app user, but the
     * view holder is told it became visible either way; a position with no bound holder gives null
     * and is skipped by the is check.
     */
    fun trackVisibleItem(position: Int) {
        val item = infoMessageAdapter.items[position]
        val chatMessage = if (item is Message) item.chatMessage else null
        val chatTracker = chatTracker
        val itemPosition = position + 1
        val numberOfItems = infoMessageAdapter.items.size
        val (trackedShow, trackedChat) = chatTracker.showAndChatProvider()
        if (trackedShow != null && trackedChat != null && chatTracker.appUser != null) {
            val analyticsTracker = chatTracker.tracker!!
            val params = TrackingParams().params
            addShowParams(params, trackedShow)
            addChatParams(params, trackedChat)
            if (chatMessage != null) {
                params.l("type", "message_type", chatMessage.type)
                params.l("origin", "message_origin", chatMessage.origin.toString())
                val carouselName = chatMessage.carouselName
                if (carouselName != null) {
                    params.l("carouselName", "carousel_name", carouselName)
                }
            }
            params.i(itemPosition, "position", "position")
            params.i(numberOfItems, "numberOfItems", "number_of_items")
            analyticsTracker.track(TrackingEvent.INFO_ITEM_DISPLAYED, params)
        }
        val viewHolder = binding.infoRecyclerView.findViewHolderForAdapterPosition(position)
        if (viewHolder is VisibilityAwareViewHolder) {
            viewHolder.onBecameVisible()
        }
    }

    /**
     * Runs on every chatContent emission. Show, user content, header title and cover refresh each
     * time; colors and start logic run only when the chat object changed, and the start logic only
     * the first time it does.
     */
    fun updateChatContent(chatContent: ChatContent?) {
        val show = chatContent?.show
        this.show = show
        userContentList = chatContent?.userContentList
        val showName = show?.name
        if (showName != null) {
            binding.chatHeaderShowName.text = showName
        }
        val context = context
        if (context != null) {
            val coverView = binding.chatHeaderCoverView
            val cover = chatContent?.cover
            val priority = Priority.HIGH
            // The signature is part of Glide's cache key, so a new cover signature reloads the
            // image even when localPath is unchanged.
            if (cover != null) {
                GlideApp.with(context)
                    .load(cover.localPath)
                    .signature(ObjectKey(cover.signature))
                    .priority(priority)
                    .into(coverView)
            }
        }
        // Compared before localChatState is overwritten; when the saved state changed, the current
        // pager page is pushed back to the view model at the end.
        val localChatStateIsUnchanged = localChatState == chatContent?.chatWithLocalState?.localChatState
        localChatState = chatContent?.chatWithLocalState?.localChatState
        if (chat != chatContent?.chatWithLocalState?.chat) {
            chat = chatContent?.chatWithLocalState?.chat
            val currentShow = this.show
            if (currentShow != null) {
                val ctx = getContext()
                if (ctx != null) {
                    showBackgroundColor = com.google.common.util.concurrent.b_2.e(ctx, currentShow)
                    val color = com.google.common.util.concurrent.b_2.e(ctx, currentShow)
                    // Perceived brightness of the show color decides between white and black text
                    val brightness =
                        Color.blue(color) * 0.114 + (Color.green(color) * 0.587 + Color.red(color) * 0.299)
                    // Pure red gives 76.2, or 0.3 of 255, so text turns white; yellow gives about
                    // 226, or 0.89, so text turns black.
                    showForegroundColor = if (brightness / 255 <= 0.5) Color.WHITE else Color.BLACK
                }
            }
            updateHeaderColors()
            // On first load the CHAT_START event and the screen view are sent, then the starting
            // tab is chosen: a chat navigation path with info or chat at segment 4 wins, then the
            // ARGS_KEY_SHOULD_GO_TO_INFO_SPACE argument, then the saved selectedTab, then
            // DEFAULT_TAB.
            if (!chatIsLoadedAndStarted) {
                val startedShow = this.show
                val startedChat = chat
                if (startedShow != null && startedChat != null) {
                    val analyticsTracker = tracker!!
                    val params = TrackingParams().params
                    addShowParams(params, startedShow)
                    addChatParams(params, startedChat)
                    analyticsTracker.track(TrackingEvent.CHAT_START, params)
                    tracker!!.trackScreen(startedShow, startedChat, "chat")
                }
                val arguments = arguments
                // containsKey is needed because getBoolean returns false for a missing key, which
                // would look the same as an explicit request for the chat tab.
                val shouldGoToInfoSpace: Boolean? =
                    if (arguments != null && arguments.containsKey(ARGS_KEY_SHOULD_GO_TO_INFO_SPACE)) {
                        arguments.getBoolean(ARGS_KEY_SHOULD_GO_TO_INFO_SPACE)
                    } else {
                        null
                    }
                val currentLocalChatState = localChatState
                val currentNavigationPath = navigationPath
                displayTab(
                    when {
                        currentNavigationPath != null && currentNavigationPath.segment(2) == "chat" &&
                            currentNavigationPath.segment(4) == "info" -> ChatTab.INFO_TAB
                        currentNavigationPath != null && currentNavigationPath.segment(2) == "chat" &&
                            currentNavigationPath.segment(4) == "chat" -> ChatTab.CHAT_TAB
                        shouldGoToInfoSpace == true -> ChatTab.INFO_TAB
                        shouldGoToInfoSpace == false -> ChatTab.CHAT_TAB
                        else -> currentLocalChatState?.selectedTab ?: DEFAULT_TAB
                    }
                )
                // Set even when show or chat was null and no start event was sent, so the start
                // logic never repeats while this fragment instance lives.
                chatIsLoadedAndStarted = true
            }
        }
        if (!localChatStateIsUnchanged) {
            viewModel?.setCurrentPage(binding.mainPager.currentItem)
        }
    }

    /**
     * Merges a chat messages emission into the display list. Only the last
     * max(numberOfMessageDisplayed, 50) messages are considered: with 30 rows shown the last 50
     * are merged, with 120 shown the last 120. Each one either updates its existing row, replaces
     * its queued placeholder or is inserted by sortTime, and the list then scrolls down unless the
     * user scrolled away.
     */
    fun updateChatMessages(chatMessages: List<Message>?) {
        if (!chatMessages.isNullOrEmpty()) {
            chatMessagesAreUpdated = true
            val recyclerView = binding.chatRecyclerView
            recyclerView.height
            recyclerView.paddingTop
            recyclerView.paddingBottom
            recyclerView.computeVerticalScrollRange()
            recyclerView.computeVerticalScrollOffset()
            // Every emitted message also goes into chatMessageSet, which processRemovedMessages
            // and removeMessageAt use to tell which messages still exist.
            chatMessageSet.addAll(chatMessages.map { it.chatMessage })
            val lastShowMessage = chatMessageSet.lastOrNull { it.origin == MessageOrigin.SHOW }
            val chatAdapter = chatMessageAdapter
            for (message in chatMessages.takeLast(numberOfMessageDisplayed.coerceAtLeast(50))) {
                val uuid = message.chatMessage.uuid
                // Groups are matched by carouselName, so a changed carousel replaces its existing
                // row; other messages are matched by uuid against Message rows.
                val oldIndex = if (message is Group) {
                    displayChatMessageList.indexOfFirst {
                        it is Group && it.chatMessage.carouselName == message.chatMessage.carouselName
                    }
                } else {
                    indexOfChatMessage(uuid)
                }
                if (oldIndex > -1) {
                    val oldMessage = displayChatMessageList[oldIndex]
                    if (message != oldMessage) {
                        // A survey that was already answered is not reset by a new version of it
                        val keepOldSurvey = oldMessage is Message &&
                            oldMessage.webPage?.survey() != null &&
                            oldMessage.webPage?.survey()?.status != SurveyStatus.NEW &&
                            message.webPage?.survey()?.status == SurveyStatus.NEW
                        if (!keepOldSurvey) {
                            displayChatMessageList[oldIndex] = message.duplicateMessage()
                            chatMessageAdapter.notifyItemChanged(oldIndex)
                        }
                    }
                } else {
                    val chatMessage = message.chatMessage
                    // A message sent by the app user can arrive while its queued placeholder is
                    // still shown; that placeholder is found through queueItem.chatMessageUuid and
                    // replaced in place instead of adding a second row.
                    val indexOfSameQueuedItem = if (chatMessage.origin == MessageOrigin.APP_USER) {
                        displayChatMessageList.indexOfFirst {
                            it is QueueItemContent && it.queueItem.chatMessageUuid == chatMessage.uuid
                        }
                    } else {
                        -1
                    }
                    if (indexOfSameQueuedItem <= -1) {
                        // The new row goes before the first later Message or the first later
                        // queued item, whichever comes first, and is appended if neither exists.
                        // With rows M(sortTime 10), M(30), Q(created 40), a message at 35 finds no
                        // later Message, takes queue index 2 and lands before Q; one at 20 takes
                        // index 1, before M(30).
                        var insertIndex = displayChatMessageList.indexOfFirst {
                            it is Message && it.chatMessage.sortTime > chatMessage.sortTime
                        }
                        val queuedIndex = displayChatMessageList.indexOfFirst {
                            it is QueueItemContent && it.queueItem.createdAt.time > chatMessage.sortTime
                        }
                        if (insertIndex <= -1 || queuedIndex != -1 && insertIndex >= queuedIndex) {
                            insertIndex = if (queuedIndex > -1) queuedIndex else -1
                        }
                        if (insertIndex > -1) {
                            displayChatMessageList.add(insertIndex, message.duplicateMessage())
                        } else {
                            displayChatMessageList.add(message.duplicateMessage())
                            insertIndex = displayChatMessageList.lastIndex
                        }
                        if (insertIndex > -1) {
                            chatMessageAdapter.notifyItemInserted(insertIndex)
                            val previousIndex = insertIndex - 1
                            if (previousIndex >= 0) {
                                chatMessageAdapter.notifyItemChanged(previousIndex)
                            }
                        }
                        // numberOfMessageDisplayed counts rows added here, so it grows past 50 as
                        // messages arrive and widens the window taken at the top of this loop.
                        numberOfMessageDisplayed++
                    } else {
                        val queuedItem = displayChatMessageList[indexOfSameQueuedItem]
                        if (queuedItem is QueueItemContent) {
                            // The placeholder is attached before duplicateMessage is called, so
                            // the duplicate is made from a message already carrying its queue
                            // item.
                            message.queueItemContent = queuedItem
                        }
                        displayChatMessageList[indexOfSameQueuedItem] = message.duplicateMessage()
                        numberOfMessageDisplayed++
                        chatMessageAdapter.notifyItemChanged(indexOfSameQueuedItem)
                        val previousIndex = indexOfSameQueuedItem - 1
                        if (previousIndex >= 0) {
                            chatMessageAdapter.notifyItemChanged(previousIndex)
                        }
                    }
                }
                // A bundle stands in for its other messages: rows of those messages, matched by
                // uuid apart from the bundle's own, are removed and the displayed count drops by
                // one for each.
                if (message is MessageBundle) {
                    val bundledUuids = message.messages
                        .filter { it.chatMessage.uuid != uuid }
                        .map { it.chatMessage.uuid }
                    val bundledItems = displayChatMessageList.filter {
                        it is Message && bundledUuids.contains(it.chatMessage.uuid)
                    }
                    for (bundledItem in bundledItems) {
                        val index = displayChatMessageList.indexOf(bundledItem)
                        displayChatMessageList.removeAt(index)
                        chatMessageAdapter.notifyItemRemoved(index)
                        numberOfMessageDisplayed--
                    }
                }
            }
            // chatMessagesAreUpdated is cleared only after the scroll request, so the
            // older-message loader stays off for the whole batch.
            scrollToBottomIfNotScrolledByUser()
            chatMessagesAreUpdated = false
        }
    }

    /**
     * Merges info items by identity: a Group by carouselName, a Message by uuid, the single
     * ShowHeader by type, and any other type is compared with index 0. A changed match is
     * replaced; a new item is inserted before the first item with a larger sortKey or appended.
     */
    fun updateInfoItems(infoItems: List<ChatMessageContent>?) {
        if (!infoItems.isNullOrEmpty()) {
            val size = displayInfoMessageList.size
            for (item in infoItems) {
                val oldIndex = when (item) {
                    is Group -> displayInfoMessageList.indexOfFirst {
                        it is Group && it.chatMessage.carouselName == item.chatMessage.carouselName
                    }
                    is Message -> indexOfInfoMessage(item.chatMessage.uuid)
                    is ShowHeader -> displayInfoMessageList.indexOfFirst { it is ShowHeader }
                    else -> 0
                }
                if (oldIndex > -1) {
                    if (item != displayInfoMessageList[oldIndex]) {
                        displayInfoMessageList[oldIndex] = item.duplicate()
                        infoMessageAdapter.notifyItemChanged(oldIndex)
                    }
                    continue
                }
                // With sortKeys 1, 4, 9, a new item with 5 gets newIndex 2, between 4 and 9; one
                // with 12 finds none and is appended.
                val newIndex = displayInfoMessageList.indexOfFirst { it.sortKey() > item.sortKey() }
                if (newIndex >= 0) {
                    displayInfoMessageList.add(newIndex, item.duplicate())
                    infoMessageAdapter.notifyItemInserted(newIndex)
                    continue
                }
                displayInfoMessageList.add(item.duplicate())
                infoMessageAdapter.notifyItemInserted(displayInfoMessageList.lastIndex)
            }
            // When the list started empty, a full refresh follows the per-item inserts.
            if (size == 0) {
                infoMessageAdapter.notifyDataSetChanged()
            }
            // Both run after every non-empty merge: the status bar check reads the ShowHeader at
            // index 0, and a pending navigation path may point at a ticket that only now arrived.
            updateStatusBarAppearance()
            followNavigationPath()
        }
    }

    /**
     * Acts only on REQUEST. With permission granted it only syncs the stored app user to YES for
     * both location answers. Otherwise it records NO, stamps the request date and asks the system
     * again, through a rationale dialog first when Android says one should be shown. Without a
     * context or an app user nothing happens.
     */
    fun updateLocationPermissionState(state: LocationPermissionState, viewModel: ChatViewModel) {
        if (state == LocationPermissionState.REQUEST) {
            val permissionService = viewModel.permissionService
            val context = context ?: return
            val permissionResult =
                ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION")
            val userService = permissionService.appUserService
            if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                val appUser = userService.appUser
                if (appUser != null) {
                    if (appUser.locationPermission != PermissionAnswer.YES ||
                        appUser.preciseLocationPermission != PermissionAnswer.YES
                    ) {
                        appUser.locationPermission = PermissionAnswer.YES
                        appUser.preciseLocationPermission = PermissionAnswer.YES
                        userService.saveAppUser(appUser, context)
                        return
                    }
                }
            } else {
                val appUser = userService.appUser
                if (appUser != null) {
                    if (appUser.locationPermission != PermissionAnswer.NO ||
                        appUser.preciseLocationPermission != PermissionAnswer.NO
                    ) {
                        appUser.locationPermission = PermissionAnswer.NO
                        appUser.preciseLocationPermission = PermissionAnswer.NO
                        userService.saveAppUser(appUser, context)
                    }
                    // The request date is set and sent through updateAppUser on every denied
                    // request, even when saveAppUser was skipped because both answers were already
                    // NO.
                    appUser.locationPermissionRequestDate = Date()
                    userService.updateAppUser(appUser) { }
                    if (shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                        val builder = AlertDialog.Builder(getContext())
                        builder.setMessage(R.string.location_allow_message)
                        builder.setPositiveButton(R.string.dialog_continue) { _, _ ->
                            requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION"), 3)
                        }
                        builder.setNegativeButton(R.string.dialog_cancel) { dialog, _ -> dialog.dismiss() }
                        builder.create().show()
                        return
                    }
                    requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION"), 3)
                    return
                }
            }
        }
    }

    /**
     * New queue item ids are appended at the end and the list always scrolls down, whatever the
     * user's scroll state. Known ids are updated in place; if updateChatMessages has already
     * replaced the placeholder with the real message, no row with that id is left and the update
     * is dropped.
     */
    fun updateQueuedChatMessages(queuedItems: List<QueueItemContent>?) {
        if (!queuedItems.isNullOrEmpty()) {
            for (queuedItem in queuedItems) {
                val queueItemId = queuedItem.queueItem.id
                if (!previouslyQueuedChatMessageList.contains(queueItemId)) {
                    displayChatMessageList.add(queuedItem)
                    chatMessageAdapter.notifyItemInserted(displayChatMessageList.lastIndex)
                    previouslyQueuedChatMessageList.add(queueItemId)
                    scrollToBottom()
                    continue
                }
                val oldIndex = displayChatMessageList.indexOfFirst {
                    it is QueueItemContent && it.queueItem.id == queueItemId
                }
                if (oldIndex > -1) {
                    if (queuedItem != displayChatMessageList[oldIndex]) {
                        displayChatMessageList[oldIndex] = queuedItem
                        chatMessageAdapter.notifyItemChanged(oldIndex)
                    }
                }
            }
        }
    }

    /**
     * Joins this question's answers with commas, taking intValue over stringValue: an int 3
     * followed by a string "b" gives "3,b". A null list or no matching answer gives an empty
     * string.
     */
    private fun answersToString(surveyAnswers: ArrayList<SurveyAnswer>?, questionId: Long): String {
        if (surveyAnswers != null) {
            var value = ""
            for (answer in surveyAnswers) {
                if (answer.questionId == questionId) {
                    val intValue = answer.intValue
                    val answerValue = if (intValue != null) intValue.toString() else answer.stringValue
                    if (value != "") {
                        value = "$value,$answerValue"
                        continue
                    }
                    value = answerValue.toString()
                }
            }
            return value
        }
        return ""
    }

    /**
     * Returns the first answer to this question that carries an intValue; answers with only a
     * string value are skipped.
     */
    private fun findAnswerWithIntValue(surveyAnswers: List<SurveyAnswer>?, question: SurveyQuestion): SurveyAnswer? {
        if (surveyAnswers != null) {
            for (answer in surveyAnswers) {
                if (answer.questionId == question.id && answer.intValue != null) {
                    return answer
                }
            }
        }
        return null
    }

    /**
     * A Group matches when any of its members matches, checked recursively; rows of other types
     * never match.
     */
    fun isRemovedMessage(content: ChatMessageContent, removedMessage: ChatMessage): Boolean {
        return when (content) {
            is Group -> content.messages.any { isRemovedMessage(it, removedMessage) }
            is Message -> content.chatMessage.uuid == removedMessage.uuid
            else -> false
        }
    }

    /**
     * Marks the survey CHANGED and saves it on an IO coroutine; without a view model nothing is
     * saved, but the row is still rebound.
     */
    internal fun changeSurvey(surveyFull: SurveyFull, position: Int) {
        val viewModel = viewModel
        if (viewModel != null) {
            surveyFull.survey().status = SurveyStatus.CHANGED
            val surveyService = viewModel.surveyService
            GlobalScope.launch(Dispatchers.IO) { surveyService.saveSurvey(surveyFull) }
        }
        val chatAdapter = chatMessageAdapter
        // notifyItemChanged throws IllegalStateException while RecyclerView is computing a layout
        // or scrolling; the catch drops that rebind instead of crashing.
        try {
            chatAdapter.notifyItemChanged(position)
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Lazy loads older chat messages when the list is scrolled near its top
     */
    internal fun chatMessagePositionIsLoaded(position: Int) {
        // A page loads only when the row is among the first 10, at least 50 rows are shown, no
        // page or batch is in progress, and more than 50 units of scroll range remain below the
        // viewport, meaning the list is scrolled up from the bottom.
        if (position < 10 && displayChatMessageList.size >= 50 && !olderMessagesAreAdded && !chatMessagesAreUpdated) {
            val recyclerView = binding.chatRecyclerView
            val height = recyclerView.height
            val paddingTop = recyclerView.paddingTop
            val visibleHeight = height - (recyclerView.paddingBottom + paddingTop)
            if (recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollOffset() - visibleHeight > 50) {
                val messageCount = viewModel?.chatMessages?.value?.size
                // Paging stops once every message held by the view model is displayed.
                if (messageCount != null && numberOfMessageDisplayed < messageCount) {
                    olderMessagesAreAdded = true
                    // The insert runs later from the view's message queue, outside the current
                    // scroll callback. The window grows by 20 each time: with 50 shown and 200
                    // held, the last 70 are taken and only those older than the first displayed
                    // Message are prepended.
                    binding.chatRecyclerView.post {
                        numberOfMessageDisplayed += 20
                        val firstMessage = displayChatMessageList.firstOrNull { it is Message } as Message?
                        val firstSortTime = firstMessage?.chatMessage?.sortTime ?: -1L
                        val lastMessages = viewModel?.chatMessages?.value?.takeLast(numberOfMessageDisplayed)
                        // With no Message row shown, firstSortTime stays -1 and nothing is
                        // prepended, though the count has still grown by 20.
                        if (firstSortTime > -1L && lastMessages != null) {
                            val olderMessages = lastMessages.filter { it.chatMessage.sortTime < firstSortTime }
                            if (olderMessages.isNotEmpty()) {
                                displayChatMessageList.addAll(0, olderMessages)
                                chatMessageAdapter.notifyItemRangeInserted(0, olderMessages.size)
                            }
                        }
                        // Cleared inside the posted block, so the guard covers the whole deferred
                        // insert.
                        olderMessagesAreAdded = false
                    }
                }
            }
        }
    }

    /**
     * Looks up the view model's in-memory answers keyed by chatMessageUuid and then question id;
     * returns null when either level is missing or there is no view model.
     */
    internal fun getAnswerList(question: SurveyQuestion, chatMessageUuid: String): List<SurveyAnswer>? {
        val viewModel = viewModel
        if (viewModel != null) {
            val answersByQuestion = viewModel.surveyAnswers[chatMessageUuid]
            if (answersByQuestion != null) {
                val answers = answersByQuestion[question.id]
                if (answers != null) {
                    return answers
                }
            }
        }
        return null
    }

    /**
     * The view model's stored answer wins; the passed list is only a fallback, using its first
     * answer that has an intValue.
     */
    internal fun getValueIntFromAnswers(
        surveyAnswers: List<SurveyAnswer>?,
        question: SurveyQuestion,
        chatMessageUuid: String
    ): Int? {
        val intValue = viewModel?.findAnswer(chatMessageUuid, question.id, chatId)?.intValue
        if (intValue != null) {
            return intValue
        }
        return findAnswerWithIntValue(surveyAnswers, question)?.intValue
    }

    internal fun getValueStringFromAnswers(
        surveyAnswers: List<SurveyAnswer>?,
        question: SurveyQuestion,
        chatMessageUuid: String
    ): String? {
        val stringValue = viewModel?.findAnswer(chatMessageUuid, question.id, chatId)?.stringValue
        if (stringValue != null) {
            return stringValue
        }
        // The fallback uses the first answer to this question that has a string value.
        return surveyAnswers?.firstOrNull { it.questionId == question.id && it.stringValue != null }?.stringValue
    }

    /**
     * Opens the image viewer for a received message, then reports IMAGE_FULLSCREEN_OPEN with the
     * seconds since the message time, so a message from 90,000 ms ago gives 90. Tracking is
     * skipped when tracker, show or chat is missing.
     */
    internal fun goToImageViewer(chatMessage: ChatMessage) {
        val intent = Intent(context, ImageViewerActivity::class.java)
        intent.putExtra("com.garnoro.close.CHAT_MESSAGE_UUID", chatMessage.uuid)
        intent.putExtra("com.garnoro.close.CHAT_ID", chatId)
        intent.putExtra("com.garnoro.close.CHAT_MESSAGE_STICKY", chatMessage.sticky)
        startActivity(intent)
        val analyticsTracker = tracker
        val show = show
        val chat = chat
        if (analyticsTracker != null && show != null && chat != null) {
            val params = TrackingParams().params
            addShowParams(params, show)
            addChatParams(params, chat)
            params.l("type", "message_type", chatMessage.type.toString())
            params.l("origin", "message_origin", chatMessage.origin.toString())
            val timeZone = show.timeZone
            val messageTime = chatMessage.messageTime
            addDateParams(params, "message", messageTime, timeZone)
            params.k((Date().time - messageTime.time) / 1000, "secondsElapsed", "seconds_elapsed")
            analyticsTracker.track(TrackingEvent.IMAGE_FULLSCREEN_OPEN, params)
        }
    }

    /**
     * Starts the purchases viewer with the message uuid, chat id and position extras and a
     * slide-up transition, then reports the open through trackPurchasedItemOpen when show and chat
     * are known.
     */
    internal fun goToPurchasesViewer(chatMessage: ChatMessage, position: Int) {
        val intent = Intent(context, PurchasesViewerActivity::class.java)
        intent.putExtra("com.garnoro.close.CHAT_MESSAGE_UUID", chatMessage.uuid)
        intent.putExtra("com.garnoro.close.CHAT_ID", chatId)
        intent.putExtra("com.garnoro.close.PURCHASED_ITEM_TICKET_POSITION", position)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.close_slide_up, R.anim.close_no_change)
        val analyticsTracker = tracker
        val show = show
        val chat = chat
        if (analyticsTracker != null && show != null && chat != null) {
            analyticsTracker.trackPurchasedItemOpen(show, chat, chatMessage)
        }
    }

    /**
     * Unlike the other viewers this one needs a context and uses ARGS_ keyed extras; a missing
     * chatId is sent as 0. followNavigationPath calls it with the default position 0.
     */
    internal fun goToTicketViewer(chatMessage: ChatMessage, position: Int = 0) {
        val context = context
        if (context != null) {
            val currentChatId = chatId ?: 0L
            val chatMessageUuid = chatMessage.uuid
            val intent = Intent(context, TicketViewerActivity::class.java)
            intent.putExtra("ARGS_CHAT_MESSAGE_UUID", chatMessageUuid)
            intent.putExtra("ARGS_CHAT_ID", currentChatId)
            intent.putExtra("ARGS_SELECTED_ITEM", position)
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.close_slide_up, R.anim.close_no_change)
            val analyticsTracker = tracker
            val show = show
            val chat = chat
            if (analyticsTracker != null && show != null && chat != null) {
                analyticsTracker.trackPurchasedItemOpen(show, chat, chatMessage)
            }
        }
    }

    /**
     * Passes the message url rather than its uuid; autoPlayVideoForChatMessage also opens the
     * viewer through here.
     */
    internal fun goToVideoViewer(chatMessage: ChatMessage) {
        val intent = Intent(context, VideoViewerActivity::class.java)
        intent.putExtra("com.garnoro.close.VIDEO_URL", chatMessage.url)
        intent.putExtra("com.garnoro.close.CHAT_ID", chatId)
        startActivity(intent)
        val analyticsTracker = tracker
        val show = show
        val chat = chat
        if (analyticsTracker != null && show != null && chat != null) {
            analyticsTracker.trackVideoOpen(show, chat, chatMessage)
        }
    }

    /**
     * A notification for another chat, or one arriving while chatId is null, is logged and
     * ignored. Otherwise the tab may switch and the source is tracked once through
     * trackNotificationRedirect.
     */
    internal fun handlePushNotificationRedirect(
        notificationChatId: Long,
        notificationSource: NotificationSource,
        shouldGoToInfoSpace: Boolean?
    ) {
        val fragmentChatId = chatId
        if (fragmentChatId == null || fragmentChatId != notificationChatId) {
            LogForCrashlyticsException("Redirect form push notification with incorrect chatId", null)
            return
        }

        // Without an explicit target space the chat does not jump between chat and info space
        if (shouldGoToInfoSpace != null && shouldGoToInfoSpace != isInfoTabDisplayed()) {
            if (shouldGoToInfoSpace) {
                displayTab(ChatTab.INFO_TAB)
            } else {
                displayTab(ChatTab.CHAT_TAB)
            }
        }

        redirectFromNotificationSource = notificationSource
        trackNotificationRedirect()
    }

    /**
     * Acts only on an unfollowed chat path with info at segment 4 and ticket at segment 5. It
     * scrolls the info list to the first purchased item collection holding a ticket and, when
     * segment 6 is open, opens that ticket. The flag is set only once such an item exists, so
     * later info updates retry until the ticket arrives.
     */
    fun followNavigationPath() {
        val navigationPath = navigationPath
        if (navigationPath != null && !hasFollowedNavigationPath &&
            navigationPath.segment(2) == "chat" &&
            navigationPath.segment(4) == "info" &&
            navigationPath.segment(2) == "chat" &&
            navigationPath.segment(4) == "info" &&
            navigationPath.segment(5) == "ticket"
        ) {
            val ticketIndex = displayInfoMessageList.indexOfFirst { item ->
                item is Message &&
                    item.chatMessage.messageType() == MessageType.PURCHASED_ITEM_COLLECTION &&
                    item.purchasedItemCollection?.items?.any { purchasedItemFull ->
                        val purchasedItem = purchasedItemFull.purchasedItem()
                        // Type codes with no matching PurchasedItemType count as UNSUPPORTED, so
                        // unknown items never match as a ticket.
                        val itemType = PurchasedItemType.values().firstOrNull { it.code == purchasedItem.type }
                            ?: PurchasedItemType.UNSUPPORTED
                        itemType == PurchasedItemType.TICKET
                    } == true
            }
            if (ticketIndex > -1) {
                val layoutManager = binding.infoRecyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // Offset 0 puts the ticket row at the top of the list rather than only
                    // bringing it on screen.
                    layoutManager.scrollToPositionWithOffset(ticketIndex, 0)
                } else {
                    binding.infoRecyclerView.scrollToPosition(ticketIndex)
                    LogForCrashlyticsException("Can not scroll correctly to item, incorrect layout manager", null)
                }
                if (navigationPath.segment(2) == "chat" &&
                    navigationPath.segment(4) == "info" &&
                    navigationPath.segment(5) == "ticket" &&
                    navigationPath.segment(6) == "open"
                ) {
                    val item = displayInfoMessageList[ticketIndex]
                    val chatMessage = (item as? Message)?.chatMessage
                    if (chatMessage != null) {
                        goToTicketViewer(chatMessage)
                    } else {
                        LogForCrashlyticsException("Can not open ticket. chat message can not be found", null)
                    }
                }
                hasFollowedNavigationPath = true
            }
            return
        }
    }

    /**
     * Rebinds the row showing the message, searching the chat list first and the info list only
     * when it is absent there; only Message rows match, not Groups. A rebind rejected during
     * layout is dropped.
     */
    internal fun notifyMessageChangedIfPossible(chatMessageUuid: String) {
        val chatIndex = indexOfChatMessage(chatMessageUuid)
        if (chatIndex >= 0) {
            val chatAdapter = chatMessageAdapter
            try {
                chatAdapter.notifyItemChanged(chatIndex)
                return
            } catch (e: IllegalStateException) {
                return
            }
        }
        val infoIndex = indexOfInfoMessage(chatMessageUuid)
        if (infoIndex >= 0) {
            val infoAdapter = infoMessageAdapter
            try {
                infoAdapter.notifyItemChanged(infoIndex)
                return
            } catch (e: IllegalStateException) {
                return
            }
        }
    }

    /**
     * Only the share link result is handled and resultCode is not read: a stored
     * LAST_CHOOSER_SELECTED_APP preference counts as success, its absence as cancel. Both events
     * need app user, show and chat.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_SHARE_LINK) {
            val context = context
            if (context != null) {
                val preferences = context.preferences()
                val selectedApp = preferences.getString("com.garnoro.close.LAST_CHOOSER_SELECTED_APP", null)
                if (selectedApp != null) {
                    val chatTracker = chatTracker
                    val activity = activity
                    val (trackedShow, trackedChat) = chatTracker.showAndChatProvider()
                    val appUser = chatTracker.appUser
                    if (appUser != null && trackedShow != null && trackedChat != null) {
                        val analyticsTracker = chatTracker.tracker!!
                        val screenName = if (activity != null) Tracker.screenName(activity) else null
                        val trackingParams = TrackingParams()
                        trackingParams.withAppUser(appUser)
                        val params = trackingParams.params
                        addShowParams(params, trackedShow)
                        addChatParams(params, trackedChat)
                        if (screenName != null) {
                            params.l("screenName", "screen_name", screenName)
                        }
                        // Reduces a component string to its class part:
                        // "ComponentInfo{pkg/pkg.ShareActivity}" becomes "pkg.ShareActivity", then
                        // keeps at most the last 99 characters.
                        val shareApp = selectedApp.substringAfterLast("/").replace("}", "").takeLast(99)
                        params.l("shareApp", "share_app", shareApp)
                        analyticsTracker.track(TrackingEvent.CHAT_SHARE_LINK_SUCC, params)
                        return
                    }
                } else {
                    val chatTracker = chatTracker
                    val activity = activity
                    val (trackedShow, trackedChat) = chatTracker.showAndChatProvider()
                    val appUser = chatTracker.appUser
                    if (appUser != null && trackedShow != null && trackedChat != null) {
                        val analyticsTracker = chatTracker.tracker!!
                        val screenName = if (activity != null) Tracker.screenName(activity) else null
                        val trackingParams = TrackingParams()
                        trackingParams.withAppUser(appUser)
                        val params = trackingParams.params
                        addShowParams(params, trackedShow)
                        addChatParams(params, trackedChat)
                        if (screenName != null) {
                            params.l("screenName", "screen_name", screenName)
                        }
                        analyticsTracker.track(TrackingEvent.CHAT_SHARE_LINK_CANC, params)
                        return
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears the binding so the fragment keeps no reference to the destroyed views; any later
     * binding access throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Saves the tab shown when the fragment is hidden: page 1 is stored as CHAT_TAB, any other
     * page as INFO_TAB, and only if it differs from the saved selectedTab. It then calls
     * clearOpenChatPrefs and interrupts the poller started in onFragmentVisible.
     */
    override fun onFragmentHidden() {
        super.onFragmentHidden()
        val currentItem = binding.mainPager.currentItem
        val viewModel = viewModel
        if (viewModel != null) {
            val currentLocalChatState = viewModel.chatWithLocalState?.localChatState
            if (currentLocalChatState != null) {
                val selectedTab = if (currentItem == 1) ChatTab.CHAT_TAB else ChatTab.INFO_TAB
                if (currentLocalChatState.selectedTab != selectedTab) {
                    val chatService = viewModel.chatService
                    val updatedLocalChatState = currentLocalChatState.copy(selectedTab = selectedTab)
                    GlobalScope.launch(Dispatchers.IO) { chatService.saveLocalChatState(updatedLocalChatState) }
                }
            }
        }
        com.google.common.reflect.AppUtils.clearOpenChatPrefs(context)
        pollerThread?.interrupt()
    }

    /**
     * Passes this chat and its current tab to saveOpenChatPrefs, marks the chat visible, and
     * resets the message service's polling state (last poll time 0, OPEN_CHAT trigger, not
     * polling) before starting a new ChatPollerThread.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        com.google.common.reflect.AppUtils.saveOpenChatPrefs(context, chatId, isInfoTabDisplayed())
        viewModel?.setChatVisible(true)
        val viewModel = viewModel
        if (viewModel != null) {
            val callTrigger = ChatCallTrigger.OPEN_CHAT
            val chatMessageService = viewModel.chatMessageService
            chatMessageService.lastPollTime = 0L
            chatMessageService.callTrigger = callTrigger
            chatMessageService.isPolling = false
        }
        pollerThread = ChatPollerThread(0, this).apply { start() }
    }

    /**
     * Media playback in both lists pauses and resumes with the fragment.
     */
    override fun onPause() {
        super.onPause()
        chatMessageAdapter.mediaPlayerController.pause()
        infoMessageAdapter.mediaPlayerController.pause()
    }

    override fun onResume() {
        super.onResume()
        chatMessageAdapter.mediaPlayerController.resume()
        infoMessageAdapter.mediaPlayerController.resume()
    }

    /**
     * Injection must come first, because the lateinit services it fills are read further down when
     * the tracker and adapters are built.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CloseChannelController.getInstance(requireActivity().application)
        CloseChannelController.graph.inject(this)

        // Scoped to this fragment, so the view model outlives a recreated view and keeps its
        // LiveData and attached sources across it.
        val viewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
        this.viewModel = viewModel

        val redirectSource = arguments?.getSerializable(ARGS_KEY_REDIRECT_FROM_NOTIFICATION_SOURCE)
        redirectFromNotificationSource = redirectSource as? NotificationSource
        val backgroundArguments = arguments
        // containsKey is required because getInt returns 0 for a missing key, and 0 is itself a
        // valid, fully transparent color.
        showBackgroundColor =
            if (backgroundArguments != null && backgroundArguments.containsKey(ARGS_SHOW_BACKGROUND_COLOR)) {
                backgroundArguments.getInt(ARGS_SHOW_BACKGROUND_COLOR)
            } else {
                null
            }
        val foregroundArguments = arguments
        showForegroundColor =
            if (foregroundArguments != null && foregroundArguments.containsKey(ARGS_SHOW_TEXT_COLOR)) {
                foregroundArguments.getInt(ARGS_SHOW_TEXT_COLOR)
            } else {
                null
            }
        displayChatHeader = arguments?.getBoolean(ARGS_DISPLAY_CHAT_HEADER, true) ?: true
        displayInfoSpaceBackButton = arguments?.getBoolean(ARGS_DISPLAY_INFO_SPACE_BACK_BUTTON, true) ?: true
        // Bundle.getLong returns 0 for a missing key, so chatId is null only when there are no
        // arguments at all.
        val argumentChatId = arguments?.getLong(ARGS_KEY_CHAT_ID)
        chatId = argumentChatId
        viewModel.chatId = argumentChatId
        arguments?.getBoolean(ARGS_KEY_IS_NEW_CHAT, false)
        viewModel.shouldSendStorageValues =
            arguments?.getBoolean(ARGS_KEY_SHOULD_SEND_STORAGE_VALUES, false) ?: false
        val path = arguments?.getString(ARGS_KEY_NAVIGATION_PATH)
        if (path != null && path.isNotEmpty()) {
            navigationPath = NavigationPath(path)
        }

        // Without a chat id the activity is asked to finish; the rest of setup still runs.
        if (chatId == null) {
            LogForCrashlyticsException("Can not start ChatFragment. Chat id = null))", null)
            activity?.finish()
        }

        chatTracker = ChatAnalyticsTracker(tracker, appUserService.appUser) { Pair(show, chat) }

        // Page 0 is the info list and page 1 the chat list, as isInfoTabDisplayed and displayTab
        // assume; an offscreen limit of 2 keeps both pages attached while switching.
        binding.mainPager.adapter = ChatPagerAdapter()
        binding.mainPager.offscreenPageLimit = 2
        binding.mainPager.currentItem = 0
        binding.mainPager.addOnPageChangeListener(mainPagerOnPageChangeListener)

        val chatContext = context
        if (chatContext != null) {
            chatMessageAdapter = ChatMessageAdapter(
                this,
                chatContext,
                displayChatMessageList,
                MessageAdapterType.CHAT,
                remoteConfig,
                parentFragmentManager,
                chatTracker,
                templateService
            )
            binding.chatRecyclerView.adapter = chatMessageAdapter
            val layoutManager = LinearLayoutManager(chatContext)
            // stackFromEnd anchors the chat list to its bottom, so a short chat sits at the bottom
            // of the page.
            layoutManager.stackFromEnd = true
            binding.chatRecyclerView.layoutManager = layoutManager
            // Change animations are turned off so the many notifyItemChanged calls here rebind
            // rows without a cross-fade.
            binding.chatRecyclerView.itemAnimator = ChatItemAnimator()
            (binding.chatRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // getDimension returns pixels for the device density; the values are rounded to whole
            // pixels.
            scrollByUserThreshold =
                chatContext.resources.getDimension(R.dimen.chat_message_scroll_by_user_threshold).roundToInt()
            scrollSmoothThreshold =
                chatContext.resources.getDimension(R.dimen.chat_message_scroll_smooth_threshold).roundToInt()
            binding.chatRecyclerView.addOnScrollListener(ChatScrollListener(0, this))
        }

        val infoContext = context
        if (infoContext != null) {
            infoMessageAdapter = ChatMessageAdapter(
                this,
                infoContext,
                displayInfoMessageList,
                MessageAdapterType.INFO,
                remoteConfig,
                parentFragmentManager,
                chatTracker,
                templateService
            )
            binding.infoRecyclerView.adapter = infoMessageAdapter
            val layoutManager = LinearLayoutManager(infoContext)
            binding.infoRecyclerView.layoutManager = layoutManager
            // setHasFixedSize tells RecyclerView that item changes do not change the list's own
            // size, so it can skip relaying out the list itself.
            binding.infoRecyclerView.setHasFixedSize(true)

            // Reports which info rows are on screen, gated by isInfoTabDisplayed so it only counts
            // while the info page is shown.
            recyclerViewPositionTracker = VisibleItemsHelper(
                layoutManager,
                binding.infoRecyclerView,
                infoMessageAdapter,
                { isInfoTabDisplayed() },
                24
            )

            binding.infoRecyclerView.addOnScrollListener(InfoScrollListener(this, infoContext))
        }

        if (displayChatHeader) {
            binding.chatHeader.showView()
        } else {
            binding.chatHeader.hideView()
        }

        if (displayInfoSpaceBackButton) {
            binding.infoSpaceBackButton.showView()
        } else {
            binding.infoSpaceBackButton.hideView()
        }

        updateHeaderColors()

        binding.infoSpaceBackButton.setOnClickListener { activity?.onBackPressed() }
        binding.chatHeaderCloseButton.setOnClickListener { activity?.finish() }

        // Same check as checkChatScrollHeight: a changed chat layout height, for example from the
        // keyboard, scrolls to the last message.
        binding.chatLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (chatScrollHeight != binding.chatLayout.height) {
                chatScrollHeight = binding.chatLayout.height
                scrollToBottom()
            }
        }

        (context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancelAll()

        subscribeUi(viewModel)
        val chatContent = viewModel.chatContent
        // Each stream feeds one update method; observing with viewLifecycleOwner removes these
        // observers when the view is destroyed, so a recreated view registers fresh ones.
        chatContent.observe(viewLifecycleOwner) { updateChatContent(it) }
        val chatMessages = viewModel.chatMessages
        chatMessages.observe(viewLifecycleOwner) { updateChatMessages(it) }
        viewModel.infoItems.observe(viewLifecycleOwner) { updateInfoItems(it) }
        viewModel.queuedChatMessages.observe(viewLifecycleOwner) { updateQueuedChatMessages(it) }
        viewModel.locationPermissionState.observe(viewLifecycleOwner) {
            updateLocationPermissionState(it, viewModel)
        }
        viewModel.removedMessages.observe(viewLifecycleOwner) { processRemovedMessages(it) }
        viewModel.chatPresenceState.observe(viewLifecycleOwner) { chatPresenceStateUpdated(it) }
        val socketConnected = viewModel.socketConnected
        socketConnected.observe(viewLifecycleOwner) { isConnected -> lastIsSocketConnectedState = isConnected }

        val loadedChatId = viewModel.chatId
        if (loadedChatId != null) {
            val chatService = viewModel.chatService
            // The DAO streams for this chat are attached as sources of the observed LiveData and
            // their values are passed to the view model's handlers.
            chatContent.addSource(chatService.chatDao.getChatWithLocalState(loadedChatId)) {
                viewModel.onChatLoaded(it)
            }
            val chatMessageService = viewModel.chatMessageService
            chatMessages.addSource(chatMessageService.chatMessageDao.getChatMessages(loadedChatId)) {
                viewModel.onChatMessagesLoaded(it)
            }
            val queueService = viewModel.queueService
            chatMessages.addSource(queueService.queueItemDao.getQueuedChatMessages(loadedChatId)) {
                viewModel.onQueuedMessagesLoaded(it)
            }
            // MediatorLiveData.addSource throws IllegalArgumentException when the same source is
            // already attached with a different observer, as when the view is recreated while the
            // view model keeps its socket source; the catch keeps the existing one.
            try {
                val socketService = viewModel.socketService
                socketConnected.addSource(socketService.isConnected, viewModel::handleSocketConnectedChange)
            } catch (e: IllegalArgumentException) {
            }
        }
        // Tracks a source taken from the arguments once; handlePushNotificationRedirect may supply
        // another later.
        trackNotificationRedirect()

        // A payment result opens the detail sheet for the message uuid saved in the
        // SHOP_BUY_LAST_CHAT_MESSAGE_UUID preference; the argument is then removed so a recreated
        // view does not show the sheet again.
        val paymentResultCode = arguments?.getString(ARGS_KEY_PAYMENT_RESULT_CODE)
        if (paymentResultCode != null) {
            val paymentContext = context
            if (paymentContext != null) {
                val chatMessageUuid = paymentContext.preferences()
                    .getString("com.garnoro.close.SHOP_BUY_LAST_CHAT_MESSAGE_UUID", null)
                if (chatMessageUuid != null) {
                    val detailFragment = ChatMessageDetailSheet()
                    val bundle = Bundle()
                    bundle.putString("ARGS_CHAT_MESSAGE_UUID", chatMessageUuid)
                    bundle.putString("ARGS_PAYMENT_RESULT", paymentResultCode)
                    detailFragment.arguments = bundle
                    detailFragment.show(parentFragmentManager, "ChatMessageDetailFragment")
                }
                arguments?.remove(ARGS_KEY_PAYMENT_RESULT_CODE)
            } else {
                LogForCrashlyticsException("No context, so payment result code could not be handled", null)
            }
        }

        app.chat.helpers.KeyboardVisibilityListener(view, this).e = { isVisible: Boolean ->
            isKeyboardVisible = isVisible
        }
    }

    /**
     * Resolving runs on an IO coroutine with this fragment and the message; a message without a
     * url is only logged.
     */
    internal fun openUrl(chatMessage: ChatMessage) {
        val url = chatMessage.url
        if (url != null) {
            val context = context
            if (context != null) {
                GlobalScope.launch(Dispatchers.IO) {
                    app.chat.helpers.resolveDeepLink(context, url, this@ChatFragment, chatMessage)
                }
            }
            return
        }
        LogForCrashlyticsException("open url will not work without url for chatMessage.uuid: " + chatMessage.uuid)
    }

    /**
     * Returns the message index in [displayChatMessageList] or -1 if not found
     */
    fun indexOfChatMessage(chatMessageUuid: String): Int {
        // Group rows are never matched, even when they contain the message.
        displayChatMessageList.forEachIndexed { index, item ->
            if (item is Message && item.chatMessage.uuid == chatMessageUuid) {
                return index
            }
        }
        return -1
    }

    /**
     * Returns the message index in [displayInfoMessageList] or -1 if not found
     */
    fun indexOfInfoMessage(chatMessageUuid: String): Int {
        displayInfoMessageList.forEachIndexed { index, item ->
            if (item is Message && item.chatMessage.uuid == chatMessageUuid) {
                return index
            }
        }
        return -1
    }

    /**
     * Reverts a survey being edited: status goes back to SEND if it was sent before, else SAVED,
     * the survey is saved on IO, and the in-memory answers for it are cleared.
     */
    internal fun recoverSurvey(surveyFull: SurveyFull) {
        val viewModel = viewModel
        if (viewModel != null) {
            if (surveyFull.survey().sentAt != null) {
                surveyFull.survey().status = SurveyStatus.SEND
            } else {
                surveyFull.survey().status = SurveyStatus.SAVED
            }
            val surveyService = viewModel.surveyService
            GlobalScope.launch(Dispatchers.IO) { surveyService.saveSurvey(surveyFull) }
            // Answers in this map are keyed by the survey uuid.
            val answersByQuestion = viewModel.surveyAnswers[surveyFull.survey().uuid]
            if (answersByQuestion != null) {
                answersByQuestion.clear()
                return
            }
        }
    }

    /**
     * Hides the keyboard, builds answers from the in-memory map and queues them on IO for this
     * chat, then tracks one SURVEY_VALUE_SUBMIT per question plus one SURVEY_SUBMIT. With no
     * in-memory answers nothing is queued and every tracked value is an empty string.
     */
    internal fun saveAndSendSurveyAnswers(chatMessage: ChatMessage, surveyFull: SurveyFull) {
        val activity = activity
        if (activity != null) {
            val currentFocus = activity.currentFocus
            if (currentFocus != null) {
                hideKeyboard(activity, currentFocus)
            }
        }
        val viewModel = viewModel
        var surveyAnswers: ArrayList<SurveyAnswer>? = null
        if (viewModel != null) {
            val surveyChatId = viewModel.chatId
            val answersByQuestion = viewModel.surveyAnswers[surveyFull.survey().uuid]
            if (surveyChatId != null && answersByQuestion != null) {
                val answers = viewModel.buildSurveyAnswers(surveyFull, answersByQuestion, surveyChatId)
                surveyAnswers = answers
                val queueService = viewModel.queueService
                GlobalScope.launch(Dispatchers.IO) {
                    queueService.addSurveyAnswers(surveyChatId, surveyFull, answers)
                }
            }
        }
        val analyticsTracker = tracker
        val show = show
        val chat = chat
        if (analyticsTracker != null && show != null && chat != null) {
            for (questionFull in surveyFull.questions) {
                val question = questionFull.question()
                val value = answersToString(surveyAnswers, question.id)
                val params = messageParams(show, chat, chatMessage)
                params.l("question", "question_name", question.name)
                params.l("questionType", "question_type", question.type.toString())
                params.l("value", "question_value", value)
                analyticsTracker.track(TrackingEvent.SURVEY_VALUE_SUBMIT, params)
            }
            val params = TrackingParams().params
            addShowParams(params, show)
            addChatParams(params, chat)
            params.l("type", "message_type", chatMessage.type.toString())
            params.l("origin", "message_origin", chatMessage.origin.toString())
            val messageTime = chatMessage.messageTime
            addDateParams(params, "message", messageTime, show.timeZone)
            params.k((Date().time - messageTime.time) / 1000, "secondsElapsed", "seconds_elapsed")
            analyticsTracker.track(TrackingEvent.SURVEY_SUBMIT, params)
        }
    }

    /**
     * User scrolling always blocks the scroll; the survey flag blocks only one call, since it is
     * set back to true here either way.
     */
    fun scrollToBottomIfNotScrolledByUser() {
        // Scroll only if the user is not dragging or reading older messages
        if (!isUserDragging && !isScrolledByUser && shouldScrollOnNextContentUpdate) {
            scrollToBottom()
        }
        shouldScrollOnNextContentUpdate = true
    }

    /**
     * Stores the chosen option through updateAnswer, rebinds the row at position and the row found
     * by uuid, and tracks the joined answers of that question.
     */
    internal fun surveyButtonOptionChanged(
        chatMessage: ChatMessage,
        surveyFull: SurveyFull,
        question: SurveyQuestion,
        value: String,
        position: Int
    ) {
        val viewModel = viewModel
        val questionId = question.id
        val surveyAnswers = viewModel?.updateAnswer(surveyFull, questionId, value)
        val chatAdapter = chatMessageAdapter
        try {
            chatAdapter.notifyItemChanged(position)
        } catch (e: IllegalStateException) {
        }
        notifyMessageChangedIfPossible(chatMessage.uuid)
        val analyticsTracker = tracker
        val show = show
        val chat = chat
        if (analyticsTracker != null && show != null && chat != null) {
            analyticsTracker.trackSurveyValueChange(
                show,
                chat,
                chatMessage,
                question,
                answersToString(surveyAnswers, questionId)
            )
        }
        // Survey update must not trigger its auto displacement to bottom of chat
        shouldScrollOnNextContentUpdate = false
    }

    /**
     * The slider value goes into the question's first answer, creating map entries and the answer
     * on first use. A NEW survey becomes FILLED once the number of answered questions reaches the
     * number of slider questions: with 3 sliders, answering 2 keeps it NEW and the third makes it
     * FILLED. Answered non-slider questions also count toward that number.
     */
    internal fun surveySliderChanged(
        chatMessage: ChatMessage,
        surveyFull: SurveyFull,
        question: SurveyQuestion,
        value: Int,
        position: Int
    ) {
        val viewModel = viewModel
        if (viewModel != null) {
            val surveyChatId = viewModel.chatId
            if (surveyChatId != null) {
                val survey = surveyFull.survey()
                val allSurveyAnswers = viewModel.surveyAnswers
                val surveyUuid = survey.uuid
                val answersByQuestion = allSurveyAnswers.getOrPut(surveyUuid) { HashMap() }
                val questionId = question.id
                val answers = answersByQuestion.getOrPut(questionId) { ArrayList() }
                if (answers.isEmpty()) {
                    answers.add(SurveyAnswer(questionId, surveyChatId))
                }
                answers[0].intValue = value
                val sliderQuestions = surveyFull.questions.filter {
                    it.question().questionType() == QuestionType.SLIDER
                }
                val sliderCount = sliderQuestions.size
                val allSlidersAnswered = answersByQuestion.size >= sliderCount
                if (surveyFull.survey().status == SurveyStatus.NEW && allSlidersAnswered) {
                    surveyFull.survey().status = SurveyStatus.FILLED
                }
            }
        }
        val chatAdapter = chatMessageAdapter
        try {
            chatAdapter.notifyItemChanged(position)
        } catch (e: IllegalStateException) {
        }
        notifyMessageChangedIfPossible(chatMessage.uuid)
        val analyticsTracker = tracker
        val show = show
        val chat = chat
        if (analyticsTracker != null && show != null && chat != null) {
            analyticsTracker.trackSurveyValueChange(show, chat, chatMessage, question, value.toString())
        }
        // Survey update must not trigger its auto displacement to bottom of chat
        shouldScrollOnNextContentUpdate = false
    }

    /**
     * Stores typed text without rebinding the row or tracking; tracking waits for
     * surveyTextUnfocusedTracker when the field loses focus.
     */
    @JvmName("surveyTextChanged\$close_channel_release")
    internal fun surveyTextChanged(surveyFull: SurveyFull, question: SurveyQuestion, value: String) {
        viewModel?.updateAnswer(surveyFull, question.id, value)
        // Survey update must not trigger its auto displacement to bottom of chat
        shouldScrollOnNextContentUpdate = false
    }

    /**
     * An empty value on focus loss is neither stored nor tracked.
     */
    internal fun surveyTextUnfocusedTracker(
        chatMessage: ChatMessage,
        surveyFull: SurveyFull,
        question: SurveyQuestion,
        value: String
    ) {
        if (value.isNotEmpty()) {
            val viewModel = viewModel
            val questionId = question.id
            val surveyAnswers = viewModel?.updateAnswer(surveyFull, questionId, value)
            val analyticsTracker = tracker
            val show = show
            val chat = chat
            if (analyticsTracker != null && show != null && chat != null) {
                analyticsTracker.trackSurveyValueChange(
                    show,
                    chat,
                    chatMessage,
                    question,
                    answersToString(surveyAnswers, questionId)
                )
            }
        }
    }

    /**
     * Page 0 is the info page; isInfoTabSelected is the same check under another name.
     */
    fun isInfoTabDisplayed(): Boolean = binding.mainPager.currentItem == 0

    fun isInfoTabSelected(): Boolean = isInfoTabDisplayed()

    /**
     * The page index is pushed to the view model even when the adapter has fewer pages.
     * setCurrentItem reports no selection when the page is unchanged, so onPageSelected is called
     * directly to make the listener run every time; when the page does change, the listener sees
     * two selections.
     */
    fun displayTab(chatTab: ChatTab) {
        val pageIndex = if (chatTab == ChatTab.INFO_TAB) 0 else 1
        viewModel?.setCurrentPage(pageIndex)
        val pageCount = binding.mainPager.adapter?.count ?: 0
        if (pageIndex >= 0 && pageIndex < pageCount) {
            binding.mainPager.setCurrentItem(pageIndex, false)
            binding.mainPager.showView()
            isChatNavigationReadyToDisplay = true
            mainPagerOnPageChangeListener.onPageSelected(binding.mainPager.currentItem)
        }
    }

    /**
     * For a Group, removes the members no longer in chatMessageSet and returns whether any were
     * removed, while the Group row stays. For a Message, removes the row. Other row types stay and
     * return false. Callers must update chatMessageSet first.
     */
    fun removeMessageAt(messageList: MutableList<ChatMessageContent>, index: Int): Boolean {
        val item = messageList[index]
        if (item is Group) {
            return item.messages.removeAll { groupMessage ->
                chatMessageSet.none { it.uuid == groupMessage.chatMessage.uuid }
            }
        }
        if (item is Message) {
            return messageList.remove(item)
        }
        return false
    }

    /**
     * Needs at least two rows and is skipped while an EditText inside the chat list has focus, so
     * typing in a survey is not scrolled away. A remaining distance up to scrollSmoothThreshold is
     * animated and a longer one jumps: with a 300 px threshold, 200 px left animates and 2000 px
     * jumps.
     */
    fun scrollToBottom() {
        if (displayChatMessageList.lastIndex > 0) {
            if (binding.chatRecyclerView.findFocus() !is EditText) {
                val recyclerView = binding.chatRecyclerView
                val smoothThreshold = scrollSmoothThreshold
                val height = recyclerView.height
                val paddingTop = recyclerView.paddingTop
                val visibleHeight = height - (recyclerView.paddingBottom + paddingTop)
                if (recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollOffset() - visibleHeight <= smoothThreshold) {
                    binding.chatRecyclerView.smoothScrollToPosition(displayChatMessageList.lastIndex)
                    return
                }
                binding.chatRecyclerView.scrollToPosition(displayChatMessageList.lastIndex)
            }
        }
    }

    /**
     * The source and its argument are cleared even when tracking is skipped for a missing view
     * model, tracker or chat id, so each source is reported at most once.
     */
    fun trackNotificationRedirect() {
        if (redirectFromNotificationSource != null) {
            val viewModel = viewModel
            val analyticsTracker = tracker
            val currentChatId = chatId
            val source = redirectFromNotificationSource
            if (viewModel != null && analyticsTracker != null && currentChatId != null && source != null) {
                GlobalScope.launch(Dispatchers.IO) {
                    viewModel.trackNotificationRedirect(currentChatId, source, analyticsTracker)
                }
            }
            redirectFromNotificationSource = null
            arguments?.remove(ARGS_KEY_REDIRECT_FROM_NOTIFICATION_SOURCE)
        }
    }

    /**
     * Scrolls the chat back to the last message when the chat layout's height changed since the
     * last check (the keyboard opened or closed), as the chat layout's layout listener does.
     */
    fun checkChatScrollHeight() {
        if (chatScrollHeight != binding.chatLayout.height) {
            chatScrollHeight = binding.chatLayout.height
            scrollToBottom()
        }
    }

    /**
     * On the info page the status bar follows the cover: the top fifth of the ShowHeader cover is
     * scanned once and cached. On the chat page it follows the show background color, using the
     * same 0.5 brightness split as the header text color.
     */
    fun updateStatusBarAppearance() {
        val activity = activity ?: return
        val window = activity.window ?: return
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        if (isInfoTabDisplayed()) {
            if (eventSpaceShowHeaderIsDark == null) {
                val showHeader = displayInfoMessageList.getOrNull(0) as? ShowHeader
                val cover = showHeader?.cover
                if (cover != null) {
                    val options = BitmapFactory.Options()
                    // inSampleSize 4 decodes at a quarter of the width and height, so a 1200x800
                    // cover becomes 300x200; its top 20% is 300x40 = 12,000 pixels with a dark
                    // threshold of 5,400.
                    options.inSampleSize = 4
                    var headerIsDark: Boolean? = null
                    try {
                        val bitmap = BitmapFactory.decodeFile(cover.localPath, options)
                        val cutHeight = (bitmap.height * 0.2F).roundToInt()
                        val cutBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, cutHeight)
                        val width = cutBitmap.width
                        val height = cutBitmap.height
                        val size = width * height
                        val pixels = IntArray(size)
                        cutBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                        // The header counts as dark when more than 45% of the top pixels are dark
                        val darkPixelThreshold = (size * 0.45F).toInt()
                        var darkPixelCount = 0
                        var isDark = false
                        for (pixel in pixels) {
                            val brightness =
                                Color.blue(pixel) * 0.114 + (Color.green(pixel) * 0.587 + Color.red(pixel) * 0.299)
                            // Pixels with weighted brightness below 150 of 255 count as dark; the
                            // loop stops as soon as the count exceeds the threshold.
                            if (brightness < 150.0 && ++darkPixelCount > darkPixelThreshold) {
                                isDark = true
                                break
                            }
                        }
                        headerIsDark = isDark
                    } catch (e: RuntimeException) {
                    }
                    // decodeFile returns null for an unreadable file, which makes the code above
                    // throw; the catch leaves headerIsDark null, so the result is cached as not
                    // dark and never retried.
                    eventSpaceShowHeaderIsDark = headerIsDark ?: false
                }
            }
            val isDark = eventSpaceShowHeaderIsDark
            // true asks for dark status bar icons; icons turn light only when the cover was found
            // dark and the header is visible, and a missing scan result keeps dark icons.
            insetsController.isAppearanceLightStatusBars =
                isDark == null || !eventSpaceShowHeaderIsVisible || !isDark
        } else {
            val backgroundColor = showBackgroundColor
            if (backgroundColor != null) {
                val brightness = Color.blue(backgroundColor) * 0.114 +
                    (Color.green(backgroundColor) * 0.587 + Color.red(backgroundColor) * 0.299)
                insetsController.isAppearanceLightStatusBars = !(brightness / 255 <= 0.5)
            }
        }
    }

    /**
     * Applies the show colors to the header and, only when they differ from the chat adapter's,
     * copies them into the adapter and rebinds every chat row. A null color keeps the adapter's
     * current value.
     */
    fun updateHeaderColors() {
        val backgroundColor = showBackgroundColor
        if (backgroundColor != null || showForegroundColor != null) {
            if (backgroundColor != null) {
                binding.chatHeader.setBackgroundColor(backgroundColor)
            }
            val foregroundColor = showForegroundColor
            if (foregroundColor != null) {
                binding.chatHeaderCloseButton.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
                binding.chatHeaderShowName.setTextColor(foregroundColor)
            }
            if (chatMessageAdapter.backgroundColor == showBackgroundColor &&
                chatMessageAdapter.foregroundColor == showForegroundColor
            ) {
                return
            }
            chatMessageAdapter.backgroundColor = showBackgroundColor ?: chatMessageAdapter.backgroundColor
            chatMessageAdapter.foregroundColor = showForegroundColor ?: chatMessageAdapter.foregroundColor
            chatMessageAdapter.notifyItemRangeChanged(0, chatMessageAdapter.items.size)
            return
        }
    }

    /**
     * Opens a queued, not yet sent item in the image viewer by queue item id; sticky is always
     * false and nothing is tracked.
     */
    internal fun goToImageViewer(queueItem: QueueItem) {
        val intent = Intent(context, ImageViewerActivity::class.java)
        intent.putExtra("com.garnoro.close.QUEUE_ITEM_ID", queueItem.id)
        intent.putExtra("com.garnoro.close.CHAT_ID", chatId)
        intent.putExtra("com.garnoro.close.CHAT_MESSAGE_STICKY", false)
        startActivity(intent)
    }
}
