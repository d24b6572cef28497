/*
 * Maps a GeofenceDto received from the API to a GeofenceEntity, in one direction only. The
 * direction enum is translated and every other field is copied in constructor order.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.GeofenceDto

import event.model.GeofenceType

import app.model2.GeofenceEntity

object GeofenceConverter : DtoToModelConverter<GeofenceEntity, GeofenceDto>() {

    override fun convertDtoToModel(dto: GeofenceDto): GeofenceEntity {
        // This is an exhaustive when with no else, so a new GeofenceTypeEnumDto value will not
        // compile until it is mapped here.
        val geofenceType =
            when (dto.type) {
                GeofenceDto.GeofenceTypeEnumDto.ENTER -> GeofenceType.ENTER
                GeofenceDto.GeofenceTypeEnumDto.EXIT -> GeofenceType.EXIT
            }

        return GeofenceEntity(
            dto.id,
            dto.chatId,
            dto.name,
            dto.city,
            dto.country,
            dto.latitude,
            dto.longitude,
            dto.radius,
            geofenceType,
            dto.showPushNotification,
            dto.message,
            dto.startDateTime,
            dto.endDateTime
        )
    }
}
