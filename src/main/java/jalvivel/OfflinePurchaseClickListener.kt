/*
 * Handles the negative button of the offline purchase confirm dialog by reporting a failed shop
 * product purchase, with its quantity, through the owner's chat tracker.
 */
package jalvivel

import android.content.DialogInterface
import app.model2.ChatMessage
import app.model2.ShopProduct

class OfflinePurchaseClickListener(
    val owner: ShopProductViewHolder,
    val chatMessage: ChatMessage,
    val shopProduct: ShopProduct,
    val quantity: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Tracking the declined offline purchase
        owner.chatTracker.trackShopProductBuyFail(
            chatMessage, shopProduct, quantity
        )
    }
}
