package app.ranking

fun SearchRankingViewModel.initEventId() = { raceId: Long ->
    raceRepository.getRace(raceId)
}

/**
 * An empty or null query loads the full rankings, while one or two characters trigger no load at
 * all.
 */
fun SearchRankingViewModel.onFindParticipantQuery() = { query: String? ->
    if (query.isNullOrEmpty()) loadRankings(null, false)
    else if (query.length >= 3) loadRankings(query, false)
}
