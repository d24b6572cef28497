/*
 * Shows a chat message whose content is a list of items as a horizontally scrolling, snapping row
 * inside the chat list. The holder owns a MultiTypeAdapter in carousel mode. bindContent copies
 * the message's contents into that adapter's dataList, records showSender for the adapter to read
 * while binding each item, and scrolls to the index stored in messageAnchors for the message's
 * uuid. The adapter builds each nested item through chatViewHolderFactory. On recycle, the first
 * item and the item count go to chatTracker.
 */
package app.chat.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.content.CarouselChatMessageContent
import app.chat.content.ChatMessageContent
import app.chat.content.MessageContent
import app.model2.ChatMessage
import app.chat.ChatAnalyticsTracker
import app.chat.ChatScrollIndexMap
import app.binding3.ItemLoaderBinding
import app.compose.lambda.ComposeLambda
import app.layout.LayoutManagers.ChatLinearLayoutManager
import app.recycler.CarouselSnapHelper
import com.google.common.util.concurrent.b_2
import app.util.VisibleItemsHelper
import app.chat.MessageAdapterType
import app.chat.UseCaseFactory
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView
import com.garnoro.close.utils.LogForCrashlyticsException
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

class ChatCarouselViewHolder(inflater: LayoutInflater, parentView: ViewGroup, val chatViewHolderFactory: UseCaseFactory, val chatTracker: ChatAnalyticsTracker, val chatMessageAdapterType: MessageAdapterType, val messageAnchors: ChatScrollIndexMap) : BaseChatMessageViewHolder(inflater.inflate(R.layout.item_carousel, parentView, false))
{
    /**
     * The carousel adapter reads this on every nested item bind, so it holds the value from the
     * last bindContent call.
     */
    var showSender = false
    private val carouselAdapter = MultiTypeAdapter(this)
    private val binding: ItemLoaderBinding
    private val screenWidth = itemView.resources.displayMetrics.widthPixels
    // Chat content ends at the chat end margin, like the other chat rows.
    private val maxContentWidth = screenWidth - itemContentChatMarginEnd

    init
    {
        val snapHelper = CarouselSnapHelper()
        val view = this.itemView
        val recyclerView = b_2.o(R.id.chatItemRecyclerView, view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.chatItemRecyclerView)))
        b_2.o(R.id.chatSenderAndTime, view) as ChatAvatarAndTimeView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.chatSenderAndTime)))
        val itemChatMessageSender = (b_2.o(R.id.itemChatMessageSender, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.itemChatMessageSender)))) as TextView
        this.binding = ItemLoaderBinding(4, view as RelativeLayout, recyclerView)
        recyclerView.adapter = this.carouselAdapter
        val linearLayoutManager = ChatLinearLayoutManager(RecyclerView.HORIZONTAL)
        linearLayoutManager.setInitialPrefetchItemCount(5)
        recyclerView.layoutManager = linearLayoutManager
        VisibleItemsHelper(linearLayoutManager, recyclerView, this.carouselAdapter, null, 40).observeVisibleItems(ComposeLambda(12, this))
        if (chatMessageAdapterType == MessageAdapterType.CHAT)
        {
            // This equals itemContentChatMarginEnd, because maxContentWidth is screenWidth minus
            // that margin. For example, a 1080 px screen with a 64 px margin gives 1016, so the
            // right padding is 64 and items stop at the chat's end margin.
            val width = screenWidth - maxContentWidth
            recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, width, recyclerView.paddingBottom)
        }

        snapHelper.attachToRecyclerView(recyclerView)
    }

    override fun onRecycle()
    {
        val adapter = this.carouselAdapter
        // getOrNull keeps an empty list from throwing and sends it to the log below. A first entry
        // that is not a ChatMessageContent would still fail the cast.
        val messageContent = adapter.dataList.getOrNull(0) as ChatMessageContent?
        if (messageContent != null)
        {
            // The first entry is reported with position 1, together with the carousel's total item
            // count.
            chatTracker.trackCarouselItemDisplayed(messageContent.chatMessage, 1, adapter.dataList.size)
            return
        }

        LogForCrashlyticsException("Should have item data for carousel position: 1", null)
    }

    override fun bindContent(i: Int, messageContent: MessageContent, z: Boolean, showSender: Boolean)
    {
        val bindItem: CarouselChatMessageContent = messageContent as CarouselChatMessageContent
        this.showSender = showSender
        val contents = bindItem.contents
        val adapter = this.carouselAdapter
        val items: ArrayList<Any> = adapter.dataList
        // The adapter keeps no other copy, so the shared list is cleared and refilled in place.
        // notifyDataSetChanged then rebinds every item.
        items.clear()
        items.addAll(contents)
        adapter.notifyDataSetChanged()
        // Restores the stored index for this message, or 0 when none is stored. With a null uuid
        // no scroll happens, and the list keeps the position it last had.
        bindItem.chatMessage.carouselId?.let { id ->
            (this.binding.progressBar as RecyclerView).scrollToPosition(this.messageAnchors.indexes.get(id) ?: 0)
        }
        if (chatMessageAdapterType == MessageAdapterType.CHAT)
        {
            // Only chat-type lists size the view; the call passes whether the message has a
            // non-empty imageUrl.
            sizeImageView(this.itemView, this.binding.progressBar as RecyclerView, bindItem.chatMessage, !bindItem.chatMessage.imageUrl.isNullOrEmpty(), true)
        }
    }
}

/** The key under which a carousel's scroll index is kept: its message's uuid. */
private val ChatMessage.carouselId: String?
    get() = uuid
