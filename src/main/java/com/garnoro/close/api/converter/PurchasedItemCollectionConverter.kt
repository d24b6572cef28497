/*
 * Builds a PurchasedItemCollectionFull from its DTO. The collection row takes only the uuid, and
 * the nested purchased items are converted one level down.
 */
package com.garnoro.close.api.converter

import app.chat3.PurchasedItemCollectionFull
import app.model2.PurchasedItemCollection
import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.PurchasedItemCollectionDto

object PurchasedItemCollectionConverter: DtoToModelConverter<PurchasedItemCollectionFull, PurchasedItemCollectionDto>() {

    override fun convertDtoToModel(dto: PurchasedItemCollectionDto): PurchasedItemCollectionFull {

        val result = PurchasedItemCollectionFull()

        result.purchasedItemCollection = PurchasedItemCollection(
                uuid = dto.uuid
        )

        // Each item keeps the purchasedItemCollectionUuid from its own DTO. Nothing here checks
        // that it matches this collection's uuid.
        val purchasedItemFulls = PurchasedItemConverter.convertDtoToModel(dto.purchasedItems)
        result.purchasedItems = purchasedItemFulls.toMutableList()

        return result
    }
}
