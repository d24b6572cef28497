package purchase

import android.content.DialogInterface
import app.chat.content.ShopStatusData
import app.failure.DetailedFailure
import app.failure.Failure
import app.model.LoadState
import app.model2.ShopProduct
import com.garnoro.close.model.transfer.ShopProductForOrder
import jalvivel.ShopProductViewHolder

/**
 * Confirm button of the offline purchase dialog: the chat's open order is cleared, the product is
 * added with the dialog's quantity and the order is paid offline (as PaymentOrderTask chains it).
 * The steps report to the payment result the shop product views observe: STARTED at once, then
 * SUCCESS, or FAILURE with the failure's payment status.
 */
class ShopProductClickListener(
    val owner: ShopProductViewHolder,
    val quantity: Int,
    val shopProduct: ShopProduct,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Without bound content there is no message to order for.
        val chatMessage = owner.chatMessageContent?.chatMessage ?: return
        val results = owner.viewModel.paymentResultLiveData
        results.value = ShopStatusData(LoadState.STARTED, null)
        val order = ShopProductForOrder(chatMessage.chatId, chatMessage.uuid, shopProduct.uuid, quantity.toLong())
        val paymentApiFacade = owner.viewModel.paymentRepository.dataSource.paymentApiFacade
        val onFailure: (Failure) -> Unit = { failure ->
            results.postValue(ShopStatusData(LoadState.FAILURE, failure as? DetailedFailure))
        }
        paymentApiFacade.clearOpenOrder(order.chatId, {
            paymentApiFacade.addShopProductToOpenOrder(order, {
                paymentApiFacade.payOrderOffline(order.chatId, {
                    results.postValue(ShopStatusData(LoadState.SUCCESS, null))
                }, onFailure)
            }, onFailure)
        }, onFailure)
    }
}
