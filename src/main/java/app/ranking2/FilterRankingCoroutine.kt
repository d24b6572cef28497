/*
 * Returns a coroutine block that, once launched, inserts data through the repository's ranking
 * filter DAO.
 */
package app.ranking2

import kotlinx.coroutines.CoroutineScope

import nu.veldezo.event_core.data.model.RankingFilter

fun filterRankingCoroutine(
    viewModel: FilterViewModel,
    data: RankingFilter
): suspend CoroutineScope.() -> Unit = {
    viewModel.repository.rankingFilterDao.insert(data)
}
