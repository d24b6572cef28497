/*
 * Fetches one page of ranking results for timestamp and eventId within the active event, stores it
 * as a RankingsCache entry in a write transaction, and then passes its items to notifyParticipants
 * before returning the page.
 */
package app.repository

import androidx.room.CoroutinesRoom
import app.data.dao.DaoCallable
import app.event.model.RankingsCache
import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.RankingPagedCollection
import app.data.dao.notifyParticipants

class FetchRankingPageCoroutine(
    private val rankingRepo: RankingRepository,
    private val timestamp: Long,
    private val eventId: Long,
    private val method: Map<String, String>
) : suspend () -> RankingPagedCollection {

    override suspend fun invoke(): RankingPagedCollection {
        val api = rankingRepo.rankingApi
        // Passes null where RankingCategoryFetchCoroutine passes its query string.
        val page = api.getRankingResults(timestamp, eventId, ActiveEventHolder.currentEventId(), null, method)

        val cacheItem = RankingsCache(ActiveEventHolder.currentEventId(), eventId, page)

        // Cache the fetched page before handing its participants on
        val dao = rankingRepo.rankingsCacheDao
        CoroutinesRoom.execute(dao.database, true, DaoCallable(8, dao, cacheItem))

        notifyParticipants(rankingRepo.participantDao, page.items)

        return page
    }
}
