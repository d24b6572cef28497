/*
 * Lambdas for the ranking view model's race lookup and participant queries.
 */
package app.ranking

fun RankingViewModel2.initEventId() = { raceId: Long ->
    raceRepository.getRace(raceId)
}

/**
 * A null or empty query clears the search. One or two characters, such as "ab", are ignored until
 * a third is typed.
 */
fun RankingViewModel2.onFindParticipantQuery() = { query: String? ->
    if (query.isNullOrEmpty()) search(null, false)
    else if (query.length >= 3) search(query, false)
}
