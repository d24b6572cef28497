/*
 * Fetches the page a next-page token points to. Unless the result is null, it moves nextPageToken
 * to that page's next link and merges the page with isBackWard false, leaving searchQuery
 * unchanged.
 */
package app.ranking

import app.repository.RankingBySlugFetchCoroutine
import nu.veldezo.event_core.data.model.RankingPagedCollection
import app.resource.executeCoroutine
import app.result.dataOrNull as resourceData

suspend fun loadNextPage(viewModel: RankingViewModel, token: String) {
    val pagedCollection =
        resourceData(executeCoroutine(RankingBySlugFetchCoroutine(viewModel.rankingRepository, token)))
                as RankingPagedCollection?
    if (pagedCollection == null) return

    viewModel.nextPageToken = pagedCollection.pagination?.links?.next
    viewModel.mergeRankings(pagedCollection, isBackWard = false, emitVisibilityUpdate = false)
}
