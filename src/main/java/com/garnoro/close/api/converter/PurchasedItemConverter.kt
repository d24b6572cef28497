/*
 * Converts a purchased item DTO into a PurchasedItemFull that bundles the item row, its properties
 * and its images. It also maps three DTO enums to their model counterparts. The item row copies
 * the DTO's scalar fields. Properties go through PurchasedItemPropertyConverter, and images go
 * through PublicImageConverter keyed by the item's uuid. The images are stored on the item row,
 * not on the wrapper, so the row has to exist before they are attached.
 */
package com.garnoro.close.api.converter

import app.chat3.PurchasedItemFull
import app.model2.PurchasedItem
import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.PurchasedItemDto
import com.garnoro.close.api.dto.PurchasedItemDto.PurchasedItemReceiverStateEnumDto
import com.garnoro.close.api.dto.PurchasedItemTemplateEnumDto
import com.garnoro.close.api.dto.PurchasedItemTypeEnumDto
import event.model.PurchasedItemReceiverState
import event.model.PurchasedItemTemplate
import event.model.PurchasedItemType

object PurchasedItemConverter: DtoToModelConverter<PurchasedItemFull, PurchasedItemDto>() {

    /**
     * Every mapper here is a when used as an expression, so it must cover each DTO constant.
     * Adding a constant to the DTO enum stops compilation until a branch is added.
     */
    fun convertPurchasedItemReceiverStateEnumDtoToModel(enumDto: PurchasedItemReceiverStateEnumDto) =
            when (enumDto) {
                PurchasedItemReceiverStateEnumDto.OPEN -> PurchasedItemReceiverState.OPEN
                PurchasedItemReceiverStateEnumDto.INVITED -> PurchasedItemReceiverState.INVITED
                PurchasedItemReceiverStateEnumDto.RECEIVED -> PurchasedItemReceiverState.RECEIVED
            }

    /**
     * Maps each template constant by identical name, one to one. A new template on the DTO side
     * needs a matching model constant first.
     */
    fun convertPurchasedItemTemplateEnumDtoToModel(enumDto: PurchasedItemTemplateEnumDto) =
            when (enumDto) {
                PurchasedItemTemplateEnumDto.GENERIC_PRODUCT -> PurchasedItemTemplate.GENERIC_PRODUCT
                PurchasedItemTemplateEnumDto.GENERIC_TICKET -> PurchasedItemTemplate.GENERIC_TICKET
                PurchasedItemTemplateEnumDto.TICKET_MAMMA_MIA -> PurchasedItemTemplate.TICKET_MAMMA_MIA
                PurchasedItemTemplateEnumDto.TICKET_THE_JANE -> PurchasedItemTemplate.TICKET_THE_JANE
                PurchasedItemTemplateEnumDto.TICKET_ARTIS_PARK -> PurchasedItemTemplate.TICKET_ARTIS_PARK
                PurchasedItemTemplateEnumDto.TICKET_ARTIS_MICROPIA -> PurchasedItemTemplate.TICKET_ARTIS_MICROPIA
                PurchasedItemTemplateEnumDto.TICKET_ARTIS_PARK_MICROPIA -> PurchasedItemTemplate.TICKET_ARTIS_PARK_MICROPIA
                PurchasedItemTemplateEnumDto.TICKET_NATURALIS -> PurchasedItemTemplate.TICKET_NATURALIS
            }

    /**
     * Only two item types exist on each side, and they map one to one.
     */
    fun convertPurchasedItemTypeEnumDtoToModel(enumDto: PurchasedItemTypeEnumDto) =
            when (enumDto) {
                PurchasedItemTypeEnumDto.PRODUCT -> PurchasedItemType.PRODUCT
                PurchasedItemTypeEnumDto.TICKET -> PurchasedItemType.TICKET
            }

    /**
     * PurchasedItemFull starts empty. Its fields are filled in a fixed order because the image
     * step further down reads result.purchasedItem.
     */
    override fun convertDtoToModel(dto: PurchasedItemDto): PurchasedItemFull {

        val result = PurchasedItemFull()

        result.purchasedItem = PurchasedItem(
                uuid = dto.uuid,
                purchasedItemCollectionUuid = dto.purchasedItemCollectionUuid,
                typeCode = dto.typeCode,
                templateCode = dto.templateCode,
                sortOrder = dto.sortOrder,
                scanCode = dto.scanCode,
                humanReadableCode = dto.humanReadableCode,
                numberOfImages = dto.numberOfImages,
                numberOfTicketImages = dto.numberOfTicketImages,
                name = dto.name,
                description = dto.description,
                currency = dto.currency,
                price = dto.price,
                tax = dto.tax,
                priceInclTax = dto.priceInclTax,
                infoUrl = dto.infoUrl,
                infoButtonText = dto.infoButtonText,
                buyMoreUrl = dto.buyMoreUrl,
                buyMoreButtonText = dto.buyMoreButtonText,
                receiver = dto.receiver,
                receiverState = dto.receiverState
        )

        // Each property keeps the purchasedItemUuid from its own DTO rather than one taken from
        // this item.
        val purchasedItemPropertyFulls = PurchasedItemPropertyConverter.convertDtoToModel(dto.properties)
        result.properties = purchasedItemPropertyFulls.toMutableList()

        // Because images are keyed by uuid, only image types whose usesUuid flag is true survive.
        // Any other type is logged and left out of attributes.
        result.purchasedItem.attributes = PublicImageConverter.convertDtoToModel(dto.images, dto.uuid)

        return result
    }
}
