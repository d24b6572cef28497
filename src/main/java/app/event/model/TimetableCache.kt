package app.event.model

import nu.veldezo.event_core.data.model.TimetableItem

/**
 * The cached timetable of one race (table `timetable_cache`).
 *
 * @param raceId ID of the race
 * @param items The race's timetable items
 */
data class TimetableCache(val raceId: Long, val items: List<TimetableItem>)
