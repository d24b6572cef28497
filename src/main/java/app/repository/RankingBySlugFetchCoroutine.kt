/*
 * Fetches a ranking page by its string itemId, with no event id and no caching, passes its items
 * to notifyParticipants and returns it.
 */
package app.repository

import nu.veldezo.event_core.data.model.RankingPagedCollection
import app.data.dao.notifyParticipants

class RankingBySlugFetchCoroutine(
    private val rankingRepo: RankingRepository,
    private val itemId: String
) : suspend () -> RankingPagedCollection {

    override suspend fun invoke(): RankingPagedCollection {
        val api = rankingRepo.rankingApi
        val page = api.getRankingsPage(itemId) as RankingPagedCollection

        notifyParticipants(rankingRepo.participantDao, page.items)

        return page
    }
}
