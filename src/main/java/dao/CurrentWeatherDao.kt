package dao

import app.event.model.CurrentWeatherEntity

/**
 * The cached current weather (table `current_weather`), one row per selected event.
 */
abstract class CurrentWeatherDao {

    /** Replaces the row with the same id. */
    abstract suspend fun insert(currentWeather: CurrentWeatherEntity)

    /** The cached current weather of the event; null when none is stored. */
    abstract suspend fun getCurrentWeather(selectedEventId: Long?): CurrentWeatherEntity?

    /**
     * True when the event has no row written within the last [cacheMinutes] minutes before
     * [now] (epoch milliseconds).
     */
    abstract suspend fun isCurrentWeatherStale(now: Long, selectedEventId: Long?, cacheMinutes: Int): Boolean
}
