package app.model2

import event.model.ShopProductPaymentOption

/**
 * Quantity bounds and prices come as given; nothing here checks minimum against maximum or price
 * plus tax against priceInclTax.
 */
data class ShopProduct(
        val uuid: String,
        val typeCode: Long,
        val templateCode: Long,
        val numberOfImages: Int,
        val name: String?,
        val description: String?,
        val minimumQuantity: Int,
        val maximumQuantity: Int,
        val startQuantity: Int,
        val buyButtonText: String?,
        val currency: String?,
        val price: Int?,
        val tax: Int?,
        val priceInclTax: Int?,
        val paymentOptions: List<ShopProductPaymentOption>
)
