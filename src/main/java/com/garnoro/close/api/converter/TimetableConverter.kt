/*
 * Converts a timetable DTO into a TimetableFull that holds the timetable row and its time slots.
 * The row copies the colour settings, the two display flags and hideWidgetAt as they arrive.
 */
package com.garnoro.close.api.converter

import app.chat3.TimetableFull
import app.model2.Timetable
import com.garnoro.close.api.converter.base.DtoToModelConverter
import com.garnoro.close.api.dto.TimetableDto

object TimetableConverter: DtoToModelConverter<TimetableFull, TimetableDto>() {

    override fun convertDtoToModel(dto: TimetableDto): TimetableFull {

        val result = TimetableFull()

        result.timetable = Timetable(
                uuid = dto.uuid,
                beginTimeColor = dto.beginTimeColor,
                endTimeColor = dto.endTimeColor,
                nameColor = dto.nameColor,
                backgroundColor = dto.backgroundColor,
                separatorColor = dto.separatorColor,
                arrowColor = dto.arrowColor,
                countdownTimeColor = dto.countdownTimeColor,
                countdownNameColor = dto.countdownNameColor,
                displayEndTimes = dto.displayEndTimes,
                displayDates = dto.displayDates,
                hideWidgetAt = dto.hideWidgetAt
        )

        // Each slot keeps the timetableUuid from its own DTO, and the slots are stored in the
        // order the list conversion returns them.
        val timetableTimeSlotFulls = TimetableTimeSlotConverter.convertDtoToModel(dto.timeSlots)
        result.timeSlots = timetableTimeSlotFulls.toMutableList()

        return result
    }
}
