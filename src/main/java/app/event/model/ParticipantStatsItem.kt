package app.event.model

/**
 * @param value The value to display
 */
data class ParticipantStatsItem(
    val id: Int,
    val value: String,
    val description: String
)
