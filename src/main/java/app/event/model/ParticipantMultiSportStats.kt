package app.event.model

/**
 * Multi-sport stats of all races, keyed by the participant they belong to.
 */
data class ParticipantMultiSportStats(
    val participantId: Long,
    val stats: List<RaceMultiSportStats>,
)
