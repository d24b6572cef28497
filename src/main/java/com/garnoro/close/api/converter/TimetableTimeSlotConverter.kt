/*
 * Maps a timetable time slot DTO to a TimetableTimeSlot row. It copies uuid, parent timetableUuid,
 * begin and end times, name, description, countdownTo and sortOrder unchanged by name.
 */
package com.garnoro.close.api.converter

import app.model2.TimetableTimeSlot
import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.TimetableTimeSlotDto

object TimetableTimeSlotConverter: DtoToModelConverter<TimetableTimeSlot, TimetableTimeSlotDto>() {

    override fun convertDtoToModel(dto: TimetableTimeSlotDto): TimetableTimeSlot =
            TimetableTimeSlot(
                    uuid = dto.uuid,
                    timetableUuid = dto.timetableUuid,
                    beginTime = dto.beginTime,
                    endTime = dto.endTime,
                    name = dto.name,
                    description = dto.description,
                    countdownTo = dto.countdownTo,
                    sortOrder = dto.sortOrder
            )
}
