package app.model2

import java.util.Date

/**
 * One slot of a timetable, linked to its parent through timetableUuid; sortOrder sets its
 * position.
 */
data class TimetableTimeSlot(
    val uuid: String,
    val timetableUuid: String,
    val beginTime: Date,
    val endTime: Date,
    val name: String,
    val description: String?,
    val countdownTo: Boolean,
    val sortOrder: Int
)
