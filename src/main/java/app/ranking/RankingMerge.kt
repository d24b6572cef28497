package app.ranking

import nu.veldezo.event_core.data.model.RankingPagedCollection

/**
 * Joins a loaded page to the shown results: before them for a backward (previous) page, after them
 * otherwise. With [emitVisibilityUpdate] the jump button is shown again while a next page exists.
 */
fun RankingViewModel.mergeRankings(
    page: RankingPagedCollection,
    isBackWard: Boolean,
    emitVisibilityUpdate: Boolean,
) {
    val current = rankingList.value.orEmpty()
    rankingList.value = if (isBackWard) page.items + current else current + page.items
    if (emitVisibilityUpdate) {
        jumpVisible.value = nextPageToken != null
    }
}
