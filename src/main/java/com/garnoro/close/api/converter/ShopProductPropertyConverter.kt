/*
 * Maps a shop product property DTO to a flat ShopProductProperty row. It copies the parent
 * shopProductUuid, the group and key codes, both sort orders, both names and the value unchanged
 * by name.
 */
package com.garnoro.close.api.converter

import app.model2.ShopProductProperty
import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.ShopProductPropertyDto

object ShopProductPropertyConverter: DtoToModelConverter<ShopProductProperty, ShopProductPropertyDto>() {

    override fun convertDtoToModel(dto: ShopProductPropertyDto): ShopProductProperty =
            ShopProductProperty(
                    uuid = dto.uuid,
                    shopProductUuid = dto.shopProductUuid,
                    groupCode = dto.groupCode,
                    groupSortOrder = dto.groupSortOrder,
                    groupName = dto.groupName,
                    keyCode = dto.keyCode,
                    keySortOrder = dto.keySortOrder,
                    keyName = dto.keyName,
                    value = dto.value
            )
}
