/*
 * Supplies shared binding logic for chat message list rows. It is a RecyclerView holder base whose
 * constructor reads colours and dimensions once from the item view's resources, so later binds
 * only assign cached pixel values. Subclasses override bindContent and onRecycle and call the
 * helpers here from their own binding code. bindMessageLayout decides sender-label, timestamp and
 * avatar visibility and sets the content's vertical margins, while applyMessageColors recolours
 * show-origin bubbles from colour strings on the message. The margin helpers and sizeImageView set
 * content margins and image height from adapter type, position and screen width, and view tags
 * record colours already applied.
 */
package app.chat.holder

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Priority
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView
import app.chat.content.ChatMessageContent
import app.chat.content.MessageContent
import app.model2.ChatMessage
import event.model.MessageOrigin
import event.model.MessageType
import app.chat.MessageAdapterType
import app.ui2.getInitials
import ui.hide
import ui.loadImage
import ui.roundToPixels
import ui.show
import util.timeStrFinal

/**
 * Property initializers and the init block run in declaration order during construction, so every
 * cached value below is resolved once per holder rather than on every bind.
 */
abstract class BaseChatMessageViewHolder(view: View) : ViewHolder(view) {
    val resources : Resources = view.resources
    val context : Context = view.context
    val infoItemCornerRadius = resources.getDimensionPixelSize(R.dimen.info_item_corner_radius)
    val chatMessageBackgroundColor = context.getColor(R.color.chatMessageBackground)
    val chatMessageTextColor = context.getColor(R.color.chatMessageText)
    /**
     * Text sizes use getDimension, so they are unrounded float pixels, unlike the
     * getDimensionPixelSize values around them.
     */
    val chatMessageTextSize = resources.getDimension(R.dimen.chat_message_text_size)
    val chatMessageChatTextSize = resources.getDimension(R.dimen.chat_message_chat_text_size)
    val chatMessageImageCornerRadius = resources.getDimensionPixelSize(R.dimen.chat_message_image_corner_radius)

    init {
        // These values are read but not kept.
        resources.getDimensionPixelSize(R.dimen.chat_message_show_margin_sides)
        val chatMessageHairline = resources.getDimension(R.dimen.chat_message_hairline)
        roundToPixels(chatMessageHairline * 2f)
    }

    val chatMessageImageHeight = resources.getDimensionPixelSize(R.dimen.chat_message_image_height)
    /**
     * A tenth of the image corner radius, passed through roundToPixels; a 20px radius, for
     * example, gives it an input of 2.0.
     */
    val chatMessageImageInset = roundToPixels(resources.getDimension(R.dimen.chat_message_image_corner_radius) * 0.1f)
    val chatMessageImageMarginBottomWithoutText = resources.getDimensionPixelSize(R.dimen.chat_message_image_margin_bottom_without_text)
    val chatMessageImageMarginBottomWithText = resources.getDimensionPixelSize(R.dimen.chat_message_image_margin_bottom_with_text)
    val chatMessageMarginTop = resources.getDimensionPixelSize(R.dimen.chat_message_margin_top)
    val chatMessageContentMarginBottomWithText = resources.getDimensionPixelSize(R.dimen.chat_message_content_margin_bottom_with_text)
    val chatMessageNoMarginTop = resources.getDimensionPixelSize(R.dimen.chat_message_no_margin_top)
    val chatMessageFirstMarginTop = resources.getDimensionPixelSize(R.dimen.chat_message_first_margin_top)
    val itemContentMarginStart = resources.getDimensionPixelSize(R.dimen.item_content_margin_start)
    val itemContentInfoMarginEnd = resources.getDimensionPixelSize(R.dimen.item_content_info_margin_end)
    val itemContentChatMarginEnd = resources.getDimensionPixelSize(R.dimen.item_content_chat_margin_end)
    /**
     * Twice the hairline width, passed through roundToPixels; sizeImageView counts it in the
     * horizontal space an image does not get.
     */
    val chatMessageHairlineDouble = roundToPixels(resources.getDimension(R.dimen.chat_message_hairline) * 2f)
    val itemContentImageHeight = resources.getDimensionPixelSize(R.dimen.item_content_image_height)
    val itemCarouselHorizontalMargin = resources.getDimensionPixelSize(R.dimen.item_carousel_horizontal_margin)
    val itemCarouselContentHorizontalMargin = resources.getDimensionPixelSize(R.dimen.item_carousel_content_horizontal_margin)
    /**
     * Screen background colour, which applyMessageColors gives some show-origin message types that
     * carry no colour string.
     */
    val backgroundColor = context.getColor(R.color.background)
    /**
     * Reads the same colour resource as chatMessageBackgroundColor; applyMessageColors uses this
     * one as the fallback bubble colour.
     */
    val defaultChatMessageBackgroundColor = context.getColor(R.color.chatMessageBackground)
    val chatMessageContentMarginTop =  resources.getDimensionPixelSize(R.dimen.chat_message_content_margin_top)
    val chatMessageContentMarginTopWithSender =  resources.getDimensionPixelSize(R.dimen.chat_message_content_margin_top_with_sender)
    val chatMessageContentMarginBottom =  resources.getDimensionPixelSize(R.dimen.chat_message_content_margin_bottom)
    val chatMessageContentMarginBottomWithAvatar =  resources.getDimensionPixelSize(R.dimen.chat_message_content_margin_bottom_with_avatar)
    val chatMessageTimeMarginLeft =  resources.getDimensionPixelSize(R.dimen.chat_message_time_margin_left)
    val chatMessageTimeMarginLeftWithAvatar =  resources.getDimensionPixelSize(R.dimen.chat_message_time_margin_left_with_avatar)
    val itemContentMarginBottom =  resources.getDimensionPixelSize(R.dimen.item_content_margin_bottom)
    /**
     * Bottom margin that applyInfoMargin gives the last row of an INFO list instead of
     * itemContentMarginBottom.
     */
    val itemContentLastItemMarginBottom = resources.getDimensionPixelSize(
        R.dimen.item_content_last_item_margin_bottom
    )

    /**
     * Hook for subclasses to fill their views from one list entry. The base does nothing, so a
     * subclass that doesn't override it binds no content; the first and last flags let a subclass
     * pick edge margins such as those applyInfoMargin sets.
     */
    open fun bindContent(
        position: Int,
        messageContent: MessageContent,
        isFirstItem: Boolean,
        isLastItem: Boolean,
    ) {}

    /**
     * No-op hook a subclass can override to undo anything its binds set up when the holder is
     * recycled.
     */
    open fun onRecycle() {}

    /**
     * Sets the sender label and the content's top margin, then, for text, image and video messages
     * and for any shareable message, shows or hides the timestamp and avatar and sets the bottom
     * margin. The content view's params must be MarginLayoutParams or the cast throws. Other
     * non-shareable types only change the label and top margin, so their bottom margin keeps
     * whatever an earlier bind left.
     */
    fun bindMessageLayout(chatMessageView: View, contentView: ViewGroup, chatMessageContent: ChatMessageContent){
            val layoutParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
            val senderView: TextView = chatMessageView.findViewById(R.id.itemChatMessageSender)

            // The name shows only when the message is shareable, pinned and its sender has a
            // display name; a shareable but unpinned message, for example, hides the label and
            // uses the plain top margin.
            if (chatMessageContent.isShareable) {
                val sender = chatMessageContent.senderData
                val name = sender?.displayName
                if (chatMessageContent.pinned && name != null){
                    senderView.show()
                    senderView.text = name
                    layoutParams.topMargin = chatMessageContentMarginTopWithSender
                } else {
                    senderView.hide()
                    layoutParams.topMargin = chatMessageContentMarginTop
                }
            } else {
                senderView.hide()
                layoutParams.topMargin = chatMessageContentMarginTop
            }

            val e = chatMessageContent.chatMessage
            if (e.resolveType() == MessageType.TEXT
                || e.resolveType() == MessageType.IMAGE
                || e.resolveType() == MessageType.VIDEO
                || chatMessageContent.isShareable
            ){
                // Shareable messages put their time in this view's secondary child and their
                // avatar in its primary and tertiary children, instead of using chatMessageTime.
                val senderAndTimeBinder = chatMessageView.findViewById<ChatAvatarAndTimeView>(R.id.chatSenderAndTime)
                if (chatMessageContent.highlighted){
                    // Lazy, so the chatMessageTime lookup only runs when the non-shareable branch
                    // reads it.
                    val timeView: TextView by lazy { chatMessageView.findViewById(R.id.chatMessageTime) }
                    val timeStr = e.messageTime.timeStrFinal(context)
                    if (chatMessageContent.isShareable){
                        (senderAndTimeBinder.binding.secondaryView as TextView).apply {
                            show()
                            text = timeStr
                        }
                    } else {
                        timeView.apply {
                            show()
                            text = timeStr
                        }
                    }
                    // Looks up the same avatar-and-time view again, under the same name, for the
                    // avatar logic below.
                    val senderAndTimeBinder = chatMessageView.findViewById<ChatAvatarAndTimeView>(R.id.chatSenderAndTime)
                    if (chatMessageContent.isShareable){
                        // A hidden shareable message shows an avatar: the sender's image when
                        // image metadata exists, otherwise initials over a white placeholder. The
                        // timestamp margin and bottom margin then switch to their avatar variants.
                        if (chatMessageContent.hidden){
                            val sender = chatMessageContent.senderData
                            senderAndTimeBinder.binding.primaryView.show()
                            val primaryView = senderAndTimeBinder.binding.primaryView as ImageView
                            val imageMeta = sender?.imageMeta
                            if (imageMeta != null){
                                senderAndTimeBinder.binding.tertiaryView.hide()
                                primaryView.loadImage(senderAndTimeBinder.context , imageMeta.imagePath , Priority.NORMAL , imageMeta.updatedAt)
                            } else {
                                (senderAndTimeBinder.binding.tertiaryView as TextView).apply {
                                    show()
                                    // Tildes are stripped before initials are taken; a null sender
                                    // or display name leaves the text null.
                                    text = sender?.displayName?.replace("~", "")?.let{ getInitials(it) }
                                }
                                primaryView.setImageResource(android.R.color.white)
                            }
                            senderAndTimeBinder.setTimestampLeftMargin(chatMessageTimeMarginLeftWithAvatar)
                            layoutParams.bottomMargin = chatMessageContentMarginBottomWithAvatar
                        } else {
                            // A shareable message that isn't hidden clears any avatar an earlier
                            // bind showed and restores the narrow timestamp margin.
                            senderAndTimeBinder.binding.primaryView.hide()
                            senderAndTimeBinder.binding.tertiaryView.hide()
                            senderAndTimeBinder.setTimestampLeftMargin(chatMessageTimeMarginLeft)
                            layoutParams.bottomMargin = chatMessageContentMarginBottomWithText
                        }
                    } else {
                        layoutParams.bottomMargin = chatMessageContentMarginBottomWithText
                    }
                } else {
                    // Not highlighted: no timestamp is shown, and the content gets the plain
                    // bottom margin.
                    layoutParams.bottomMargin = chatMessageContentMarginBottom
                    if (chatMessageContent.isShareable){
                        senderAndTimeBinder.binding.secondaryView.hide()
                    } else {
                        chatMessageView.findViewById<TextView>(R.id.chatMessageTime).hide()
                    }
                    val o = e.origin
                    // For other-user and show messages only the avatar is hidden, and the
                    // timestamp margin is not reset on this path.
                    if (o == MessageOrigin.OTHER_USER || o == MessageOrigin.SHOW){
                        senderAndTimeBinder.binding.primaryView.hide()
                        senderAndTimeBinder.binding.tertiaryView.hide()
                    } else if (senderAndTimeBinder != null) {
                        senderAndTimeBinder.binding.primaryView.hide()
                        senderAndTimeBinder.binding.tertiaryView.hide()
                        senderAndTimeBinder.setTimestampLeftMargin(chatMessageTimeMarginLeft)
                    }
                }
            }
            // Reassigning the params makes the view request a new layout, so the margin changes
            // take effect.
            contentView.layoutParams = layoutParams
        }

    /**
     * Recolours only show-origin messages. It reads the bubble colour from thumbnailUrl and the
     * text colour from linkUrl as hex strings without the leading '#', and messages of other
     * origins keep whatever colours their views already have.
     */
    fun applyMessageColors(
            view: ViewGroup,
            textView: TextView,
            chatMessage: ChatMessage
        ){
            if (chatMessage.origin == MessageOrigin.SHOW){
                var backgroundColor: Int?
                val bgColorStr = chatMessage.thumbnailUrl
                // With no colour string, the bubble colour falls back to one picked by message
                // type.
                if (bgColorStr.isNullOrEmpty()){
                    val chatMessageType = chatMessage.resolveType()
                    // Message types with ordinals 6, 8 and 10 use the screen background colour
                    backgroundColor = when (chatMessageType.ordinal){
                        6, 8, 10 -> {
                            this.backgroundColor
                        } else -> {
                        defaultChatMessageBackgroundColor
                        }
                    }
                } else {
                    backgroundColor = if (bgColorStr.isNotEmpty()){
                        try {
                            // Color.parseColor accepts #RRGGBB or #AARRGGBB, so "FF0000" gives
                            // opaque red. A malformed string such as "12345" throws and yields
                            // null, which leaves the bubble colour unchanged.
                            Color.parseColor("#$bgColorStr")
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                }
                val textColor = chatMessage.linkUrl.let { textColorStr->
                    if (textColorStr.isNullOrEmpty()){
                        // An empty text colour string means the default chat text colour; a
                        // malformed one yields null and leaves the text colour as it is.
                        chatMessageTextColor
                    } else {
                        if (textColorStr.isNotEmpty()) {
                            try {
                                Color.parseColor("#$textColorStr")
                            } catch (e: Exception) {
                                null
                            }
                        } else {
                            null
                        }
                    }
                }
                if (backgroundColor != null){
                    // The applied colour is stored as a tag on the bubble, so rebinding a row with
                    // the same colour skips the drawable work.
                    if (view.getTag(R.id.VIEW_TAG_BACKGROUND_COLOR) != backgroundColor){
                        try {
                            val bgLayer = view.background as LayerDrawable
                            // Mutating the layer drawable and its gradient layer gives this view
                            // its own copies, so setting the colour doesn't recolour other views
                            // that share the same background resource.
                            val bgLayerMutated = bgLayer.mutate() as LayerDrawable
                            val gradientLayer = bgLayerMutated.findDrawableByLayerId(android.R.id.background) as GradientDrawable
                            (gradientLayer.mutate() as GradientDrawable).setColor(backgroundColor)
                        } catch (e: RuntimeException) {
                        }
                        // The tag is written even when a cast above failed, so a view whose
                        // background isn't a layer drawable with a gradient layer isn't retried
                        // for the same colour.
                        view.setTag(R.id.VIEW_TAG_BACKGROUND_COLOR, backgroundColor)
                    }
                }
                // A null text colour, from an unparseable string, leaves the TextView's current
                // colour.
                if (textColor != null){
                    if (view.getTag(R.id.VIEW_TAG_TEXT_COLOR) != textColor){
                        textView.setTextColor(textColor)
                        textView.setTag(R.id.VIEW_TAG_TEXT_COLOR, textColor)
                    }
                }
            }
        }

        /**
         * Only INFO lists get a bottom margin here. The last row gets
         * itemContentLastItemMarginBottom and every other row itemContentMarginBottom, so a
         * recycled row that moves away from the end gets the normal margin back; other adapter
         * types leave the margin untouched.
         */
        fun applyInfoMargin(viewContent: ViewGroup, messageAdapterType: MessageAdapterType, isLastItem : Boolean){
            if (messageAdapterType == MessageAdapterType.INFO) {
                val infoMarginLayoutParams = viewContent.layoutParams as ViewGroup.MarginLayoutParams
                if (isLastItem) {
                    infoMarginLayoutParams.bottomMargin = itemContentLastItemMarginBottom
                } else {
                    infoMarginLayoutParams.bottomMargin = itemContentMarginBottom
                }
                viewContent.layoutParams = infoMarginLayoutParams
            }
        }

        /**
         * For CHAT lists the content's right margin becomes itemContentChatMarginEnd; other types
         * keep their current right margin.
         */
        fun applyAdapterMargin(adapterType: MessageAdapterType, viewContent: ViewGroup){
            if (adapterType == MessageAdapterType.CHAT) {
                val infoMarginLayoutParams = viewContent.layoutParams as ViewGroup.MarginLayoutParams
                infoMarginLayoutParams.rightMargin = itemContentChatMarginEnd
                viewContent.layoutParams = infoMarginLayoutParams
            }
        }

        /**
         * Sets the image height from the screen width left after the content's horizontal margins,
         * any carousel margin and the double hairline, scaled by the message's visibility value
         * over its attachment count.
         */
        fun sizeImageView(
            imageView: View,
            viewContent: ViewGroup,
            chatMessage: ChatMessage,
            hasOwnImages: Boolean,
            isCarouselLayout: Boolean
        ){
            val carouselRightMargin = itemCarouselHorizontalMargin
            // Carousel rows with their own images lose (chat end margin − carousel content margin)
            // + carousel margin, carousel rows without own images lose twice the carousel margin,
            // and other rows lose nothing.
            val carouselMarginEnd =
                if (isCarouselLayout && hasOwnImages)
                    (itemContentChatMarginEnd - itemCarouselContentHorizontalMargin) + carouselRightMargin
                else if (isCarouselLayout && !hasOwnImages)
                    carouselRightMargin * 2
                else
                    0

            // Uses the content view's own left and right margins when its params carry margins;
            // otherwise, including when it has no params, it falls back to the start margin plus
            // the info end margin.
            val contentMargin = viewContent.layoutParams.let { layoutParams ->
                if (layoutParams is ViewGroup.MarginLayoutParams){
                    layoutParams.leftMargin + layoutParams.rightMargin
                } else {
                    null
                }
            } ?: (itemContentMarginStart + itemContentInfoMarginEnd)

            val width : Int = contentMargin + carouselMarginEnd + chatMessageHairlineDouble

            val context = itemView.context
            val imageVisibility = chatMessage.visibility
            val imageCount = chatMessage.attachmentCount
            val imageHeight : Int?
            if (imageVisibility > 0 && imageCount > 0){
                val windowWidth = context.resources.displayMetrics.widthPixels
                val itemWidth = windowWidth - width
                imageHeight =
                    if (itemWidth > 0)
                        (itemWidth * imageVisibility) / imageCount
                    else
                        null
            } else {
                imageHeight = null
            }
            // A null height, from a zero or negative visibility or count or from no width left,
            // gets the fixed itemContentImageHeight instead.
            if (imageHeight != null){
                imageView.layoutParams.height = imageHeight
            } else {
                imageView.layoutParams.height = itemContentImageHeight
            }
        }


    }
