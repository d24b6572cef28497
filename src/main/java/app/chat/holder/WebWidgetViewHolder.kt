/*
 * Displays a chat message's web content in a WebView inside a RelativeLayout container, and sizes
 * both views to fit the message. The init block checks the four required child views once and
 * caches the fallback height. bindContent then runs on every bind: it reconfigures the WebView,
 * picks either the URL or the HTML body, computes one height for both the container and the
 * WebView, and applies the adapter-type margins last.
 */
package app.chat.holder



import app.chat.MessageAdapterType
import app.ui.helpers.ViewUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding3.MarkerBinding
import app.chat.content.ChatMessageContent
import app.chat.content.MessageContent
import app.util.TestLabDetector
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.chat.ChatFragment
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView
import com.garnoro.close.utils.LogForCrashlyticsException

/*
    This view holder shows a chat message's web content (its URL or its HTML body) in a WebView.
 */

class WebWidgetViewHolder(
    inflater: LayoutInflater,
    parentView: ViewGroup,
    val adapter: ChatFragment?,
    val messageAdapterType: MessageAdapterType

) : BaseChatMessageViewHolder(inflater.inflate(R.layout.item_chat_web_widget, parentView, false)) {

    val binding: MarkerBinding
    val imageHeight: Int

    init {
        // Finds the first of the four required IDs whose lookup yields null, checked in the order
        // listed. Only that one ID is reported, so a layout missing several of them names just the
        // earliest.
        val missingId = when {
            (b_2.o(R.id.chatSenderAndTime, itemView) as ChatAvatarAndTimeView?) == null -> { R.id.chatSenderAndTime }
            (b_2.o(R.id.itemChatMessageSender, itemView) as TextView?) == null -> { R.id.itemChatMessageSender }
            (b_2.o(R.id.webView, itemView) as WebView?) == null -> { R.id.webView }
            (b_2.o(R.id.webWidgetContent, itemView) as RelativeLayout?) == null -> { R.id.webWidgetContent }
            else -> null
        }
        if (missingId != null) {
            throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
            )
        }
        binding = MarkerBinding(
            itemView as RelativeLayout,
            b_2.o(R.id.webView, itemView) as WebView,
            b_2.o(R.id.webWidgetContent, itemView) as RelativeLayout
        )
        // Fallback height, read once per holder. It is used when the message gives no positive
        // height, or when the part count is negative.
        imageHeight = itemView.resources.getDimension(R.dimen.chat_message_image_height).toInt()
        applyAdapterMargin(messageAdapterType, binding.primaryView as ViewGroup)
    }

    override fun bindContent(counter: Int, messageContent: MessageContent, isLastInSequence: Boolean, isLastMessage: Boolean) {
        val imageContent = messageContent as ChatMessageContent
        val webView = binding.secondaryView as WebView
        webView.settings.javaScriptEnabled = true
        // The client is installed before either load call, so the content being loaded already
        // goes through it; a recycled holder gets a fresh client on every bind.
        webView.setWebViewClient(WebWidgetClient(0, this))
        val chatMessage = imageContent.chatMessage
        val imageUrl = chatMessage.imageUrl
        val html = chatMessage.body
        // A non-empty imageUrl wins over the body, and an empty string counts as absent. An empty
        // but non-null body is still loaded as HTML.
        if (imageUrl != null && imageUrl.length > 0) {
            webView.loadUrl(imageUrl)
        } else if (html != null) {
            webView.loadData(html, "text/html", null)
        } else {
            LogForCrashlyticsException(
                "No url and no body to load",
                null
            )
            TestLabDetector.defaultZero
        }
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.setOnTouchListener(TouchListener(0, this))
        val container = binding.primaryView as RelativeLayout
        val containerLayoutParams = container.layoutParams
        val webViewLayoutParams = webView.layoutParams
        val amountParts = chatMessage.attachmentCount
        val desiredHeight = chatMessage.visibility
        // Without a part count the desired height is used directly;
        // with one, the height is scaled to the available item width.
        if (amountParts == 0 && desiredHeight > 0) {
            containerLayoutParams.height = ViewUtils.toPixels(
                itemView.context,
                desiredHeight
            )
            webViewLayoutParams.height = ViewUtils.toPixels(
                itemView.context,
                desiredHeight
            )
        } else if (amountParts > 0 && desiredHeight > 0) {
            val context = itemView.context
            val screenWidth = context.resources.displayMetrics.widthPixels
            val marginEnd: Int
            if (messageAdapterType == MessageAdapterType.INFO) {
                marginEnd = itemContentInfoMarginEnd
            } else {
                marginEnd = itemContentChatMarginEnd
            }
            // Worked example: a 1080 px screen with 40 px end and start margins gives an itemWidth
            // of 1000. A desiredHeight of 9 with 16 parts then gives 9000 / 16 = 562 px, because
            // integer division drops the half pixel.
            val itemWidth = screenWidth - (marginEnd + itemContentMarginStart)
            webViewLayoutParams.height = (itemWidth * desiredHeight) / amountParts
            containerLayoutParams.height = webViewLayoutParams.height
        } else {
            // Reached when desiredHeight is zero or negative, or when the part count is negative.
            containerLayoutParams.height = imageHeight
            webViewLayoutParams.height = imageHeight
        }
        // Reassigning the params, rather than only mutating the objects read above, makes each
        // view request a new layout, so recycled holders pick up the new height.
        container.layoutParams = containerLayoutParams
        webView.layoutParams = webViewLayoutParams
        if (this.messageAdapterType === MessageAdapterType.CHAT) {
            bindMessageLayout(this.itemView, container, imageContent)
        }
        // Runs for every adapter type, after the chat-only layout step.
        applyInfoMargin(container, messageAdapterType, isLastInSequence)
    }
}
