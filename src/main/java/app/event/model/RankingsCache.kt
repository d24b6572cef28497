/*
 * Pairs an event id and a ranking id with one paged rankings collection.
 */
package app.event.model

import nu.veldezo.event_core.data.model.RankingPagedCollection

data class RankingsCache(
    val eventId: Long,
    val rankingId: Long,
    val rankings: RankingPagedCollection,
)
