/*
 * Carries one timetable's display settings (colors as strings, two display flags, an optional hide
 * date) plus its list of time slots.
 */
package com.garnoro.close.api.dto

import java.util.Date

/**
 * Generated equality compares every field, including the timeSlots list element by element.
 */
data class TimetableDto(
    val uuid: String,
    val showId: Long,
    val beginTimeColor: String,
    val endTimeColor: String,
    val nameColor: String,
    val backgroundColor: String,
    val separatorColor: String,
    val arrowColor: String,
    val countdownTimeColor: String,
    val countdownNameColor: String,
    val displayEndTimes: Boolean,
    val displayDates: Boolean,
    val hideWidgetAt: Date?,
    val timeSlots: List<TimetableTimeSlotDto>
)
