package app.repository

import app.data.dao.insert
import event.ActiveEventHolder
import app.event.model.TimetableCache

// Fetches the timetable and caches it locally.
suspend fun TimetableRepository.fetchTimetable(eventId: Long) =
    timetableApi.getTimetable(eventId, ActiveEventHolder.activeEventId()).also {
        // Insert happens only on a successful response; a thrown request error skips caching
        // entirely.
        timetableCacheDao.insert(TimetableCache(eventId, it))
    }
