/*
 * Carries one chat message together with the data resolved for showing it: queue item, image,
 * sender, survey page, purchased items, shop product, timetable, link preview and display flags.
 * contentType picks the EntityType from the message's resolved type and origin, sortKey orders
 * messages, and isShareable decides sharing. copy goes through deepCopy, which builds a new
 * instance and fills it with copyTo, and subclasses reuse copyTo the same way. equals asks the
 * other object's canEqual, so subclasses can refuse to equal a plain instance.
 */
package app.chat.content

import app.chat3.PurchasedItemCollectionFull
import app.chat3.PurchasedItemFull
import app.chat3.ShopProductFull
import app.chat3.SurveyFull
import app.chat3.TimetableFull
import app.model.EntityType
import app.model2.ChatMessage
import app.model2.ImageMeta
import event.model.MessageOrigin
import event.model.MessageType
open class ChatMessageContent(
    val chatMessage: ChatMessage
) : MessageContent {

    var queueContent : QueueItemContent? = null
    var imageMeta : ImageMeta? = null
    var senderData : ChatMessageSenderData? = null
    var webPage : SurveyFull? = null
    var items : List<PurchasedItemFull>? = null
    var ticketCollection : PurchasedItemCollectionFull? = null
    var shopProductFull: ShopProductFull? = null
    var timetable: TimetableFull? = null
    var linkPreview: UsersInfoContent? = null
    var pinned = false
    var hidden = false
    var highlighted = false

    /**
     * An alias of queueContent, so reads and writes both go to the same backing field.
     */
    var queueItemContent: QueueItemContent?
        get() = queueContent
        set(value) { queueContent = value }

    val purchasedItemCollection: PurchasedItemCollectionFull? get() = ticketCollection

    /**
     * sortOrder is scaled by 10^12 before messageTime.time is added, so one step of sortOrder
     * outweighs any time difference below 10^12: sortOrder 2 with time 5 gives 2,000,000,000,005.
     */
    override fun sortKey(): Long = chatMessage.sortOrder * 1000000 * 1000000 + chatMessage.messageTime.time

    override fun contentType(): EntityType {
        // TEXT and every type not listed below fall back to the message origin, so plain text and
        // unlisted types map to the same four entity types.
        return when (chatMessage.resolveType()) {
            MessageType.TEXT -> when (chatMessage.origin) {
                MessageOrigin.SHOW -> EntityType.SHOW
                MessageOrigin.CHAT -> EntityType.CHAT
                MessageOrigin.OTHER_USER -> EntityType.OTHER_USER
                MessageOrigin.APP_USER -> EntityType.APP_USER
            }

            MessageType.WEB_PAGE -> EntityType.WEB_PAGE
            MessageType.WEB_WIDGET -> EntityType.WEB_WIDGET
            MessageType.SHOP_PRODUCT -> EntityType.SHOP_PRODUCT
            MessageType.PURCHASED_ITEM_COLLECTION -> {
                // a collection holding any item of type 1402 is shown as tickets
                if (ticketCollection?.purchasedItems?.none { it.purchasedItem.typeCode == 1402L }?: false)
                    EntityType.PURCHASED_ITEM_COLLECTION
                else
                    EntityType.TICKET_COLLECTION
            }
            MessageType.SURVEY -> EntityType.SURVEY
            MessageType.COUNTDOWN_CLOCK -> EntityType.TIMETABLE
            MessageType.LINK -> EntityType.LINK
            MessageType.LINKEDIN -> EntityType.LINKEDIN
            MessageType.HEADING_1 -> EntityType.HEADING
            else ->
                when (chatMessage.origin) {
                    MessageOrigin.SHOW -> EntityType.SHOW
                    MessageOrigin.CHAT -> EntityType.CHAT
                    MessageOrigin.OTHER_USER -> EntityType.OTHER_USER
                    MessageOrigin.APP_USER -> EntityType.APP_USER
                }
        }
    }

    open override fun copy(): MessageContent {
        return deepCopy()
    }

    /**
     * Only this instance is new, and references to attached objects are shared with the copy. The
     * group and carousel subclasses override this so that their child lists are copied too.
     */
    open fun deepCopy(): ChatMessageContent {
        val content = ChatMessageContent(chatMessage)
        this.copyTo(content)
        return content
    }

    /**
     * Copies every mutable field, including linkPreview and the flags, but not chatMessage, which
     * the target already received through its constructor.
     */
    fun copyTo(c: ChatMessageContent) {
        c.queueContent = queueContent
        c.imageMeta = imageMeta
        c.senderData = senderData
        c.webPage = webPage
        c.items = items
        c.ticketCollection = ticketCollection
        c.shopProductFull = shopProductFull
        c.timetable = timetable
        c.linkPreview = linkPreview
        c.pinned = pinned
        c.hidden = hidden
        c.highlighted = highlighted
    }

    /**
     * TEXT, IMAGE and VIDEO are shareable only from OTHER_USER or SHOW, so an IMAGE from APP_USER
     * gives false. Web page, web widget, shop product and survey messages are shareable from any
     * origin, and every other type is not.
     */
    val isShareable: Boolean get() {
        val shareable = setOf(MessageType.TEXT, MessageType.IMAGE, MessageType.VIDEO)
        val type : MessageType = chatMessage.resolveType()
        return if (type in shareable && (chatMessage.origin == MessageOrigin.OTHER_USER || chatMessage.origin == MessageOrigin.SHOW)) true else {
            type in setOf(MessageType.WEB_PAGE, MessageType.WEB_WIDGET, MessageType.SHOP_PRODUCT, MessageType.SURVEY)
            // note timetable and purchased items not shareable
        }
    }


    open fun canEqual(other: ChatMessageContent): Boolean {
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessageContent) return false
        // This asks the other side rather than this one, so a subclass that narrows canEqual makes
        // the comparison false in both directions.
        if (other.canEqual(this)) {
            if (chatMessage != other.chatMessage) return false
            if (queueContent != other.queueContent) return false
            if (imageMeta != other.imageMeta) return false
            if (senderData != other.senderData) return false
            if (webPage != other.webPage) return false
            if (items != other.items) return false
            if (ticketCollection != other.ticketCollection) return false
            if (linkPreview != other.linkPreview) return false
            if (shopProductFull != other.shopProductFull) return false
            if (timetable != other.timetable) return false
            if (pinned != other.pinned) return false
            if (hidden != other.hidden) return false
            if (highlighted != other.highlighted) return false

            return true
        } else {
            return false
        }
    }

    /**
     * Covers the same fields as equals, and null fields hash to 0 through Kotlin's nullable
     * hashCode.
     */
    override fun hashCode(): Int {
        var result = chatMessage.hashCode()
        result = 31 * result + queueContent.hashCode()
        result = 31 * result + imageMeta.hashCode()
        result = 31 * result + senderData.hashCode()
        result = 31 * result + webPage.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + ticketCollection.hashCode()
        result = 31 * result + linkPreview.hashCode()
        result = 31 * result + shopProductFull.hashCode()
        result = 31 * result + timetable.hashCode()
        result = 31 * result + pinned.hashCode()
        result = 31 * result + hidden.hashCode()
        result = 31 * result + highlighted.hashCode()
        return result
    }

    /**
     * Reports only whether a shop product is attached, not what it contains.
     */
    override fun toString(): String {
        return "ChatMessageContent(chatMessage=$chatMessage) shopProductFull exists:${shopProductFull != null}"
    }


}
