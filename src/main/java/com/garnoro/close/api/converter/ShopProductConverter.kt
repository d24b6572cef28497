/*
 * Converts a shop product DTO into a ShopProductFull holding the product row and its properties.
 * It also maps the payment option DTO enum to the model enum.
 */
package com.garnoro.close.api.converter


import app.chat3.ShopProductFull
import app.model2.ShopProduct
import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.ShopProductDto
import com.garnoro.close.api.dto.ShopProductDto.ShopProductPaymentOptionEnumDto
import event.model.ShopProductPaymentOption

object ShopProductConverter: DtoToModelConverter<ShopProductFull, ShopProductDto>() {

    /**
     * The when must cover every DTO payment option, so a new DTO constant needs a branch here.
     */
    fun convertShopProductPaymentOptionEnumDtoToModel(enumDto: ShopProductPaymentOptionEnumDto) =
            when (enumDto) {
                ShopProductPaymentOptionEnumDto.ADYEN -> ShopProductPaymentOption.ADYEN
                ShopProductPaymentOptionEnumDto.OFFLINE -> ShopProductPaymentOption.OFFLINE
            }

    override fun convertDtoToModel(dto: ShopProductDto): ShopProductFull {

        val result = ShopProductFull()

        // Payment options arrive as names and are matched exactly against ShopProductPaymentOption
        // constant names. For example, "OFFLINE" becomes OFFLINE, while an unknown or lower-case
        // name becomes UNSUPPORTED. The list therefore keeps the same length and order as the
        // DTO's list.
        result.shopProduct = ShopProduct(
                uuid = dto.uuid,
                typeCode = dto.typeCode,
                templateCode = dto.templateCode,
                numberOfImages = dto.numberOfImages,
                name = dto.name,
                description = dto.description,
                minimumQuantity = dto.minimumQuantity,
                maximumQuantity = dto.maximumQuantity,
                startQuantity = dto.startQuantity,
                buyButtonText = dto.buyButtonText,
                currency = dto.currency,
                price = dto.price,
                tax = dto.tax,
                priceInclTax = dto.priceInclTax,
                paymentOptions = dto.paymentOptions.map { name -> ShopProductPaymentOption.values().find { it.name == name } ?: ShopProductPaymentOption.UNSUPPORTED }
        )

        // Properties are converted in a separate list pass and stored as a mutable list on the
        // wrapper, next to the product row set above.
        val shopProductPropertyFulls = ShopProductPropertyConverter.convertDtoToModel(dto.properties)
        result.properties = shopProductPropertyFulls.toMutableList()

        return result
    }
}
