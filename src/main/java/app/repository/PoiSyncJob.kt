/*
 * Fetches rankings for the given timestamp and active event, then stores them and returns the
 * fetched list.
 */
package app.repository

import app.data.dao.clearAndInsert
import app.data.dao.update
import event.ActiveEventHolder

internal class PoiSyncJob(
    private val repository: RankingRepository,
    private val timestamp: Long
) {
    suspend fun run() =
        repository.rankingApi.getRankings(timestamp, ActiveEventHolder.eventId).also {
            repository.rankingsDao.update(timestamp)
            repository.rankingsDao.clearAndInsert(it)
        }
}
