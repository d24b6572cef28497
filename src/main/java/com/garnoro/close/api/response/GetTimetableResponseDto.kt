/*
 * Timetable payload wrapping a single TimetableDto, which may be null.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.TimetableDto

class GetTimetableResponseDto(val timetableDto: TimetableDto?)
    : BaseApiResponseDto() {
}
