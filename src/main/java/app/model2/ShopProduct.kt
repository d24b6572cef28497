/*
 * Holds one shop product's text, quantity limits, pricing and payment options as read-only fields.
 * Equality compares every field, including the payment option list element by element. Price, tax
 * and priceInclTax may be null.
 */
package app.model2

import event.model.ShopProductPaymentOption

data class ShopProduct(
        @JvmField val uuid: String,
        @JvmField val typeCode: Long,
        @JvmField val templateCode: Long,
        @JvmField val numberOfImages: Int,
        @JvmField val name: String?,
        @JvmField val description: String?,
        @JvmField val minimumQuantity: Int,
        @JvmField val maximumQuantity: Int,
        @JvmField val startQuantity: Int,
        @JvmField val buyButtonText: String?,
        @JvmField val currency: String?,
        @JvmField val price: Int?,
        @JvmField val tax: Int?,
        @JvmField val priceInclTax: Int?,
        @JvmField val paymentOptions: List<ShopProductPaymentOption>
)
