/*
 * Displays a chat message as a web page card with an optional image, title, body and button, and
 * decides what a tap on it does. Construction inflates the card layout, checks every required
 * child view and wraps the ones it finds in a NotificationBinding, adjusting the content margins
 * once. Each bindContent call then fills those views from a ChatMessageContent and picks the image
 * background and corner rounding. It also loads or clears the image through Glide and installs a
 * WebPageClickListener whose mode depends on whether the message has a subtitle.
 */
package app.chat.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.signature.ObjectKey
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.chat.ChatFragment
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView
import app.chat.MessageAdapterType
import app.binding3.NotificationBinding
import app.chat.content.ChatMessageContent
import app.chat.content.MessageContent
import event.model.CornerType
import text.hasText
import app.util.CornerTransform
import ui.hide
import views.setTextOrGone
import ui.show

class WebPageMessageViewHolder(
    inflater: LayoutInflater,
    viewParent: ViewGroup,
    val chatFragment: ChatFragment,
    val fullWidth: Boolean,
    val adapterType: MessageAdapterType,
    val fragmentManager: FragmentManager
) : BaseChatMessageViewHolder(inflater.inflate(R.layout.item_chat_web_page, viewParent, false)) {

    val binding : NotificationBinding

    init {

        val view = itemView
        // id of the view checked last, reported when it is missing
        var missingId = R.id.chatSenderAndTime
        var viewBinding : NotificationBinding? = null

        // Views are checked in a fixed order, and missingId is moved to each id before its lookup,
        // so after a failed lookup missingId names the first missing view. The sender views are
        // checked but not kept in the binding.
        if (view.findViewById<ChatAvatarAndTimeView>(R.id.chatSenderAndTime) != null) {
            missingId = R.id.itemChatMessageSender
            if (view.findViewById<TextView>(R.id.itemChatMessageSender) != null) {
                missingId = R.id.webPageBody
                val body = view.findViewById<TextView>(R.id.webPageBody)
                if (body != null) {
                    missingId = R.id.webPageButton
                    val button = view.findViewById<AppCompatButton>(R.id.webPageButton)
                    if (button != null) {
                        missingId = R.id.webPageContent
                        val layout = view.findViewById<LinearLayout>(R.id.webPageContent)
                        if (layout != null) {
                            missingId = R.id.webPageImage
                            val image = view.findViewById<ImageView>(R.id.webPageImage)
                            if (image != null) {
                                missingId = R.id.webPageImageSpacer
                                val spacer = view.findViewById<Space>(R.id.webPageImageSpacer)
                                if (spacer != null) {
                                    // The root must be a RelativeLayout; any other root type
                                    // throws here before reaching the missing-view error.
                                    val root = view as RelativeLayout
                                    missingId = R.id.webPageTitle
                                    val title = view.findViewById<TextView>(R.id.webPageTitle)
                                    if (title != null) {
                                        viewBinding = NotificationBinding(root, body, button, layout, image, spacer, title, 1)

                                        // Full-width cards get the carousel horizontal margin on
                                        // both sides and no bottom margin. Other cards take their
                                        // margins from the adapter type.
                                        if (fullWidth) {
                                            // MODIFY WIDTH
                                            val margin = itemCarouselContentHorizontalMargin
                                            val params = layout.layoutParams as ViewGroup.MarginLayoutParams

                                            params.rightMargin = margin
                                            params.leftMargin = margin
                                            params.bottomMargin = 0
                                            layout.layoutParams = params

                                        } else {
                                            applyAdapterMargin(adapterType, layout)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Any null lookup leaves viewBinding unset, so construction fails with the resource name
        // of that view instead of binding a partial card.
        if (viewBinding == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = viewBinding

    }

    //region OVERRIDE
    override fun bindContent(position : Int, content : MessageContent, isFirstInGroup: Boolean, isLastInGroup: Boolean) {

        // Content that is not a ChatMessageContent throws on this cast.
        val messageContent = content as ChatMessageContent

        val contentLayout = binding.contentView as LinearLayout
        val bodyView = binding.bodyView as TextView
        val chatMessage = messageContent.chatMessage

        applyMessageColors(contentLayout, bodyView, chatMessage)

        val q = chatMessage.title
        val r = chatMessage.body
        val s = chatMessage.subject
        val t = chatMessage.subtitle

        val spacer = binding.spacerView as Space

        // The spacer shows if any of title, body, subject or subtitle has text, and hides only
        // when all four are empty.
        if (hasText(q) || hasText(r) || hasText(s) || hasText(t)) {
            spacer.show()
        } else {
            spacer.hide()
        }

        val titleView = binding.titleView as TextView
        titleView.setTextOrGone(q)

        bodyView.setTextOrGone(r)
        val button = binding.buttonView as AppCompatButton
        button.setTextOrGone(s)

        var cornerType = CornerType.TOP
        val background : Int

        // Only a card with no body, no subject and no title gets the fully rounded background and
        // rounds the image on all corners. A card with only a title gets the top-rounded
        // background and top corners. The subtitle plays no part in this choice.
        background = if (r.isNullOrEmpty()) {

            if (s.isNullOrEmpty()) {

                if (q.isNullOrEmpty()) {
                    cornerType = CornerType.ALL
                    R.drawable.close_item_widget
                } else {
                    R.drawable.close_item_widget_top_rounded
                }

            } else {
                R.drawable.close_item_widget_top_rounded
            }

        } else {
            R.drawable.close_item_widget_top_rounded
        }

        val imageView = binding.imageView as ImageView
        imageView.setBackgroundResource(background)

        val isChat = adapterType == MessageAdapterType.CHAT
        sizeImageView(imageView, contentLayout, chatMessage, isChat, fullWidth)

        // IMAGE
        val context = itemView.context
        val imageMeta = messageContent.imageMeta
        val priority = Priority.NORMAL

        // GLIDE REQUEST
        if (context != null && imageMeta != null) {
            // The updatedAt signature gives the image a new cache key when it changes, so a
            // replaced image at the same path is reloaded.
            Glide.with(context)
                .load(imageMeta.imagePath)
                .signature(ObjectKey(imageMeta.updatedAt))
                .priority(priority)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        CornerTransform(infoItemCornerRadius, cornerType)
                    )
                )
                .into(imageView)
        } else {
            // Clearing matters because holders are reused; without it, a recycled card could keep
            // showing an earlier message's image.
            Glide.with(imageView).clear(imageView)
        }

        // A subtitle marks an info page: the button text becomes the read-more label and a tap
        // opens the detail sheet. Body and title are limited to 3 and 2 lines, with an ellipsis at
        // the end.
        if (hasText(t)) {
            // INFO PAGE
            button.setTextOrGone(itemView.resources.getString(R.string.web_button_read_more))
            itemView.setOnClickListener(WebPageClickListener(chatMessage, this))
            bodyView.maxLines = 3
            val truncateAt = TextUtils.TruncateAt.END
            bodyView.ellipsize = truncateAt
            titleView.maxLines = 2
            titleView.ellipsize = truncateAt
        } else {
            // Without a subtitle, a tap opens the URL. Line limits are lifted again because a
            // reused holder may still carry the info-page limits.
            itemView.setOnClickListener(WebPageClickListener(this, chatMessage))
            bodyView.maxLines = Integer.MAX_VALUE
            titleView.maxLines = Integer.MAX_VALUE
        }

        // Message layout binding applies only to cards in the chat adapter that are not full
        // width.
        if (adapterType == MessageAdapterType.CHAT) {

            if (!fullWidth) {
                bindMessageLayout(itemView, contentLayout, messageContent)
            }
        }

        // Margins are applied for every adapter type and take account of whether the card is first
        // in its group.
        applyInfoMargin(contentLayout, adapterType, isFirstInGroup)

    } // end bindContent
    //endregion

}
