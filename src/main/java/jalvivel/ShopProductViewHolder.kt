/*
 * Binds a chat message that may carry a shop product into a detail view and runs its purchase
 * flow. bind stores the content, fills title and description, and hides the survey and web page
 * bars. When a product is present, bind also sets up the shop product action bar with a reversed
 * quantity spinner, a price line, a buy button and a payment result observer.
 * ProductQuantityStorage supplies quantities through quantityFor and receives weak references to
 * the action bar and this holder. updatePrice sends a value-change analytics event, and
 * showConfirmDialog, called by ShopPaymentObserver, builds the offline purchase dialog.
 */
package jalvivel


import app.ui.helpers.ViewUtils
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.FragmentActivity
import app.analytics.EventParams
import app.chat2.ChatViewModel
import app.chat2.ProductPriceBindable
import app.chat.ChatAnalyticsTracker
import com.google.android.material.textview.MaterialTextView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.chat.detail.view.ProductQuantityView
import com.garnoro.close.ui.chat.detail.view.ShopProductActionBar
import com.garnoro.close.ui.chat.detail.view.SurveyActionView
import com.garnoro.close.ui.chat.detail.view.WebPageActionBar
import app.chat.content.ChatMessageContent
import app.binding3.ListItemBinding
import app.binding3.NotificationBinding
import events.AnalyticsEvent
import filter.ClickHandler
import app.compose.lambda.LambdaDispatcher as SharedClickListener
import app.ui.util2.bindChatMessage
import app.ui.util2.descriptionToText
import app.model2.ChatMessage
import app.model2.ShopProduct
import purchase.ShopProductClickListener
import storage.QuantitySelectionListener
import java.lang.ref.WeakReference
import java.util.Collections
import kotlin.jvm.internal.Ref
import androidx.lifecycle.LifecycleOwner as LifecycleHost
import storage.ProductQuantityStorage
import text.StringChecks
import app.util.CurrencyFormatter

// Also implements ProductPriceBindable for reuse of ShopProductActionBar
class ShopProductViewHolder(
    productQuantityStorage: ProductQuantityStorage,
    chatTracker: ChatAnalyticsTracker,
    viewModel: ChatViewModel,
    activity: FragmentActivity,
    lifecycleOwner: LifecycleHost
) : AppUserUpdateAdapter, ProductPriceBindable {
    /**
     * Replaced on every bind and read by ShopPaymentObserver for success and failure tracking; it
     * is null before the first bind, and then updatePrice does nothing.
     */
    var chatMessageContent: ChatMessageContent? = null
    val activity: FragmentActivity
    val productQuantityStorage: ProductQuantityStorage
    val chatTracker: ChatAnalyticsTracker
    val lifecycleOwner: LifecycleHost
    val viewModel: ChatViewModel

    // Name of the current show, used in the offline purchase dialog.
    var note: String = ""

    /**
     * Sends SHOP_PRODUCT_VALUE_CHANGE with the given quantity; nothing is sent before bind or when
     * the tracker, show or chat is null.
     */
    override fun updatePrice(shopProduct: ShopProduct, quantity: Int) {
        val content = chatMessageContent
        if (content != null) {
            val chatMessage = content.chatMessage
            val sessionState = chatTracker.chatProvider.invoke()
            val show = sessionState.first
            val chat = sessionState.second
            val analyticsLogger = chatTracker.tracker
            if (analyticsLogger != null && show != null && chat != null) {
                val params = EventParams.buildProductParams(show, chat, chatMessage, shopProduct)
                EventParams.addQuantityParams(params, quantity, shopProduct)
                analyticsLogger.send(AnalyticsEvent.SHOP_PRODUCT_VALUE_CHANGE, params)
            }
        }
    }

    /**
     * The label falls back from name to description to a placeholder string whenever a value has
     * no text according to StringChecks.hasText.
     */
    fun showConfirmDialog(chatMessage: ChatMessage, shopProduct: ShopProduct, qty: Int) {
        var shopProductName = shopProduct.name
        if (!StringChecks.hasText(shopProductName)) {
            shopProductName = shopProduct.description
            if (!StringChecks.hasText(shopProductName)) {
                shopProductName = activity.getString(R.string.product_name_placeholder)
            }
        }
        val productQuantityInfo = "$qty x $shopProductName"
        val currency = shopProduct.currency
        val priceInclTax = shopProduct.priceInclTax
        // The total is unit price times qty, e.g. priceInclTax 250 and qty 3 format 750 in the
        // product currency; a null or non-positive price yields null.
        val price: String? =
            if (priceInclTax != null && priceInclTax > 0) CurrencyFormatter.formatPrice(
                priceInclTax * qty,
                currency
            ) else null
        // Price unknown: use zero amount!
        val amount = if (price != null) price else CurrencyFormatter.formatPrice(0, currency)
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.offline_purchase_confirm_dialog_title))
        // The arguments go in order: the quantity line such as 2 x Shirt, the show name held in
        // note, then the amount.
        builder.setMessage(
            activity.getString(
                R.string.offline_purchase_confirm_dialog_text,
                productQuantityInfo,
                note,
                amount
            )
        )
        // Confirm receives this holder, the quantity and the product; cancel also gets the chat
        // message for failure tracking.
        val positiveClickListener: DialogInterface.OnClickListener =
            ShopProductClickListener(this, qty, shopProduct)
        builder.setPositiveButton(
            activity.getString(R.string.offline_purchase_confirm_dialog_confirm),
            positiveClickListener
        )
        val negativeClickListener: DialogInterface.OnClickListener =
            OfflinePurchaseClickListener(this, chatMessage, shopProduct, qty)
        builder.setNegativeButton(
            activity.getString(R.string.offline_purchase_confirm_dialog_cancel),
            negativeClickListener
        )
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Each call adds new storage listeners and new LiveData observers on top of those from earlier
     * calls rather than replacing them.
     */
    override fun bind(view: View, chatMessageContent: ChatMessageContent) {
        this.chatMessageContent = chatMessageContent
        val chatMessage = chatMessageContent.chatMessage
        bindChatMessage(view, chatMessage)
        val binding: NotificationBinding = NotificationBinding.bindChatMessageDetail(view)
        val productInfo = chatMessageContent.shopProductFull
        val productName = productInfo?.shopProduct?.name
        ViewUtils.setText(binding.chatMessageDetailTitle as MaterialTextView, productName) // Product name.
        var subtitle = chatMessage.subtitle
        var productDescription: CharSequence? = null
        // A subtitle with text wins and goes through descriptionToText; otherwise the product
        // description is used with a trailing newline, and with neither the description is set to
        // null.
        if (subtitle != null && StringChecks.hasText(subtitle)) {
            // Prefer the message subtitle; otherwise show the product description.
            productDescription = descriptionToText(subtitle)
        } else if (productInfo != null) {
            subtitle = productInfo.shopProduct.description
            if (subtitle != null) {
                productDescription = subtitle + "\n"
            }
        }
        ViewUtils.setText(binding.chatMessageDetailDescription as MaterialTextView, productDescription) // Message text.
        ViewUtils.hide(binding.chatMessageDetailSurveyActionView as SurveyActionView) // Not used.
        ViewUtils.hide(binding.chatMessageDetailWebPageActionBar as WebPageActionBar)
        if (productInfo != null) {
            val layout: ShopProductActionBar = binding.chatMessageDetailShopProductActionBar as ShopProductActionBar
            ViewUtils.show(layout)
            layout.setVisibility(View.VISIBLE)
            // Each buy click creates a SharedClickListener with this holder and invokes it with
            // the product and quantity.
            layout.onBuyClickListener = { product, quantity -> SharedClickListener(6, this).invoke(product, quantity) }
            val shopProduct: ShopProduct = productInfo.shopProduct
            val selectorLayout: ListItemBinding = ListItemBinding.bindShopProductActionBar(layout)
            val productQuantity: ProductQuantityView =
                selectorLayout.tertiaryView as ProductQuantityView
            val amountItems = productQuantity.amountItems
            // Cleared first so a rebind does not append to old entries; a minimum of 1 and a
            // maximum of 5 give 1 to 5, reversed to 5, 4, 3, 2, 1 so the largest comes first. A
            // minimum above the maximum leaves the list empty and skips the default selection.
            amountItems.clear()
            for (i in shopProduct.minimumQuantity..shopProduct.maximumQuantity) {
                amountItems.add(i)
            }
            Collections.reverse(amountItems)
            val dataAdapter = ArrayAdapter(
                productQuantity.context,
                R.layout.item_action_bar_spinner, amountItems
            )
            val quantityBinding = productQuantity.binding
            (quantityBinding.progressBar as AppCompatSpinner).adapter = dataAdapter
            val ddSpinner: AdapterView<*> = quantityBinding.progressBar as AppCompatSpinner
            if (!amountItems.isEmpty()) {
                // The index comes from the reversed list, e.g. startQuantity 2 in 5, 4, 3, 2, 1
                // selects position 3.
                ddSpinner.setSelection(amountItems.indexOf(shopProduct.startQuantity)) // Set default selection
            }
            // Shared holder handed to the selection listener
            val selectionRef = Ref.ObjectRef<Int?>()
            ddSpinner.setOnItemSelectedListener(
                QuantitySelectionListener(
                    selectionRef,
                    productQuantity, productQuantityStorage, shopProduct
                )
            )
            // The initial price uses the stored quantity for this product, not the spinner
            // selection, and follows the same null rule for a missing or non-positive price as
            // showConfirmDialog.
            val quantity = productQuantityStorage.quantityFor(shopProduct)
            val priceInclTax = shopProduct.priceInclTax
            val price: String? =
                if (priceInclTax != null && priceInclTax > 0) CurrencyFormatter.formatPrice(
                    priceInclTax * quantity,
                    shopProduct.currency
                ) else null
            (selectorLayout.secondaryView as TextView).text = price
            val buyButtonText: String? = shopProduct.buyButtonText
            // A null or blank buyButtonText falls back to the default buy string.
            val textPlacement: String =
                if (buyButtonText.isNullOrBlank()) layout.getResources().getString(R.string.chat_shop_product_buy_button)
                else buyButtonText
            val button = selectorLayout.primaryView as AppCompatButton
            button.setText(textPlacement)
            // Held weakly, so the storage list does not keep the action bar alive.
            productQuantityStorage.listeners.add(WeakReference(layout))
            button.setOnClickListener(
                ClickHandler(
                    layout,
                    shopProduct,
                    productQuantityStorage,
                    2
                )
            )
            // Payment results are observed only for product messages, and the observer keeps the
            // content of this bind for the offline confirm path.
            viewModel.paymentResultLiveData.observe(
                lifecycleOwner,
                ShopPaymentObserver(this, chatMessageContent, 0)
            )
        }
        // Registered for every message; the kind 1 observer below updates note and the shop action
        // bar color on each Show change.
        productQuantityStorage.listeners.add(WeakReference(this))
        this.viewModel
            .resultLiveData.observe(this.lifecycleOwner, ShopPaymentObserver(this, binding, 1))
    }

    companion object {
        /**
         * ShopPaymentObserver reads these keys from the activity preferences and removes all three
         * once a result other than STARTED or CONFIRM_OFFLINE arrives; the quantity is read as an
         * Int with -1 as its default.
         */
        const val PREFS_SHOP_BUY_LAST_CHAT_MESSAGE_UUID =
            "com.garnoro.close.SHOP_BUY_LAST_CHAT_MESSAGE_UUID"
        const val PREFS_SHOP_BUY_LAST_SHOP_PRODUCT_UUID =
            "com.garnoro.close.SHOP_BUY_LAST_SHOP_PRODUCT_UUID"
        const val PREFS_SHOP_BUY_LAST_QUANTITY = "com.garnoro.close.SHOP_BUY_LAST_QUANTITY"
    }

    /**
     * Runs after the chatMessageContent and note initializers above, and stores each constructor
     * argument in its property.
     */
    init {
        this.activity = activity
        this.productQuantityStorage = productQuantityStorage
        this.chatTracker = chatTracker
        this.lifecycleOwner = lifecycleOwner
        this.viewModel = viewModel
    }
}
