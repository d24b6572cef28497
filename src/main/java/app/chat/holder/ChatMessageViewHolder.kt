/*
 * Binds one chat list row to a message item, as one of four row kinds: a chat bubble, a link card,
 * a LinkedIn card or a countdown timetable. Each constructor inflates the layout for its kind,
 * builds the matching binding and fixes viewType. bindContent later uses viewType to send every
 * bind to one of the private bind methods. The adapter, callback and binding fields are typed Any
 * and hold different objects depending on the constructor, so each bind method casts them back and
 * may only run for the viewType its constructor set. Chat bubbles keep per-row state in view tags
 * (uuid, last update, image state, background colour), so recycled rows skip text and image work
 * when nothing changed.
 */
package app.chat.holder


import app.ui.helpers.ViewUtils
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.text.util.Linkify
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import text.StringBuilders
import app.binding3.LinkBinding
import app.binding3.LinkedInBinding
import app.binding3.MultiLayoutBinding
import app.chat.MessageAdapterType
import app.chat.ChatMessageAdapter
import app.chat.content.ChatMessageContent
import app.chat.content.ChatMessageGroupContent
import app.chat.content.MessageContent
import app.chat.content.QueueItemContent
import app.chat.countdown.ChatCountdownController
import app.model2.ImageMeta
import app.model2.TimetableTimeSlot
import app.db.helper.AppUtils as ImageLoader
import app.listeners.MultiClickListener
import app.model.EntityType
import event.model.CornerType
import event.model.MessageAction
import event.model.MessageOrigin
import event.model.MessageType
import event.model.QueueItemStatus
import app.util.CornerTransform
import app.logging.Log2 as Logger
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.signature.ObjectKey
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.chat.ChatMessageCallback
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

class ChatMessageViewHolder : BaseChatMessageViewHolder {
    /**
     * Routing key for bindContent: 0 is a chat bubble, 1 a link card and 2 a LinkedIn card. Any
     * other value, including the 3 set by the timetable constructor, falls through to
     * bindTimetable.
     */
    val viewType: Int
    /**
     * Holds a ChatCountdownController for timetable rows, a MessageAdapterType for link and
     * LinkedIn rows, and a ChatMessageAdapter for chat bubbles. Every bind method casts it back to
     * the type its own constructor stored.
     */
    val adapter: Any
    /**
     * For timetable rows this holds the MessageAdapterType rather than a callback, and
     * bindTimetable casts it back to that type.
     */
    val callback: Any?
    val binding: Any
    /**
     * Corner radius used only for the low-resolution thumbnail request in bindImage; the full
     * image uses chatMessageImageCornerRadius.
     */
    val chatMessageImageCornerRadiusThumbnail = resources.getDimensionPixelSize(R.dimen.chat_message_image_corner_radius_thumbnail)

    /**
     * Timetable constructor. The controller goes into adapter and the adapter type goes into
     * callback, which is the reverse of the link constructor's layout.
     */
    constructor(
        inflater: LayoutInflater,
        viewParent: ViewGroup,
        adapter: ChatCountdownController,
        messageAdapterType: MessageAdapterType
    ) : super(inflater.inflate(R.layout.item_chat_timetable, viewParent, false)) {
        viewType = 3
        this.adapter = adapter
        callback = messageAdapterType
        val timetableBinding = MultiLayoutBinding.bindTimetable(itemView)
        binding = timetableBinding
        // Adjusts the content container's margins for the adapter type once, at creation; each
        // bind adjusts them again through applyInfoMargin.
        applyAdapterMargin(messageAdapterType, timetableBinding.timetableContent as LinearLayout)
    }

    /**
     * Link and LinkedIn constructor. viewType 2 inflates the LinkedIn layout and any other value
     * inflates the plain link layout; the same value is stored so bindContent routes to the
     * matching bind method.
     */
    constructor(
        inflater: LayoutInflater,
        parentView: ViewGroup,
        callback: ChatMessageCallback?,
        messageAdapterType: MessageAdapterType,
        viewType: Int
    ) : super(
        inflater.inflate(
            if (viewType == 2) R.layout.item_chat_linkedin else R.layout.item_chat_link,
            parentView,
            false
        )
    ) {
        this.viewType = viewType
        this.callback = callback
        adapter = messageAdapterType
        val view = itemView
        if (viewType == 2) {
            // Required views are checked one after another. missingId is moved to each ID before
            // it is checked, so if a lookup yields null the exception below names exactly the
            // first missing view.
            var missingId = R.id.infoLinkedInContent
            val content = b_2.o(R.id.infoLinkedInContent, view) as LinearLayout?
            if (content != null) {
                missingId = R.id.infoLinkedInHeader
                if (b_2.o(R.id.infoLinkedInHeader, view) as TextView? != null) {
                    missingId = R.id.loginLinkedInButton
                    val button = b_2.o(R.id.loginLinkedInButton, view) as AppCompatButton?
                    if (button != null) {
                        missingId = R.id.loginLinkedInFailMessage
                        if (b_2.o(R.id.loginLinkedInFailMessage, view) as TextView? != null) {
                            // The layout's root must be a RelativeLayout, or this cast throws.
                            binding = LinkedInBinding(view as RelativeLayout, content, button, 1)
                            applyAdapterMargin(messageAdapterType, content)
                            return
                        }
                    }
                }
            }
            // Reached only when a required view is missing, so construction fails instead of
            // leaving binding unassigned.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Same checking chain for the link layout, in order: button, content, image, then message.
        var missingId = R.id.infoLinkButton
        if (b_2.o(R.id.infoLinkButton, view) as AppCompatButton? != null) {
            missingId = R.id.infoLinkContent
            val content = b_2.o(R.id.infoLinkContent, view) as LinearLayout?
            if (content != null) {
                missingId = R.id.infoLinkImage
                val image = b_2.o(R.id.infoLinkImage, view) as ImageView?
                if (image != null) {
                    missingId = R.id.infoLinkMessage
                    val message = b_2.o(R.id.infoLinkMessage, view) as TextView?
                    if (message != null) {
                        binding = LinkBinding(view as RelativeLayout, content, image, message, 2)
                        applyAdapterMargin(messageAdapterType, content)
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Chat bubble constructor. The entity type picks the layout through getLayoutForViewType,
     * which throws IllegalArgumentException for an unsupported ordinal before the view is created.
     */
    constructor(
        inflater: LayoutInflater,
        parentView: ViewGroup,
        viewType: EntityType,
        chatMessageAdapter: ChatMessageAdapter,
        callback: ChatMessageCallback?
    ) : super(inflater.inflate(getLayoutForViewType(viewType), parentView, false)) {
        // Always 0, so bindContent sends every bubble row to bindChatMessage whatever its entity
        // type.
        this.viewType = 0
        adapter = chatMessageAdapter
        this.callback = callback
        binding = ChatMessageBinding(itemView, viewType)
    }

    /**
     * Routes by the viewType fixed at construction. shouldMargin only reaches the link, LinkedIn
     * and timetable binds.
     */
    override fun bindContent(
        pos: Int,
        content: MessageContent,
        shouldMargin: Boolean,
        loadImages: Boolean
    ) {
        val context = context
        val v = itemView

        when (viewType) {
            0 -> bindChatMessage(pos, content, context, v)
            1 -> bindLink(content, shouldMargin, context)
            2 -> bindLinkedIn(content, shouldMargin)
            else -> bindTimetable(content, shouldMargin, v)
        }
    }

    /**
     * Binds either a confirmed chat message or a queued outgoing item. Any other content type
     * leaves the row exactly as it was.
     */
    private fun bindChatMessage(
        pos: Int,
        content: MessageContent,
        context: Context,
        v: View
    ) {
        val imageMarginWithoutText = chatMessageImageMarginBottomWithoutText
        val imageMarginWithText = chatMessageImageMarginBottomWithText
        val binding = binding as ChatMessageBinding
        val adapter = adapter as ChatMessageAdapter
        when (content) {
            is ChatMessageContent -> {
                val entity = content.contentType()
                val message = content.chatMessage
                // Both checks read the old tags before they are overwritten just below. Text is
                // rebound only when the uuid or lastModified differs, so a recycled row that now
                // shows a different message always rebinds.
                val uuidChanged = v.getTag(R.id.VIEW_TAG_UUID) != message.uuid
                val updatedAtChanged = v.getTag(R.id.VIEW_TAG_UPDATED_AT) != message.lastModified
                v.setTag(R.id.VIEW_TAG_UUID, message.uuid)
                v.setTag(R.id.VIEW_TAG_UPDATED_AT, message.lastModified)

                // Colors
                when (message.origin) {
                    // Custom colours apply only to SHOW and APP_USER messages. Other origins keep
                    // whatever bubble colours the recycled row already has.
                    MessageOrigin.SHOW, MessageOrigin.APP_USER -> {
                        // The string in thumbnailUrl is read as a hex colour without its '#'. For
                        // example, "FF0000" parses to opaque red. A parse failure is logged and
                        // leaves the colour null, so applyBubbleColors keeps the current
                        // background.
                        val backgroundColorValue = message.thumbnailUrl
                        val backgroundColor: Int?
                        if (!backgroundColorValue.isNullOrEmpty()) {
                            backgroundColor = try {
                                Color.parseColor("#" + backgroundColorValue)
                            } catch (e: Exception) {
                                Logger.error(e)
                                null
                            }
                        } else {
                            // With no value given, APP_USER messages take the adapter's colour and
                            // SHOW messages take the inherited default colour.
                            backgroundColor = if (message.origin == MessageOrigin.APP_USER) adapter.chatMessageBackgroundColor else chatMessageBackgroundColor
                        }

                        // The text colour follows the same rule but is read from linkUrl, with a
                        // parse failure again leaving the current colour.
                        val textColorValue = message.linkUrl
                        val textColor: Int?
                        if (!textColorValue.isNullOrEmpty()) {
                            textColor = try {
                                Color.parseColor("#" + textColorValue)
                            } catch (e: Exception) {
                                Logger.error(e)
                                null
                            }
                        } else {
                            textColor = if (message.origin == MessageOrigin.APP_USER) adapter.chatMessageTextColor else chatMessageTextColor
                        }

                        applyBubbleColors(backgroundColor, textColor)
                    }
                    else -> {}
                }

                if (uuidChanged || updatedAtChanged) {
                    // Ordinals 0 to 2 show the body unchanged. Any other type, or a null type,
                    // gets a fixed notice line placed before the body.
                    val text: String? = when (message.resolveType()?.ordinal) {
                        0, 1, 2 -> message.body
                        else -> "Een onbekend type wordt nog niet volledig ondersteund.\n" + message.body
                    }

                    val messageText = binding.messageText as TextView
                    // Null or empty text hides the text view and switches the image and gallery
                    // bottom margins to the smaller value, since no text sits below them. Showing
                    // text again restores the larger value. Margins change only when visibility
                    // actually flips.
                    if (text != null && text != "") {
                        if (messageText.visibility == View.GONE) {
                            ViewUtils.show(messageText)
                            ((binding.messageImage as ImageView).layoutParams as LinearLayout.LayoutParams).bottomMargin = imageMarginWithText
                            ((binding.galleryContainer as LinearLayout).layoutParams as LinearLayout.LayoutParams).bottomMargin = imageMarginWithText
                        }
                        bindText(text, entity, pos)
                    } else if (messageText.visibility == View.VISIBLE) {
                        ViewUtils.hide(messageText)
                        ((binding.messageImage as ImageView).layoutParams as LinearLayout.LayoutParams).bottomMargin = imageMarginWithoutText
                        ((binding.galleryContainer as LinearLayout).layoutParams as LinearLayout.LayoutParams).bottomMargin = imageMarginWithoutText
                    }
                }

                // Image and video messages show either a two-image gallery or one image. Every
                // other type hides both views.
                if (message.resolveType() == MessageType.IMAGE || message.resolveType() == MessageType.VIDEO) {
                    // Correct margins for gallery buttons
                    if (adapter.messageAdapterType == MessageAdapterType.INFO) {
                        val params = (binding.messageContainer as LinearLayout).layoutParams as RelativeLayout.LayoutParams
                        params.leftMargin = itemContentMarginStart
                        params.rightMargin = itemContentInfoMarginEnd
                        (binding.messageContainer as LinearLayout).layoutParams = params
                    }

                    // A group shows its first two images in the gallery, otherwise a single image is shown
                    if (content is ChatMessageGroupContent) {
                        // Clearing HAS_IMAGE forces the single-image path to reload if this row is
                        // later reused for a message that is not a group.
                        v.setTag(R.id.VIEW_TAG_HAS_IMAGE, false)

                        ViewUtils.hide(binding.messageImage as ImageView)
                        ViewUtils.show(binding.galleryContainer as LinearLayout)
                        ViewUtils.hide(binding.galleryOverlay as View)

                        val contents = content.contents
                        // Each entry must be a ChatMessageContent or the cast throws. A missing
                        // first or second entry gives null meta, and that gallery slot is cleared.
                        val imageMeta1 = (contents.firstOrNull() as ChatMessageContent?)?.imageMeta
                        val imageMeta2 = (contents.getOrNull(1) as ChatMessageContent?)?.imageMeta

                        if (imageMeta1 != null) {
                            ImageLoader.loadRoundedImage(
                                context,
                                binding.galleryImageTop as ImageView,
                                imageMeta1,
                                CornerType.TOP,
                                chatMessageImageCornerRadius,
                                Priority.NORMAL,
                                null
                            )
                        } else {
                            (binding.galleryImageTop as ImageView).setImageBitmap(null)
                        }

                        // Only the bottom gallery image gets a GalleryLoadListener; the top load
                        // passes null.
                        if (imageMeta2 != null) {
                            ImageLoader.loadRoundedImage(
                                context,
                                binding.galleryImageBottom as ImageView,
                                imageMeta2,
                                CornerType.BOTTOM,
                                chatMessageImageCornerRadius,
                                Priority.NORMAL,
                                GalleryLoadListener(this)
                            )
                        } else {
                            (binding.galleryImageBottom as ImageView).setImageBitmap(null)
                        }

                        (binding.galleryCount as TextView).text = StringBuilders.join(contents.size - 1, "+")

                        // Group rows take only the top margin, through applyTopMargin, and skip
                        // applyBubbleMargins.
                        applyTopMargin(pos, entity)
                    } else {
                        // The image reloads when the message changed, when the stored image
                        // updatedAt differs from the new one, or when the row has no image yet. A
                        // missing stored updatedAt counts as unchanged.
                        val hasImage = v.getTag(R.id.VIEW_TAG_HAS_IMAGE) == true
                        val imageUpdatedAt = v.getTag(R.id.VIEW_TAG_IMAGE_UPDATED_AT)
                        val imageUnchanged = imageUpdatedAt == null || imageUpdatedAt == content.imageMeta?.updatedAt
                        if (uuidChanged || !imageUnchanged || !hasImage) {
                            ViewUtils.hide(binding.galleryContainer as LinearLayout)
                            val imageView = binding.messageImage as ImageView
                            ViewUtils.show(imageView)

                            val imageMeta = content.imageMeta
                            if (imageMeta != null) {
                                // Recording these tags lets the next bind of the same message with
                                // the same image skip the reload.
                                v.setTag(R.id.VIEW_TAG_HAS_IMAGE, true)
                                v.setTag(R.id.VIEW_TAG_IMAGE_UPDATED_AT, imageMeta.updatedAt)

                                bindImage(imageMeta, entity, pos)
                            } else {
                                // Without image meta, the height is set from the message's own
                                // fields, the old bitmap is cleared and the bubble margins are
                                // reapplied.
                                v.setTag(R.id.VIEW_TAG_HAS_IMAGE, false)
                                updateImageHeight(message.attachmentCount, message.visibility)
                                imageView.setImageBitmap(null)
                                applyBubbleMargins(pos, entity)
                            }
                        }
                    }

                    // Groups of two or more images get one listener per gallery image, each with
                    // its own index. Single images and every video use one listener on the main
                    // image, with a different second argument for images and videos.
                    if (message.resolveType() == MessageType.IMAGE) {
                        if (content is ChatMessageGroupContent && content.contents.size >= 2) {
                            (binding.galleryImageTop as ImageView).setOnClickListener(GalleryClickListener(this, content, 0))
                            (binding.galleryImageBottom as ImageView).setOnClickListener(GalleryClickListener(this, content, 1))
                        } else {
                            (binding.messageImage as ImageView).setOnClickListener(
                                ImageClickListener(this, message, 0)
                            )
                        }
                    } else if (message.resolveType() == MessageType.VIDEO) {
                        (binding.messageImage as ImageView).setOnClickListener(
                            ImageClickListener(this, message, 1)
                        )
                    }
                } else {
                    // Non-media messages clear HAS_IMAGE so that an image message reusing this row
                    // reloads its image.
                    v.setTag(R.id.VIEW_TAG_HAS_IMAGE, false)
                    ViewUtils.hide(binding.messageImage as ImageView)
                    ViewUtils.hide(binding.galleryContainer as LinearLayout)
                }

                // Only CHAT adapters run bindMessageLayout; INFO rows keep the container settings
                // applied above.
                if (adapter.messageAdapterType == MessageAdapterType.CHAT) {
                    bindMessageLayout(v, binding.messageContainer as LinearLayout, content)
                }
            }
            is QueueItemContent -> {
                // Queued items are always styled as APP_USER messages with the adapter's colours.
                // Only the uuid tag is written here; the update-time tag keeps its old value.
                val queueItem = content.queueItem
                val text = queueItem.title
                v.setTag(R.id.VIEW_TAG_UUID, queueItem.uuid)
                val messageText = binding.messageText as TextView
                // A null title hides the text, but an empty title still goes to bindText. Bubble
                // colours are only applied when the title is not null.
                if (text != null) {
                    applyBubbleColors(adapter.chatMessageBackgroundColor, adapter.chatMessageTextColor)
                    if (messageText.visibility == View.GONE) {
                        ViewUtils.show(messageText)
                        ((binding.messageImage as ImageView).layoutParams as LinearLayout.LayoutParams).bottomMargin =
                            imageMarginWithText
                        ((binding.galleryContainer as LinearLayout).layoutParams as LinearLayout.LayoutParams).bottomMargin =
                            imageMarginWithText
                    }
                    bindText(text, EntityType.APP_USER, pos)
                } else if (messageText.visibility == View.VISIBLE) {
                    ViewUtils.hide(messageText)
                    ((binding.messageImage as ImageView).layoutParams as LinearLayout.LayoutParams).bottomMargin =
                        imageMarginWithoutText
                    ((binding.galleryContainer as LinearLayout).layoutParams as LinearLayout.LayoutParams).bottomMargin =
                        imageMarginWithoutText
                }

                // Only photo queue items show an image, and it is loaded with the APP_USER entity
                // type.
                if (queueItem.type == MessageAction.ADD_CHAT_MESSAGE_WITH_PHOTO) {
                    ViewUtils.hide(binding.galleryContainer as LinearLayout)
                    val imageView = binding.messageImage as ImageView
                    ViewUtils.show(imageView)

                    val imageMeta = content.imageMeta
                    if (imageMeta != null) {
                        v.setTag(R.id.VIEW_TAG_HAS_IMAGE, true)
                        // The stored update time is cleared because a queued item has none to
                        // compare against.
                        v.setTag(R.id.VIEW_TAG_IMAGE_UPDATED_AT, null)

                        bindImage(imageMeta, EntityType.APP_USER, pos)
                        imageView.setOnClickListener(MultiClickListener(10, this, queueItem))
                    } else {
                        v.setTag(R.id.VIEW_TAG_HAS_IMAGE, false)
                        imageView.setImageBitmap(null)
                        applyBubbleMargins(pos, EntityType.APP_USER)
                    }
                } else {
                    ViewUtils.hide(binding.galleryContainer as LinearLayout)
                    ViewUtils.hide(binding.messageImage as ImageView)
                }

                // Show the sending state in place of the message time
                val messageLayoutParams = (binding.messageContainer as LinearLayout).layoutParams as ViewGroup.MarginLayoutParams
                // A fixed bottom margin leaves room for the status line shown in the time view
                // below.
                messageLayoutParams.bottomMargin = chatMessageContentMarginBottom
                (binding.messageContainer as LinearLayout).layoutParams = messageLayoutParams

                // The time view is looked up by ID on every bind rather than taken from the
                // binding.
                val chatMessageTime: TextView =
                    v.findViewById(R.id.chatMessageTime) as TextView

                ViewUtils.show(chatMessageTime)

                // FAILED and CANCELLED show the failure text; every other state shows the sending
                // text.
                when (queueItem.state) {
                    QueueItemStatus.FAILED,
                    QueueItemStatus.CANCELLED -> chatMessageTime.text =
                        context.getString(R.string.chat_message_failed)
                    else -> chatMessageTime.text = context.getString(R.string.chat_message_sending)
                }
            }
            else -> {}
        }
    }

    /**
     * Fills a link card: colours, linkified body text, an optional left-rounded logo image, click
     * handlers and margins.
     */
    private fun bindLink(
        content: MessageContent,
        shouldMargin: Boolean,
        context: Context?
    ) {
        val linkContent = content as ChatMessageContent
        val linkBinding = binding as LinkBinding

        val messageRootView = (linkBinding.content as LinearLayout)
        val showBody = (linkBinding.message as TextView)
        val message = linkContent.chatMessage

        // The root container and the body view both go to applyMessageColors for this message.
        applyMessageColors(messageRootView, showBody, message)

        showBody.text = message.body

        // Turns every kind of pattern Linkify supports in the body into clickable links.
        Linkify.addLinks(showBody, Linkify.ALL)

        val metaImage = linkContent.imageMeta
        val logoImage = (linkBinding.image as ImageView)
        val priority = Priority.NORMAL
        val cornerType = CornerType.LEFT

        // With no context or no image meta, nothing is loaded, and the image view keeps whatever
        // the recycled row held.
        if (context != null && metaImage != null) {
            // The updatedAt signature gives Glide a new cache key whenever the image is updated,
            // so a changed image is fetched even at the same path.
            Glide.with(context)
                .load(metaImage.imagePath)
                .signature(ObjectKey(metaImage.updatedAt))
                .priority(priority)
                .transform(MultiTransformation(CenterCrop(), CornerTransform(infoItemCornerRadius, cornerType)))
                .into(logoImage)
        }

        val linkLinearLayout = (linkBinding.content as LinearLayout)

        val linkUrl = message.linkUrl
        // Click listeners are attached only for a non-empty linkUrl. The container and the body
        // each get a LinkClickListener with a different index.
        if (linkUrl != null && linkUrl.length > 0) {
            linkLinearLayout.setOnClickListener(LinkClickListener(this, linkContent, 0))
            showBody.setOnClickListener(LinkClickListener(this, linkContent, 1))
        }

        // For link rows, adapter holds the MessageAdapterType passed to the constructor.
        applyInfoMargin(
            linkLinearLayout,
            adapter as MessageAdapterType,
            shouldMargin
        )
    }

    /**
     * Wires the login button only when the message carries a non-empty linkUrl, then applies the
     * info margins.
     */
    private fun bindLinkedIn(
        content: MessageContent,
        shouldMargin: Boolean
    ) {
        val linkedInContent = content as ChatMessageContent
        val linkUrl = linkedInContent.chatMessage.linkUrl
        val linkedInBinding = binding as LinkedInBinding
        if (linkUrl != null && linkUrl.length > 0) {
            (linkedInBinding.loginButton as AppCompatButton).setOnClickListener(
                MultiClickListener(11, this, linkedInContent)
            )
        }

        applyInfoMargin(
            (linkedInBinding.content as LinearLayout),
            adapter as MessageAdapterType,
            shouldMargin
        )
    }

    /**
     * Registers the row with the countdown controller, colours the header, builds one view per
     * time slot in either of two layouts, then restarts the countdown.
     */
    private fun bindTimetable(
        content: MessageContent,
        shouldMargin: Boolean,
        v: View
    ) {
        val timetableContent = content as ChatMessageContent
        val controller = adapter as ChatCountdownController
        val uuid = timetableContent.chatMessage.uuid

        v.setTag(R.id.VIEW_TAG_UUID, uuid)

        // Stores the row view and its content under the message uuid, so controller countdown
        // updates can reach this row. A later bind with the same uuid replaces both entries.
        controller.viewsByKey[uuid] = v
        controller.countdownsByKey[uuid] = timetableContent

        val expandedStates = controller.expandedStates
        // The first bind of a uuid defaults to true. Later binds keep the stored value, so a
        // toggle survives scrolling and recycling.
        if (expandedStates[uuid] == null) {
            expandedStates[uuid] = true
        }

        val timetable = timetableContent.timetable?.timetable
        val timetableTimeSlots = timetableContent.timetable?.timeSlots
        val activeShow = controller.chatUi.show

        // Slot times use the active show's time zone. A null show or zone leaves the formatter's
        // default zone.
        val timeZone: TimeZone? = activeShow?.timeZone

        val timetableBinding = MultiLayoutBinding.bindTimetable(v)

        val sv = timetableBinding.timetableCollapsedTimeSlotsScrollView as HorizontalScrollView

        val stackView = timetableBinding.timetableExpandedTimeSlots as LinearLayout

        // Each colour comes from the timetable through b_2.g. When that yields null, or the
        // timetable is null, a controller default is used; the title falls back to
        // countdownTimeColor and most others to the chat text colour.
        val backgroundColor = b_2.g(timetable?.backgroundColor)
            ?: controller.backgroundColor

        val defaultTextColor = controller.chatMessageTextColor

        val slotTimeColor = b_2.g(timetable?.beginTimeColor)
            ?: defaultTextColor

        val slotNameColor = b_2.g(timetable?.nameColor)
            ?: defaultTextColor

        val itemLineColor = b_2.g(timetable?.separatorColor)
            ?: defaultTextColor

        val actionButtonColor = b_2.g(timetable?.arrowColor)
            ?: defaultTextColor

        val titleColor = b_2.g(timetable?.countdownNameColor)
            ?: controller.countdownTimeColor

        val subtitleColor = b_2.g(timetable?.countdownTimeColor)
            ?: defaultTextColor

        (timetableBinding.countdownName as TextView).setTextColor(titleColor)
        (timetableBinding.countdownTime as TextView).setTextColor(subtitleColor)

        if (timetable != null) {
            val tb = MultiLayoutBinding.bindTimetable(v)

            val chatTimetableStateView = tb.timeTableFoldoutBackground as ImageView
            val chatTimetableButton = tb.timeTableFoldout

            // The foldout toggle appears only with more than one slot. With zero or one slot, the
            // state is forced to false and the toggle is hidden.
            if (timetableTimeSlots != null && timetableTimeSlots.size > 1) {
                ViewUtils.show(chatTimetableStateView)
                ViewUtils.show(chatTimetableButton)

                chatTimetableButton.setOnClickListener(
                    MultiClickListener(9, controller, uuid)
                )
                chatTimetableButton.setColorFilter(actionButtonColor, PorterDuff.Mode.SRC_IN)

                val orientation = GradientDrawable.Orientation.LEFT_RIGHT
                // The gradient runs from transparent on the left to the timetable background, and
                // is laid behind the toggle button.
                val drawable = GradientDrawable(
                    orientation,
                    intArrayOf(controller.transparentColor, backgroundColor)
                )
                chatTimetableStateView.background = drawable

                // When the state is true, the arrow is unrotated and the shade uses
                // expandedHeight. When false, the arrow turns 180 degrees and the shade uses
                // collapsedHeight.
                if (expandedStates[uuid] == true) {
                    chatTimetableButton.rotation = 0f
                    chatTimetableStateView.layoutParams.height = controller.expandedHeight
                } else {
                    chatTimetableButton.rotation = 180f
                    chatTimetableStateView.layoutParams.height = controller.collapsedHeight
                }
            } else {
                expandedStates[uuid] = false
                ViewUtils.hide(chatTimetableStateView)
                ViewUtils.hide(chatTimetableButton)
            }
        }

        // Slot views are rebuilt on every bind. removeAllViews runs first so a recycled row never
        // stacks duplicate slots.
        if (timetableTimeSlots != null && !timetableTimeSlots.isEmpty()) {
            ViewUtils.show(timetableBinding.timetableLayout as RelativeLayout)

            val isExpanded = expandedStates[uuid] == true
            val controllerContext = controller.context

            // When the state is true, the horizontal scroll view lists slots with the collapsed
            // slot layout and no separators. When false, the vertical stack uses the expanded
            // layout with separator lines.
            if (isExpanded) {
                ViewUtils.hide(stackView)
                ViewUtils.show(sv)

                val hsv = timetableBinding.timetableCollapsedTimeSlots as LinearLayout
                hsv.removeAllViews()

                sv.tintBackground(backgroundColor)

                for (ts in timetableTimeSlots) {
                    inflateTimeSlot(
                        controllerContext,
                        hsv,
                        ts,
                        timeZone,
                        slotTimeColor,
                        slotNameColor,
                        itemLineColor,
                        R.layout.item_chat_timetable_collapsed_time_slot,
                        false,
                        timetableTimeSlots
                    )
                }
            } else {
                ViewUtils.hide(sv)
                ViewUtils.show(stackView)

                stackView.removeAllViews()
                stackView.tintBackground(backgroundColor)

                for (ts in timetableTimeSlots) {
                    inflateTimeSlot(
                        controllerContext,
                        stackView,
                        ts,
                        timeZone,
                        slotTimeColor,
                        slotNameColor,
                        itemLineColor,
                        R.layout.item_chat_timetable_expanded_time_slot,
                        true,
                        timetableTimeSlots
                    )
                }
            }
        } else {
            // No slots at all hides both slot containers.
            ViewUtils.hide(sv)
            ViewUtils.hide(stackView)
        }

        // Runs after this row is registered above, so the refreshed countdowns include it.
        controller.updateCountdowns()
        controller.startCountdown()

        // For timetable rows, callback holds the MessageAdapterType passed to the constructor.
        applyInfoMargin((binding as MultiLayoutBinding).timetableContent as LinearLayout, callback as MessageAdapterType, shouldMargin)
    }

    /**
     * Sets the bubble text and scales the font for emoji-only messages. The whole method,
     * including margins and link detection, is skipped when the view already shows the same text.
     */
    fun bindText(text: String, entityType: EntityType, position: Int) {
        val chatBinding = binding as ChatMessageBinding
        if ((chatBinding.messageText as TextView).text != text) {
            (chatBinding.messageText as TextView).text = text

            // Counts the matches of the pattern's character ranges; this is one of two emoji
            // estimates.
            val matcher = Pattern
                .compile("([\\u20a0-\\u32ff\\ud83c\\udc00-\\ud83d\\udeff\\udbb9\\udce5-\\udbb9\\udcee])")
                .matcher(text)
            var emojiCount = 0
            while (matcher.find()) emojiCount++

            // Text made of surrogates and symbols only counts as emoji, two chars each
            var symbolChars = 0
            // Any character that is neither a surrogate nor an other-symbol sets the count to -1
            // and stops the loop. A count of -1 keeps the regular size.
            for (index in 0 until text.length) {
                val type = Character.getType(text[index])
                if (type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()) {
                    emojiCount = -1
                    break
                }
                symbolChars++
            }

            // The larger estimate wins. For example, one pattern match and four surrogate
            // characters give symbolEmojis 2, and since 1 <= 2 the count becomes 2. Empty text
            // gives 0.
            if (emojiCount != -1) {
                val symbolEmojis = symbolChars / 2
                if (emojiCount <= 0 && symbolEmojis <= 0) {
                    emojiCount = 0
                } else if (emojiCount <= symbolEmojis) {
                    emojiCount = symbolEmojis
                }
            }

            val regularTextSize: Float = chatMessageTextSize

            // One emoji triples the size, two double it and three multiply it by 1.5. For example,
            // a regular 40px becomes 80px for two. Zero, -1 or more than three keep the regular
            // size.
            when (emojiCount) {
                1 -> (chatBinding.messageText as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, regularTextSize * 3)
                2 -> (chatBinding.messageText as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, regularTextSize * 2)
                3 -> (chatBinding.messageText as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, regularTextSize * 1.5f)
                else -> (chatBinding.messageText as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, regularTextSize)
            }

            // CHAT entities always use the chat text size, overriding any emoji scaling set just
            // above.
            if (entityType == EntityType.CHAT) {
                (chatBinding.messageText as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, chatMessageChatTextSize)
            }

            applyBubbleMargins(position, entityType)

            // Links are detected only for APP_USER, OTHER_USER and SHOW entities.
            if ((chatBinding.messageText as TextView).text != null && (entityType == EntityType.APP_USER || entityType == EntityType.OTHER_USER || entityType == EntityType.SHOW)) {
                Linkify.addLinks((chatBinding.messageText as TextView), Linkify.WEB_URLS or Linkify.PHONE_NUMBERS or Linkify.EMAIL_ADDRESSES)
            }
        }
    }

    /**
     * Sizes the image view from the image's pixel dimensions, after capping very tall and very
     * wide ratios. Width and height drive the resulting height, which scales with the available
     * content width.
     */
    fun updateImageHeight(width: Int, height: Int) {
        val imageView = ((binding as ChatMessageBinding).messageImage as ImageView)

        if (width > 0 && height > 0) {
            val chatMarginEnd = if ((adapter as ChatMessageAdapter).messageAdapterType == MessageAdapterType.CHAT) {
                itemContentChatMarginEnd
            } else {
                itemContentInfoMarginEnd
            }

            // Available width is the screen width minus the start margin and the end margin for
            // this adapter type.
            val contentWidth =
                (context.resources.displayMetrics.widthPixels - (itemContentMarginStart + chatMarginEnd)).toFloat()

            // Apply height limits
            val ratioAdjustedHeight = if (height / width.toFloat() > 1.25F) { // Heightlimit
                width * 1.25F
            } else {
                height.toFloat()
            }
            val ratioAdjustedWidth = if (width / height.toFloat() > 10f) { // Widthlimit
                height * 10f
            } else {
                width.toFloat()
            }

            // For 1000x1250 on a 900px content width, the height is 1.25 * 900 = 1125px.
            imageView.layoutParams.height = (ratioAdjustedHeight / ratioAdjustedWidth * contentWidth).toInt()
        } else {
            // A zero or negative dimension falls back to the fixed default image height.
            imageView.layoutParams.height = chatMessageImageHeight
        }
    }

    /**
     * Sizes the image view first, then loads the image with a thumbnail request and sets the
     * container's top margin.
     */
    fun bindImage(
        imageMeta: ImageMeta,
        entityType: EntityType,
        position: Int
    ) {
        // Update the height of the imageview
        updateImageHeight(imageMeta.width.toInt(), imageMeta.height.toInt())

        val imageView = ((binding as ChatMessageBinding).messageImage as ImageView)

        // The thumbnail request skips animation and uses the smaller thumbnail corner radius. It
        // shows until the full image arrives.
        val thumbnail = Glide.with(context)
            .load(imageMeta.imagePath)
            .signature(ObjectKey(imageMeta.updatedAt))
            .dontAnimate()
            .transform(CenterCrop(), RoundedCorners(chatMessageImageCornerRadiusThumbnail))

        // The same updatedAt signature on both requests keys them to the same image version.
        Glide.with(context)
            .load(imageMeta.imagePath)
            .thumbnail(thumbnail)
            .signature(ObjectKey(imageMeta.updatedAt))
            .transform(CenterCrop(), RoundedCorners(chatMessageImageCornerRadius))
            .into(imageView)

        applyTopMargin(position, entityType)
    }

    /**
     * Sets only the message container's top margin, for rows whose bubble margins are not set
     * through applyBubbleMargins.
     */
    fun applyTopMargin(
        position: Int,
        entityType: EntityType
    ) {
        val chatBinding = binding as ChatMessageBinding
        // Top side
        val linearLayoutParams = ((chatBinding.messageContainer as LinearLayout).layoutParams) as RelativeLayout.LayoutParams
        // For non-SHOW entities, position 1 gets the first-message margin and every other position
        // gets none. SHOW entities always get the first-message margin.
        if (entityType != EntityType.SHOW) {
            if (position == 1) {
                linearLayoutParams.topMargin = chatMessageFirstMarginTop
            } else {
                linearLayoutParams.topMargin = chatMessageNoMarginTop
            }
        } else {
            linearLayoutParams.topMargin = chatMessageFirstMarginTop
        }

        // INFO adapters override every case above with no top margin; both variables refer to the
        // same params object.
        if ((adapter as ChatMessageAdapter).messageAdapterType == MessageAdapterType.INFO) {
            val messageRelativeLayoutParams =
                ((chatBinding.messageContainer as LinearLayout).layoutParams) as RelativeLayout.LayoutParams
            messageRelativeLayoutParams.topMargin = chatMessageNoMarginTop
        }
    }

    /**
     * Tints the bubble background and sets the text colour. A null argument leaves that colour
     * unchanged.
     */
    fun applyBubbleColors(messageBackgroundColor: Int?, messageTextColor: Int?) {
        // Change the background of the message
        val textView = (binding as ChatMessageBinding).messageText as TextView
        val tag = textView.getTag(R.id.VIEW_TAG_BACKGROUND_COLOR)
        // The tag remembers the last applied background, so an equal colour skips mutating the
        // drawable.
        if (messageBackgroundColor != null && messageBackgroundColor != tag) {
            try {
                // mutate gives this view its own drawable state, so tinting does not spread to
                // other views sharing it. A background that is not a GradientDrawable throws here,
                // and the error is only logged.
                val background = textView.background as GradientDrawable
                val drawable = background.mutate() as GradientDrawable
                drawable.setColor(messageBackgroundColor)
            } catch (e: RuntimeException) {
                Logger.debug("changeBackgroundColorForViewWithLayeredBackground for view:$textView")
            }

            // The tag is written even when tinting failed, so the same colour is not retried.
            textView.setTag(R.id.VIEW_TAG_BACKGROUND_COLOR, messageBackgroundColor)
        }

        // The text colour is applied on every call where it is not null, with no tag check.
        if (messageTextColor != null) {
            textView.setTextColor(messageTextColor)
        }
    }

    /**
     * Position 1 always gets the first-message top margin. Later positions get the normal message
     * margin, except CHAT entities, which get none.
     */
    fun applyBubbleMargins(
        position: Int,
        entityType: EntityType
    ) {
        // Top side
        val topMargin = chatMessageFirstMarginTop
        val linearLayoutParams = (((binding as ChatMessageBinding).messageContainer as LinearLayout).layoutParams) as RelativeLayout.LayoutParams
        if (position == 1) {
            linearLayoutParams.topMargin = topMargin
        } else {
            linearLayoutParams.topMargin = chatMessageMarginTop
        }

        if (entityType == EntityType.CHAT) {
            if (position == 1) {
                linearLayoutParams.topMargin = topMargin
            } else {
                linearLayoutParams.topMargin = chatMessageNoMarginTop
            }
        }
    }

    /**
     * Inflates one slot view with the given layout, fills time and name, and adds it to the
     * container. It throws if a required view is missing from that layout.
     */
    private fun inflateTimeSlot(
        context: Context,
        stackView: ViewGroup,
        ts: TimetableTimeSlot,
        timeZone: TimeZone?,
        timeColor: Int,
        nameColor: Int,
        lineColor: Int,
        descriptionId: Int,
        expanded: Boolean,
        timetableTimeSlots: List<TimetableTimeSlot>
    ) {
        val inflater = LayoutInflater.from(context)
        val description = inflater.inflate(descriptionId, stackView, false)

        // The same missing-ID chain as the constructors, using expanded or collapsed IDs to match
        // the layout.
        var missingId = if (expanded) R.id.expandedTimeSlotBeginTime else R.id.collapsedTimeSlotBeginTime
        val time = b_2.o(missingId, description) as TextView?
        if (time != null) {
            missingId = if (expanded) R.id.expandedTimeSlotName else R.id.collapsedTimeSlotName
            val name = b_2.o(missingId, description) as TextView?
            if (name != null) {
                var separatorLine: View? = null
                if (expanded) {
                    missingId = R.id.expandedTimeSlotSeparatorLine
                    separatorLine = b_2.o(missingId, description)
                }
                // Collapsed slots need no separator line; expanded slots require one.
                if (!expanded || separatorLine != null) {
                    time.text = try {
                        // Times are formatted as 24-hour HH:mm in the default locale. A formatting
                        // failure is logged and leaves the time text empty.
                        val timeFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                        if (timeZone != null) {
                            timeFormat.timeZone = timeZone
                        }
                        timeFormat.format(ts.beginTime)
                    } catch (e: RuntimeException) {
                        Logger.error(e)
                        ""
                    }

                    name.text = ts.name

                    time.setTextColor(timeColor)
                    name.setTextColor(nameColor)

                    // The last slot of the list has no separator line
                    if (separatorLine != null) {
                        // The comparison uses equals against the last list element. The list is
                        // never empty here, because bindTimetable only calls this for non-empty
                        // slot lists.
                        if (ts != timetableTimeSlots.last()) {
                            if (separatorLine.visibility != View.VISIBLE) {
                                separatorLine.visibility = View.VISIBLE
                            }
                            separatorLine.setBackgroundColor(lineColor)
                        } else {
                            ViewUtils.hide(separatorLine)
                        }
                    }

                    // Reaching the throw below means one of the required views was missing from
                    // the inflated layout.
                    stackView.addView(description)
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + description.resources.getResourceName(missingId))
    }

    /**
     * Same tint-and-log approach as applyBubbleColors, but with no tag check, so it tints on every
     * call.
     */
    fun View.tintBackground(color: Int) {
        try {
            val background = this.background as GradientDrawable
            val drawable = background.mutate() as GradientDrawable
            drawable.setColor(color)
        } catch (e: RuntimeException) {
            Logger.debug("changeBackgroundColorForViewWithLayeredBackground for view:$this")
        }
    }

    companion object {
        /**
         * Ordinal 0 uses the app-user layout, 1 and 2 share the other-user layout, and 3 uses the
         * chat layout. Any other ordinal throws.
         */
        private fun getLayoutForViewType(viewType: EntityType): Int = when (viewType.ordinal) {
            0 -> R.layout.item_chat_message_from_app_user
            1, 2 -> R.layout.item_chat_message_from_other_user
            3 -> R.layout.item_chat_message_from_chat
            else -> throw IllegalArgumentException("View type unsupported")
        }
    }
}
