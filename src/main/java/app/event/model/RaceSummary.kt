package app.event.model

/**
 * The race summary shown over the tracking map (ResolveRaceLocationCoroutine fills it, the race
 * ticker shows it): the race's name, the place its route starts and its distance.
 *
 * @param isUserRacing the deadline (epoch millis) of the user's own loop, as the coroutine passes it
 */
data class RaceSummary(
    val isUserRacing: Long,
    val raceLabel: String,
    val locationText: String?,
    val distanceText: String,
)
