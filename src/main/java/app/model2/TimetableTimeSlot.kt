/*
 * Immutable value record for one timed slot within a timetable.
 */
package app.model2

import java.util.Date

/**
 * timetableUuid is a plain string, so the type enforces no link.
 */
data class TimetableTimeSlot(
    @JvmField val uuid: String,
    @JvmField val timetableUuid: String,
    @JvmField val beginTime: Date,
    @JvmField val endTime: Date,
    @JvmField val name: String,
    @JvmField val description: String?,
    @JvmField val countdownTo: Boolean,
    @JvmField val sortOrder: Int
)
