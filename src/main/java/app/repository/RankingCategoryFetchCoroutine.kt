/*
 * Fetches ranking results for timestamp, eventId, the active event and a query string, passes the
 * items to notifyParticipants and returns the page. Unlike FetchRankingPageCoroutine, it writes
 * nothing to the rankings cache.
 */
package app.repository

import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.RankingPagedCollection
import app.data.dao.notifyParticipants

class RankingCategoryFetchCoroutine(
    private val rankingRepo: RankingRepository,
    private val timestamp: Long,
    private val eventId: Long,
    private val query: String,
    private val method: Map<String, String>
) : suspend () -> RankingPagedCollection {

    override suspend fun invoke(): RankingPagedCollection {
        val api = rankingRepo.rankingApi
        val page = api.getRankingResults(timestamp, eventId, ActiveEventHolder.currentEventId(), query, method)

        notifyParticipants(rankingRepo.participantDao, page.items)

        return page
    }
}
