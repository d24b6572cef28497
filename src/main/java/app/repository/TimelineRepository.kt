package app.repository

import app.api.TimelineApi
import app.data.dao.TimelineDao

/**
 * Reads come from the DAO; clearTimeline deletes every stored timeline row.
 */
class TimelineRepository(val timelineDao: TimelineDao, val timelineApi: TimelineApi) {
    fun observeTimeline() = timelineDao.observeTimeline()

    suspend fun clearTimeline() = timelineDao.deleteAll()
}
