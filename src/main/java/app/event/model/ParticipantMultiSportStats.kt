/*
 * Groups a participant id with its list of multi-sport stats items.
 */
package app.event.model

import nu.veldezo.event_core.data.model.MultiSportStatsItem

data class ParticipantMultiSportStats(
    val participantId: Long,
    val stats: List<MultiSportStatsItem>,
)
