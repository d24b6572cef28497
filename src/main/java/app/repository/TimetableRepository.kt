/*
 * Holds the timetable API and cache DAO that fetchTimetable uses.
 */
package app.repository

import app.api.TimetableApi
import app.data.dao.CacheDao

class TimetableRepository(
    val timetableApi: TimetableApi,
    val timetableCacheDao: CacheDao
) {

}
