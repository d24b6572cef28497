package app.chat2

import app.model2.ShopProduct

/**
 * Told the product and the quantity chosen for it whenever the quantity changes: the shop product
 * action bar shows the new total price, the shop product message row records the change.
 */
interface ProductPriceBindable {
    fun updatePrice(product: ShopProduct, quantity: Int)
}
