package ui

/**
 * What the route map shows about the selected race: its name, the place its course starts
 * (reverse geocoded, null when unknown) and its formatted distance.
 */
data class RaceInfo(
    val raceId: Long,
    val raceName: String,
    val location: String?,
    val distance: String,
)
