/*
 * Describes a shop product by its type and template codes, its quantity limits and start quantity,
 * its texts, its currency and prices, which may all be null, its properties and its payment
 * options as plain strings.
 */
package com.garnoro.close.api.dto

data class ShopProductDto(val uuid: String,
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
                          val properties: List<ShopProductPropertyDto>,
                          val paymentOptions: List<String>) {
    /**
     * Names the payment options as enum constants, while paymentOptions holds plain strings, so
     * nothing in this class links the two.
     */
    enum class ShopProductPaymentOptionEnumDto {
        ADYEN,
        OFFLINE,
    }
}
