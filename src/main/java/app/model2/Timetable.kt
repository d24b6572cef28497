/*
 * Immutable value record for a timetable's display settings: eight colour strings, two display
 * toggles and an optional hideWidgetAt time.
 */
package app.model2

import java.util.Date

/**
 * Colours are plain strings, and nothing here checks their format.
 */
data class Timetable(
    @JvmField val uuid: String,
    @JvmField val beginTimeColor: String,
    @JvmField val endTimeColor: String,
    @JvmField val nameColor: String,
    @JvmField val backgroundColor: String,
    @JvmField val separatorColor: String,
    @JvmField val arrowColor: String,
    @JvmField val countdownTimeColor: String,
    @JvmField val countdownNameColor: String,
    @JvmField val displayEndTimes: Boolean,
    @JvmField val displayDates: Boolean,
    @JvmField val hideWidgetAt: Date?
)
