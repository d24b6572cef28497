package storage

import app.chat2.ProductPriceBindable
import app.model2.ShopProduct
import java.lang.ref.WeakReference

/**
 * The quantity chosen for each shop product (by product uuid) and the views that show a price
 * for it; a product without a chosen quantity takes its start quantity.
 */
class ProductQuantityStorage {
    val quantities = HashMap<String, Int>()
    val listeners = ArrayList<WeakReference<ProductPriceBindable>>()

    fun quantityFor(shopProduct: ShopProduct): Int = quantities[shopProduct.uuid] ?: shopProduct.startQuantity
}
