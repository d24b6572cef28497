/*
 * Wraps the ranking API and the ranking DAOs. refreshRankings empties two tables. Both filter
 * methods read the ranking_filter row for a ranking id: one as LiveData that re-runs when that
 * table changes, the other once as a suspend call.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.api.RankingApi
import app.data.dao.ParticipantDao
import app.data.dao.RankingDao
import app.data.dao.RankingFilterLoader
import app.data.dao.TimingDao
import app.data.dao.TimingPointDao
import app.data.dao.ClearTableCallable
import androidx.room.util.createCancellationSignal
import nu.veldezo.event_core.data.model.RankingFilter

class RankingRepository(
    val rankingApi: RankingApi,
    val rankingsDao: RankingDao,
    val rankingsCacheDao: TimingPointDao,
    val rankingFilterDao: TimingDao,
    val participantDao: ParticipantDao
) {

    suspend fun refreshRankings() {
        // Clears the rankings table and then the rankings cache table, each in its own write
        // transaction, so a failure in the first leaves the cache untouched.
        CoroutinesRoom.execute(rankingsDao.database, true, ClearTableCallable(12, rankingsDao))
        CoroutinesRoom.execute(rankingsCacheDao.database, true, ClearTableCallable(16, rankingsCacheDao))
    }

    fun observeRankingFilter(rankingId: Long): LiveData<*> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ranking_filter WHERE rankingId = ? LIMIT 1", 1).also {
            it.bindLong(1, rankingId)
        }
        // Room's invalidation tracker re-runs the query through RankingFilterLoader whenever
        // ranking_filter changes; false means the reads are not wrapped in a transaction.
        return rankingFilterDao.database.invalidationTracker.createLiveData(
            arrayOf("ranking_filter"),
            false,
            RankingFilterLoader(rankingFilterDao, query, 0)
        )
    }

    /** The filter row for rankingId, or null if none exists, read once (RankingFilterLoader kind 1). */
    suspend fun getRankingFilter(rankingId: Long): RankingFilter? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ranking_filter WHERE rankingId = ? LIMIT 1", 1).also {
            it.bindLong(1, rankingId)
        }
        return CoroutinesRoom.execute(rankingFilterDao.database, false, createCancellationSignal(), RankingFilterLoader(rankingFilterDao, query, 1))
    }
}
