/*
 * Shows a chat message that carries purchased items, in one of two layouts fixed by the
 * constructor that built the holder. The ticket constructor inflates a pager layout and sets
 * layoutType 1. The other constructor inflates a card with image, text, top content and an
 * optional button, and sets layoutType 0. bindContent branches on layoutType and casts binding and
 * extra to the types that constructor stored, so the two must stay in step. Clicks go to
 * MessageClickListener, which opens the purchases viewer or the message's link through
 * chatAdapter.
 */
package app.chat.holder



import app.chat.MessageAdapterType
import app.ui.helpers.ViewUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.binding3.ItemLoaderBinding
import app.binding3.NotificationBinding
import app.chat.content.MessageContent
import app.chat.content.ChatMessageContent
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.signature.ObjectKey
import app.util.CornerTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import app.sort.ticketOwner
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.chat.ChatFragment
import com.garnoro.close.ui.view.WrapContentViewPager
import app.featureflags.FeatureFlags
import app.compose.lambda.DispatchLambda
import com.bumptech.glide.RequestManager
import event.model.CornerType
import app.sort.SortComparator
import app.sort.TicketItemViewData
import app.tickets.TicketPagerAdapter
class PurchasedItemCollectionViewHolder : BaseChatMessageViewHolder {
    /**
     * 0 means the purchased item card and 1 the ticket pager; it selects the bindContent branch
     * and the real type of binding.
     */
    val layoutType: Int
    val chatAdapter: ChatFragment
    /**
     * Holds FeatureFlags for the pager and the default button label for the card; only the card
     * branch reads it, cast to String.
     */
    val extra: Any
    val messageAdapterType: MessageAdapterType
    val binding: androidx.viewbinding.ViewBinding

    /**
     * Ticket pager variant, where the inflated item view itself must be a WrapContentViewPager or
     * the cast below throws.
     */
    constructor(inflater: LayoutInflater, group: ViewGroup, chatAdapter: ChatFragment, featureFlags: FeatureFlags, messageAdapterType: MessageAdapterType) : super(
        inflater.inflate(
            R.layout.item_chat_ticket_collection,
            group,
            false
        )
    ) {
        this.layoutType = 1
        this.chatAdapter = chatAdapter
        this.extra = featureFlags
        this.messageAdapterType = messageAdapterType
        val pager = itemView as WrapContentViewPager
        // The pager is passed in two places; bindContent later reads it back through rootView.
        binding = ItemLoaderBinding(0, pager, pager)
    }

    constructor(inflater: LayoutInflater, group: ViewGroup, chatAdapter: ChatFragment, messageAdapterType: MessageAdapterType) : super(
        inflater.inflate(
            R.layout.item_chat_purchased_item_collection,
            group,
            false
        )
    ) {
        // Card variant: every child view is checked once here, so a later bind can cast binding
        // slots without null checks.
        layoutType = 0
        this.chatAdapter = chatAdapter
        this.messageAdapterType = messageAdapterType
        this.extra = resources.getString(R.string.chat_purchased_item_collection_buy_more_button)
        val view = itemView
        // Reports the first required child view that the layout does not contain
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(id)))
        }
        val mBottomContent = b_2.o(R.id.purchasedItemCollectionBottomContent, view) as FrameLayout?
            ?: throw missingView(R.id.purchasedItemCollectionBottomContent)
        val mButton = b_2.o(R.id.purchasedItemCollectionButton, view) as AppCompatButton?
            ?: throw missingView(R.id.purchasedItemCollectionButton)
        val mContent = b_2.o(R.id.purchasedItemCollectionContent, view) as LinearLayout?
            ?: throw missingView(R.id.purchasedItemCollectionContent)
        val mImage = b_2.o(R.id.purchasedItemCollectionImage, view) as ImageView?
            ?: throw missingView(R.id.purchasedItemCollectionImage)
        val mMessage = b_2.o(R.id.purchasedItemCollectionMessage, view) as TextView?
            ?: throw missingView(R.id.purchasedItemCollectionMessage)
        val root = view as RelativeLayout
        val mTopContent = b_2.o(R.id.purchasedItemCollectionTopContent, view) as LinearLayout?
            ?: throw missingView(R.id.purchasedItemCollectionTopContent)
        // bindContent reads these children back through the binding's generic slots, with casts
        // that must match the types passed here.
        binding = NotificationBinding(root, mBottomContent, mButton, mContent, mImage, mMessage, mTopContent, 3)
        // The adapter-specific margin is applied once per holder, while applyInfoMargin runs on
        // every bind.
        applyAdapterMargin(messageAdapterType, mContent)
    }

    override fun bindContent(
        position: Int,
        item: MessageContent,
        buttonsHidden: Boolean,
        innerLastBlock: Boolean
    ) {
        val messageAdapterType2: MessageAdapterType = this.messageAdapterType
        val viewBinding: androidx.viewbinding.ViewBinding = this.binding
        when (this.layoutType) {
            0 -> {
                // Both branches require ChatMessageContent; any other MessageContent makes the
                // cast throw.
                val messageContent = item as ChatMessageContent
                val purchasedItemCollectionViewBinding = viewBinding as NotificationBinding
                val content = purchasedItemCollectionViewBinding.mainView as LinearLayout
                val message = purchasedItemCollectionViewBinding.textView as TextView
                val chatMessage = messageContent.chatMessage
                applyMessageColors(content, message, chatMessage)
                message.text = chatMessage.body
                (purchasedItemCollectionViewBinding.detailView as LinearLayout)
                    .setOnClickListener(MessageClickListener(this, messageContent, 0))
                val bottomContent = purchasedItemCollectionViewBinding.containerView as FrameLayout
                val linkUrl = chatMessage.linkUrl
                val cornerType: CornerType
                // A link shows the bottom button and rounds only the image's top-left corner;
                // without a link the button area is hidden and the image's left corners are
                // rounded.
                if (!linkUrl.isNullOrEmpty()) {
                    cornerType = CornerType.TOP_LEFT
                    ViewUtils.show(bottomContent)
                    val buttonText = chatMessage.subject
                    val button = purchasedItemCollectionViewBinding.actionView as AppCompatButton
                    // The message subject labels the button, and the string stored in extra is the
                    // fallback when the subject is null.
                    if (buttonText != null) {
                        button.text = buttonText
                    } else {
                        button.text = extra as String
                    }
                    button.setOnClickListener(MessageClickListener(this, messageContent, 1))
                } else {
                    cornerType = CornerType.LEFT
                    ViewUtils.hide(bottomContent)
                }
                val image = purchasedItemCollectionViewBinding.iconView as ImageView
                val imageMeta = messageContent.imageMeta
                val priority = Priority.NORMAL
                val context = this.context
                // The image loads only when both context and imageMeta exist; the ObjectKey
                // signature on updatedAt makes Glide treat a changed updatedAt as a new image.
                if (context != null && imageMeta != null) {
                    (Glide.with(context) as RequestManager).load(imageMeta.imagePath)
                        .signature(ObjectKey(imageMeta.updatedAt)).priority(priority)
                        .transform(CenterCrop(), CornerTransform(infoItemCornerRadius, cornerType))
                        .into(image)
                }
                applyInfoMargin(purchasedItemCollectionViewBinding.mainView as LinearLayout, messageAdapterType2, buttonsHidden)
            }
            else -> {
                val messageContent = item as ChatMessageContent
                val ticketCollection = messageContent.ticketCollection
                val purchasedItemCollectionViewBinding = viewBinding as ItemLoaderBinding
                val pager = purchasedItemCollectionViewBinding.rootView as WrapContentViewPager
                // The adapter is created on the first bind of a pager and reused on later binds,
                // and only its items are replaced.
                var adapter3 = pager.adapter as? TicketPagerAdapter
                val view = itemView
                if (adapter3 == null) {
                    adapter3 = TicketPagerAdapter(
                        view.resources.getColor(R.color.textOnboardingText, view.context.theme),
                        false
                    )
                    pager.adapter = adapter3
                }
                // Page margin and initial height are set again on every bind, from dimension
                // resources.
                pager.pageMargin = view.resources.getDimensionPixelOffset(R.dimen.ticket_pager_margin)
                pager.setInitialHeight(resources.getDimensionPixelSize(R.dimen.ticket_view_init_height))
                val linkPreview = messageContent.linkPreview
                val string = view.context.getString(R.string.you)
                // Each purchased item becomes view data whose owner label comes from ticketOwner
                // with the link preview, the receiver and the localized "you" string, and the list
                // is then sorted with SortComparator(0).
                val ticketItems = ticketCollection?.purchasedItems
                    ?.map { purchasedItemFull ->
                        TicketItemViewData(
                            purchasedItemFull,
                            null,
                            null,
                            ticketOwner(linkPreview, purchasedItemFull.purchasedItem.receiver, string)
                        )
                    }
                    ?.sortedWith(SortComparator(0))
                // A null collection or null item list becomes an empty list, so the pager shows no
                // pages rather than stale ones.
                adapter3.items = ticketItems ?: emptyList()
                // The whole list is swapped, so the adapter is told to redraw every page.
                adapter3.notifyDataSetChanged()
                adapter3.clickListener = DispatchLambda(13, this, messageContent)
                // A recycled pager left on, say, page 2 jumps back to page 0 without animation,
                // but only when there are items to show.
                if (ticketCollection != null) {
                    val purchasedItems = ticketCollection.purchasedItems
                    if (purchasedItems != null && !purchasedItems.isEmpty()) {
                        pager.setCurrentItem(0, false)
                    }
                }
                applyInfoMargin(pager, messageAdapterType2, buttonsHidden)
            }
        }
    }
}
