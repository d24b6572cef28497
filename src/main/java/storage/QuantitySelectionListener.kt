package storage

import android.view.View
import android.widget.AdapterView
import app.model2.ShopProduct
import com.garnoro.close.ui.chat.detail.view.ProductQuantityView
import kotlin.jvm.internal.Ref

/**
 * The quantity spinner of a shop product: the picked quantity is stored for the product and every
 * view that shows its price is updated. [selected] holds the last quantity handled, so the spinner
 * reporting the same quantity again (as it does when it is set up) changes nothing.
 */
class QuantitySelectionListener(
    val selected: Ref.ObjectRef<Int?>,
    val quantityView: ProductQuantityView,
    val storage: ProductQuantityStorage,
    val shopProduct: ShopProduct,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val quantity = quantityView.amountItems[position]
        if (selected.element == quantity) return
        selected.element = quantity
        storage.quantities[shopProduct.uuid] = quantity
        // Views that are gone are skipped; their references stay until the storage drops them.
        storage.listeners.forEach { it.get()?.updatePrice(shopProduct, quantity) }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
