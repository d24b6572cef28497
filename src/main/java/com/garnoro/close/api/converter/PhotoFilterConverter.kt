/*
 * Builds a PhotoFilter from a PhotoFilterDto by copying its fields, then passes the DTO's images,
 * together with the filter id, to PublicImageConverter.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.PhotoFilterDto

import app.model2.PhotoFilter

object PhotoFilterConverter : DtoToModelConverter<PhotoFilter, PhotoFilterDto>() {

    override fun convertDtoToModel(dto: PhotoFilterDto): PhotoFilter {
        val photoFilter = PhotoFilter(
            dto.id,
            dto.showId,
            dto.name,
            dto.chatId,
            dto.active,
            dto.startDateTime,
            dto.endDateTime
        )

        // The PhotoFilter returned below is built before this call and does not contain the
        // images.
        PublicImageConverter.convertDtoToModel(dto.images, dto.id)

        return photoFilter
    }
}
