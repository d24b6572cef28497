/*
 * Shows a chat message that links a shop product, as a card with image, name, price, chevron and a
 * disabled tint. The init block checks the required child views and packs the used ones into a
 * NotificationBinding, and bindContent casts its slots back to those same view types. Margins
 * depend on the compact flag at construction and on applyInfoMargin at each bind. Taps go to
 * ChatMessageActionListener, which uses this holder's fragmentManager to show the message detail
 * sheet.
 */
package app.chat.holder



import app.chat.MessageAdapterType
import app.ui.helpers.ViewUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.binding3.NotificationBinding
import app.chat.content.MessageContent
import app.chat.content.ChatMessageContent
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.signature.ObjectKey
import app.util.CornerTransform
import app.util.CurrencyFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView
import com.bumptech.glide.RequestManager
import event.model.CornerType
class ShopProductViewHolder(
    inflater: LayoutInflater,
    parentView: ViewGroup,
    val messageAdapterType: MessageAdapterType,
    val compact: Boolean,
    val fragmentManager: FragmentManager,
) : BaseChatMessageViewHolder(
    inflater.inflate(R.layout.item_chat_shop_product, parentView, false)
) {
    val binding: NotificationBinding

    init {
        val view = itemView
        // Reports the first required child view that the layout does not contain
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(id)))
        }
        // The sender and time views are only checked for presence here; their results are not
        // kept.
        b_2.o(R.id.chatSenderAndTime, view) as ChatAvatarAndTimeView?
            ?: throw missingView(R.id.chatSenderAndTime)
        b_2.o(R.id.itemChatMessageSender, view) as TextView?
            ?: throw missingView(R.id.itemChatMessageSender)
        val mShopProductChevron = b_2.o(R.id.shopProductChevron, view) as ImageView?
            ?: throw missingView(R.id.shopProductChevron)
        val mShopProductContent = b_2.o(R.id.shopProductContent, view) as ConstraintLayout?
            ?: throw missingView(R.id.shopProductContent)
        // The disabled tint is kept as a plain View with no narrower cast.
        val mShopProductDisabledTint = b_2.o(R.id.shopProductDisabledTint, view)
            ?: throw missingView(R.id.shopProductDisabledTint)
        val mShopProductImage = b_2.o(R.id.shopProductImage, view) as ImageView?
            ?: throw missingView(R.id.shopProductImage)
        val a = view as RelativeLayout
        val mShopProductName = b_2.o(R.id.shopProductName, view) as TextView?
            ?: throw missingView(R.id.shopProductName)
        val mShopProductPrice = b_2.o(R.id.shopProductPrice, view) as TextView?
            ?: throw missingView(R.id.shopProductPrice)
        binding = NotificationBinding(
            a,
            mShopProductChevron,
            mShopProductContent,
            mShopProductDisabledTint,
            mShopProductImage,
            mShopProductName,
            mShopProductPrice,
            4,
        )
        // Compact cards get equal side margins from itemCarouselHorizontalMargin and no bottom
        // margin, instead of the adapter-based margin.
        if (compact) {
            val params = mShopProductContent.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = itemCarouselHorizontalMargin
            params.rightMargin = params.leftMargin
            params.bottomMargin = 0
            mShopProductContent.layoutParams = params
        } else {
            applyAdapterMargin(messageAdapterType, mShopProductContent)
        }
    }

    override fun bindContent(position: Int, item: MessageContent, buttonsHidden: Boolean, innerLastBlock: Boolean) {
        val messageContent = item as ChatMessageContent
        val content = binding.containerView as ConstraintLayout
        val g1: TextView = binding.textView as TextView
        applyMessageColors(content, g1, messageContent.chatMessage)
        // Without a product the card is hidden, but colors, chat layout and info margin are still
        // applied below.
        val shopProduct = messageContent.shopProductFull?.shopProduct
        if (shopProduct != null) {
            ViewUtils.show(content)
            ViewUtils.bindText(g1, shopProduct.name)
            ViewUtils.bindText(
                binding.detailView as TextView,
                CurrencyFormatter.formatPrice(shopProduct.priceInclTax, shopProduct.currency),
            )
            val image = binding.mainView as ImageView
            // The image size depends on whether this is the chat adapter and on the compact flag.
            sizeImageView(image, content, messageContent.chatMessage, messageAdapterType == MessageAdapterType.CHAT, compact)
            val context = itemView.context
            val imageMeta = messageContent.imageMeta
            val priority = Priority.NORMAL
            val cornerType = CornerType.TOP
            if (context != null && imageMeta != null) {
                (Glide.with(context) as RequestManager).load(imageMeta.imagePath)
                    .signature(ObjectKey(imageMeta.updatedAt)).priority(priority)
                    .transform(CenterCrop(), CornerTransform(infoItemCornerRadius, cornerType))
                    .into(image)
            } else {
                Glide.with(image).clear(image)
                image.setImageDrawable(null)
            }
            // innerLastBlock travels as the listener's isParticipant flag, so a disabled block
            // ignores taps.
            itemView.setOnClickListener(
                ChatMessageActionListener(0, messageContent, this, innerLastBlock)
            )
            val disabledTint = binding.actionView as View
            val chevron = binding.iconView as ImageView
            // A true innerLastBlock hides the chevron and shows the disabled tint; false does the
            // reverse.
            if (innerLastBlock) {
                chevron.visibility = View.GONE
                disabledTint.visibility = View.VISIBLE
            } else {
                chevron.visibility = View.VISIBLE
                disabledTint.visibility = View.GONE
            }
        } else {
            ViewUtils.hide(content)
        }
        // The full chat message layout is bound only for the chat adapter in non-compact mode.
        if (messageAdapterType == MessageAdapterType.CHAT && !compact) {
            bindMessageLayout(itemView, content, messageContent)
        }
        applyInfoMargin(content, messageAdapterType, buttonsHidden)
    }
}
