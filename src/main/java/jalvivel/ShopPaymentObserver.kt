/*
 * Reacts to two LiveData streams for a ShopProductViewHolder, chosen by kind: kind 0 receives
 * ShopStatusData payment results, and any other kind receives Show updates. A CONFIRM_OFFLINE
 * result opens the holder's offline confirm dialog. Other results read the last bought quantity
 * from shared preferences, show a toast for success and for most failure statuses, and send
 * success or failure analytics when that quantity is positive. Results other than STARTED and
 * CONFIRM_OFFLINE then remove the three saved purchase keys. A Show update stores the show name in
 * the holder's note and colors the shop product action bar.
 */
package jalvivel


import app.ui.helpers.ViewUtils
import androidx.lifecycle.Observer
import app.analytics.EventParams
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.chat.detail.view.ShopProductActionBar
import app.chat.content.ChatMessageContent
import app.chat.content.ShopStatusData
import app.binding3.NotificationBinding
import events.AnalyticsEvent
import app.model2.Show
import app.model.LoadState
import app.api2.PaymentStatus
import app.logging.Log2 as Logger

/**
 * argument must be a ChatMessageContent for kind 0 and a NotificationBinding for any other kind; a
 * mismatch throws at the casts in onChanged.
 */
class ShopPaymentObserver(
    val owner: ShopProductViewHolder,
    val argument: Any,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val page: ShopProductViewHolder = owner
        when (kind) {
            0 -> {
                // A null value fails this non-null cast, so the kind 0 stream must only emit
                // ShopStatusData.
                val paymentInfo: ShopStatusData = value as ShopStatusData
                val chatMessageContent: ChatMessageContent = argument as ChatMessageContent
                val shopStatusType = paymentInfo.shopStatusType
                // This path uses the content captured at construction and the quantity now held in
                // productQuantityStorage, not the saved preference, and it leaves the preference
                // keys untouched.
                if (shopStatusType === LoadState.CONFIRM_OFFLINE) {
                    val shopProduct = chatMessageContent.shopProductFull?.shopProduct
                    val chatMessage = chatMessageContent.chatMessage
                    // Without both the message and a product, no dialog is shown and nothing else
                    // happens for this result.
                    if (chatMessage != null && shopProduct != null) {
                        page.showConfirmDialog(
                            chatMessage,
                            shopProduct,
                            page.productQuantityStorage.quantityFor(shopProduct)
                        )
                    }
                } else {
                    val activity = page.activity
                    val prefs = ViewUtils.getPreferences(activity)
                    // -1 is the default when nothing was saved, which makes the quantity > 0
                    // checks below skip analytics; a saved 3 is sent as quantity 3.
                    val quantity = prefs.getInt(
                        ShopProductViewHolder.PREFS_SHOP_BUY_LAST_QUANTITY,
                        -1
                    )
                    val chatTracker = page.chatTracker
                    if (paymentInfo.shopStatusType === LoadState.SUCCESS) {
                        // The success toast appears even when no quantity was saved.
                        ViewUtils.showToast(
                            activity,
                            activity.getString(R.string.payment_success)
                        )
                        if (quantity > 0) {
                            // These use the holder's current chatMessageContent, which each bind
                            // replaces, not the content this observer was created with.
                            val content = page.chatMessageContent
                            val chatMessage = content?.chatMessage
                            val productInfo = content?.shopProductFull
                            if (chatMessage != null && productInfo != null) {
                                val shopProduct = productInfo.shopProduct
                                // chatProvider yields a show and chat pair; the event is sent only
                                // when the tracker and both parts are non-null, and otherwise
                                // nothing is reported.
                                val sessionState = chatTracker.chatProvider.invoke()
                                val show = sessionState.first
                                val chat = sessionState.second
                                val analyticsLogger = chatTracker.tracker
                                if (analyticsLogger != null && show != null && chat != null) {
                                    val params = EventParams.buildProductParams(show, chat, chatMessage, shopProduct)
                                    EventParams.addQuantityParams(params, quantity, shopProduct)
                                    analyticsLogger.send(AnalyticsEvent.SHOP_PRODUCT_BUY_SUCCESS, params)
                                }
                            }
                        }
                    } else if (paymentInfo.shopStatusType === LoadState.FAILURE) {
                        // The raw status is logged before any toast, including null when there is
                        // no detail.
                        Logger.debug(
                            "updateShopStatus failure paymentFailureType:"
                                    + paymentInfo.shopStatusDetail?.status
                        )
                        val productInfo = paymentInfo.shopStatusDetail
                        // A null detail and PAYMENT_ERROR share the generic error text; statuses
                        // not listed show no toast at all.
                        when (productInfo?.status) {
                            null -> ViewUtils.showToast(
                                activity,
                                activity.getString(R.string.payment_error)
                            )

                            // The three session start statuses share one message.
                            PaymentStatus.SESSION_UNABLE_TO_START_ADYEN, PaymentStatus.SESSION_UNABLE_TO_START_API, PaymentStatus.SESSION_UNABLE_TO_HANDLE_ADYEN -> ViewUtils.showToast(
                                activity,
                                activity.getString(R.string.payment_session_unable_to_start)
                            )

                            PaymentStatus.PAYMENT_CANCELLED -> ViewUtils.showToast(
                                activity,
                                activity.getString(R.string.payment_cancelled)
                            )

                            PaymentStatus.PAYMENT_ERROR -> ViewUtils.showToast(
                                activity,
                                activity.getString(R.string.payment_error)
                            )

                            PaymentStatus.PAYMENT_RECEIVED_PENDING -> ViewUtils.showToast(
                                activity,
                                activity.getString(R.string.payment_pending)
                            )

                            PaymentStatus.PAYMENT_REFUSED -> ViewUtils.showToast(
                                activity,
                                activity.getString(R.string.payment_refused)
                            )

                            PaymentStatus.PAYMENT_OPTION_UNSUPPORTED, PaymentStatus.PAYMENT_OFFLINE_FAILED -> ViewUtils.showToast(
                                activity,
                                activity.getString(R.string.payment_option_unsupported)
                            )

                            else -> {}
                        }
                        // Failure is tracked whenever a positive quantity was saved, including for
                        // statuses that showed no toast.
                        if (quantity > 0) {
                            val content = page.chatMessageContent
                            val chatMessage = content?.chatMessage
                            val shopProductFull = content?.shopProductFull
                            if (chatMessage != null && shopProductFull != null) {
                                chatTracker.trackShopProductBuyFail(
                                    chatMessage,
                                    shopProductFull.shopProduct,
                                    quantity
                                )
                            }
                        }
                    } else if (paymentInfo.shopStatusType === LoadState.CONFIRM_OFFLINE) {
                        val content = page.chatMessageContent
                        val chatMessage = content?.chatMessage
                        val shopProductFull = content?.shopProductFull
                        if (chatMessage != null && shopProductFull != null) {
                            page.showConfirmDialog(
                                chatMessage,
                                shopProductFull.shopProduct,
                                quantity
                            )
                        }
                    }
                    // Keeping the keys on STARTED lets a later SUCCESS or FAILURE still read the
                    // saved quantity; once they are cleared, the next read returns -1.
                    if (paymentInfo.shopStatusType !== LoadState.STARTED) {
                        val editor = prefs.edit()
                        editor.remove(ShopProductViewHolder.PREFS_SHOP_BUY_LAST_CHAT_MESSAGE_UUID)
                        editor.remove(ShopProductViewHolder.PREFS_SHOP_BUY_LAST_SHOP_PRODUCT_UUID)
                        editor.remove(ShopProductViewHolder.PREFS_SHOP_BUY_LAST_QUANTITY)
                        editor.apply()
                    }
                }
                return
            }
            else -> {
                // A null Show is ignored, and any other non-Show value throws here.
                val show = value as Show?
                val binding = argument as NotificationBinding
                if (show != null) {
                    // showConfirmDialog reads note as the show name in its message, so it stays
                    // empty until the first non-null Show arrives.
                    page.note = show.name
                    (binding.chatMessageDetailShopProductActionBar as ShopProductActionBar).setShowBackgroundColor(show)
                }
            }
        }
    }
}
