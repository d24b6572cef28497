/*
 * Works like the next-page loader but in the backward direction. A non-null page moves searchQuery
 * to its previous link and is merged with isBackWard true, while nextPageToken keeps its value.
 */
package app.ranking

import app.repository.RankingBySlugFetchCoroutine
import nu.veldezo.event_core.data.model.RankingPagedCollection
import app.resource.executeCoroutine
import app.result.dataOrNull as resourceData

suspend fun loadPreviousPage(viewModel: RankingViewModel, token: String) {
    val pagedCollection =
        resourceData(executeCoroutine(RankingBySlugFetchCoroutine(viewModel.rankingRepository, token)))
                as RankingPagedCollection?
    if (pagedCollection == null) return

    viewModel.searchQuery = pagedCollection.pagination?.links?.previous
    viewModel.mergeRankings(pagedCollection, isBackWard = true, emitVisibilityUpdate = false)
}
