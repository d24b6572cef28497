/*
 * Maps purchased item property DTOs to flat PurchasedItemProperty rows. It also translates the
 * group code and key code enums from their DTO form to the model form. Each row names its parent
 * item through purchasedItemUuid and carries a group code, a group sort order and a group name.
 * Below that, it carries a key code, a key sort order and a key name, plus a value.
 * PurchasedItemConverter reaches this class through the list form of convertDtoToModel, which
 * comes from the DtoToModelConverter base.
 */
package com.garnoro.close.api.converter

import app.model2.PurchasedItemProperty
import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.PropertyGroupCodeEnumDto
import com.garnoro.close.api.dto.PropertyKeyCodeEnumDto
import com.garnoro.close.api.dto.PurchasedItemPropertyDto
import event.model.PropertyGroupCode
import event.model.PropertyKeyCode

object PurchasedItemPropertyConverter: DtoToModelConverter<PurchasedItemProperty, PurchasedItemPropertyDto>() {

    /**
     * There is one branch per DTO group constant, each mapped to the model constant with the same
     * name. Because the when is an expression it must be exhaustive, so a new
     * PropertyGroupCodeEnumDto constant will not compile until a branch is added here.
     */
    fun convertPropertyGroupCodeEnumDtoToModel(enumDto: PropertyGroupCodeEnumDto) =
            when (enumDto) {
                PropertyGroupCodeEnumDto.ADDITIONAL_PRODUCT_INFORMATION -> PropertyGroupCode.ADDITIONAL_PRODUCT_INFORMATION
                PropertyGroupCodeEnumDto.ADDITIONAL_TICKET_INFORMATION -> PropertyGroupCode.ADDITIONAL_TICKET_INFORMATION
                PropertyGroupCodeEnumDto.RESERVATION -> PropertyGroupCode.RESERVATION
                PropertyGroupCodeEnumDto.PRODUCT_INFORMATION -> PropertyGroupCode.PRODUCT_INFORMATION
                PropertyGroupCodeEnumDto.INFORMATION -> PropertyGroupCode.INFORMATION
                PropertyGroupCodeEnumDto.VENUE -> PropertyGroupCode.VENUE
                PropertyGroupCodeEnumDto.SEAT -> PropertyGroupCode.SEAT
            }

    /**
     * Key codes are a separate enum from group codes even where names repeat, as with VENUE and
     * ADDITIONAL_TICKET_INFORMATION. Each mapper only converts its own enum. Every branch maps to
     * the model constant of the same name, so a new key needs a constant on both sides plus a
     * branch here.
     */
    fun convertPropertyKeyCodeEnumDtoToModel(enumDto: PropertyKeyCodeEnumDto) =
            when (enumDto) {
                PropertyKeyCodeEnumDto.QUANTITY -> PropertyKeyCode.QUANTITY
                PropertyKeyCodeEnumDto.CHAIR -> PropertyKeyCode.CHAIR
                PropertyKeyCodeEnumDto.SECTION -> PropertyKeyCode.SECTION
                PropertyKeyCodeEnumDto.TICKET -> PropertyKeyCode.TICKET
                PropertyKeyCodeEnumDto.PAYMENT -> PropertyKeyCode.PAYMENT
                PropertyKeyCodeEnumDto.ROW -> PropertyKeyCode.ROW
                PropertyKeyCodeEnumDto.DESCRIPTION -> PropertyKeyCode.DESCRIPTION
                PropertyKeyCodeEnumDto.NAME -> PropertyKeyCode.NAME
                PropertyKeyCodeEnumDto.ENTRANCE -> PropertyKeyCode.ENTRANCE
                PropertyKeyCodeEnumDto.COLOR -> PropertyKeyCode.COLOR
                PropertyKeyCodeEnumDto.ADDITIONAL_TICKET_INFORMATION -> PropertyKeyCode.ADDITIONAL_TICKET_INFORMATION
                PropertyKeyCodeEnumDto.SIZE -> PropertyKeyCode.SIZE
                PropertyKeyCodeEnumDto.BOOKER -> PropertyKeyCode.BOOKER
                PropertyKeyCodeEnumDto.VENUE -> PropertyKeyCode.VENUE
                PropertyKeyCodeEnumDto.DATE -> PropertyKeyCode.DATE
                PropertyKeyCodeEnumDto.MODEL -> PropertyKeyCode.MODEL
                PropertyKeyCodeEnumDto.TYPE -> PropertyKeyCode.TYPE
                PropertyKeyCodeEnumDto.NUMBER_OF_PERSONS -> PropertyKeyCode.NUMBER_OF_PERSONS
                PropertyKeyCodeEnumDto.TIME -> PropertyKeyCode.TIME
                PropertyKeyCodeEnumDto.PARKING_SPOTS -> PropertyKeyCode.PARKING_SPOTS
                PropertyKeyCodeEnumDto.PURCHASE_DATE -> PropertyKeyCode.PURCHASE_DATE
                PropertyKeyCodeEnumDto.TIME_SLOT -> PropertyKeyCode.TIME_SLOT
                PropertyKeyCodeEnumDto.TIME_SLOT_INFO -> PropertyKeyCode.TIME_SLOT_INFO
                PropertyKeyCodeEnumDto.EXPOSITION_NAME -> PropertyKeyCode.EXPOSITION_NAME
                PropertyKeyCodeEnumDto.BUBBLE -> PropertyKeyCode.BUBBLE
                PropertyKeyCodeEnumDto.BLOK -> PropertyKeyCode.BLOK
                PropertyKeyCodeEnumDto.MAIN_ENTRANCE -> PropertyKeyCode.MAIN_ENTRANCE
            }

    /**
     * All nine fields pass through by name with no checks. groupCode and keyCode go in as the DTO
     * holds them, and the sort orders and names are kept exactly as sent, so ordering or grouping
     * the rows is left to whatever reads them.
     */
    override fun convertDtoToModel(dto: PurchasedItemPropertyDto): PurchasedItemProperty =
            PurchasedItemProperty(
                    uuid = dto.uuid,
                    purchasedItemUuid = dto.purchasedItemUuid,
                    groupCode = dto.groupCode,
                    groupSortOrder = dto.groupSortOrder,
                    groupName = dto.groupName,
                    keyCode = dto.keyCode,
                    keySortOrder = dto.keySortOrder,
                    keyName = dto.keyName,
                    value = dto.value
            )
}
