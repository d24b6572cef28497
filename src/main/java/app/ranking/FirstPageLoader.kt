/*
 * Loads the first ranking page for a slug. A null result returns with nothing changed. Otherwise
 * the previous and next links become searchQuery and nextPageToken, rankingList goes through
 * b_2.k, the page is merged with isBackWard false, and after a 500 ms wait loadingInput is set to
 * true.
 */
package app.ranking

import app.dispatch2.CoroutineLauncher
import app.repository.RankingBySlugFetchCoroutine
import com.google.common.util.concurrent.b_2
import nu.veldezo.event_core.data.model.RankingPagedCollection
import app.resource.executeCoroutine
import app.result.dataOrNull as resourceData

suspend fun loadFirstPage(viewModel: RankingViewModel, slug: String) {
    val pagedCollection =
        resourceData(executeCoroutine(RankingBySlugFetchCoroutine(viewModel.rankingRepository, slug)))
                as RankingPagedCollection?
    if (pagedCollection == null) return

    val pagination = pagedCollection.pagination
    viewModel.searchQuery = pagination?.links?.previous
    viewModel.nextPageToken = pagination?.links?.next

    b_2.k(viewModel.rankingList)
    viewModel.mergeRankings(pagedCollection, isBackWard = false, emitVisibilityUpdate = false)

    CoroutineLauncher.delay(500L)
    viewModel.loadingInput.value = true
}
