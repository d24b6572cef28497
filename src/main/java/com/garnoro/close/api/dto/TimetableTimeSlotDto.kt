/*
 * Holds one slot's begin and end dates, name, optional description, countdown flag and sortOrder.
 */
package com.garnoro.close.api.dto

import java.util.Date

data class TimetableTimeSlotDto(
    val uuid: String,
    val timetableUuid: String,
    val beginTime: Date,
    val endTime: Date,
    val name: String,
    val description: String?,
    val countdownTo: Boolean,
    val sortOrder: Int
)
