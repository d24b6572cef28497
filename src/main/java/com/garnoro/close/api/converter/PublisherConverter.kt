/*
 * Maps Publisher between its DTO and model forms in both directions through the GenericConverter
 * base. It passes id, uuid, name and privacyUrl straight across by named argument, so field order
 * does not matter.
 */
package com.garnoro.close.api.converter

import app.model2.Publisher
import com.garnoro.close.api.converter.base.GenericConverter
import com.garnoro.close.api.dto.PublisherDto

object PublisherConverter: GenericConverter<Publisher, PublisherDto>() {

    override fun convertDtoToModel(dto: PublisherDto): Publisher {
        return Publisher(
                id = dto.id,
                uuid = dto.uuid,
                name = dto.name,
                privacyUrl = dto.privacyUrl
        )
    }

    override fun convertModelToDto(model: Publisher): PublisherDto {
        return PublisherDto(
                name = model.name,
                privacyUrl = model.privacyUrl,
                id = model.id,
                uuid = model.uuid
        )
    }
}
