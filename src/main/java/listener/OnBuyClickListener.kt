package listener

import app.model2.ShopProduct

/**
 * Called with the product and the chosen quantity when the buy button of a shop product is pressed.
 */
typealias OnBuyClickListener = (ShopProduct, Int) -> Unit
