package app.data.dao

import kotlinx.coroutines.flow.Flow
import nu.veldezo.event_core.data.model.Timeline

/**
 * The cached event timeline: [TimetableDao] implements it.
 */
interface TimelineDao {
    fun observeTimeline(): Flow<Timeline?>

    suspend fun insertTimeline(timeline: Timeline)

    suspend fun deleteAll()
}
