package dao

import app.event.model.DailyForecast
import app.event.model.WeatherAlert2
import app.event.model.WeatherHourly
import java.time.ZonedDateTime

/**
 * The cached weather of the selected event: current weather (from [CurrentWeatherDao]), daily
 * forecasts (table `weather_day`), hourly forecasts (`weather_hourly`) and alerts
 * (`weather_alerts`).
 */
abstract class WeatherDao : CurrentWeatherDao() {

    /** True when no daily row for the day of [date] was written within the last [cacheMinutes]. */
    abstract suspend fun isWeatherDayStale(cacheMinutes: Int, date: ZonedDateTime): Boolean

    /** Replaces the daily rows with the same dates. */
    abstract suspend fun upsert(days: List<DailyForecast>)

    /** The event's daily rows from the day of [dateFrom] to the day of [dateTo], by date. */
    abstract suspend fun getWeatherDays(selectedEventId: Long?, dateFrom: ZonedDateTime, dateTo: ZonedDateTime): List<DailyForecast>

    /** The event's daily row for the day of [date]; null when none is stored. */
    abstract suspend fun getDailyForecastForDate(date: ZonedDateTime, selectedEventId: Long?): DailyForecast?

    /** True when no hourly row of the day [dayDate] was written within [cacheMinutes] before [now]. */
    abstract suspend fun isHourlyWeatherStale(dayDate: ZonedDateTime, now: Long, cacheMinutes: Int): Boolean

    /** Replaces the hourly rows with the same date-times. */
    abstract suspend fun insertHourly(hours: List<WeatherHourly>)

    /** The event's hourly rows of the day [dayDate], by time. */
    abstract suspend fun getHourlyForecast(dayDate: ZonedDateTime, selectedEventId: Long?): List<WeatherHourly>

    /** True when the event has no alert row written within [cacheMinutes] before [now]. */
    abstract suspend fun isWeatherAlertsStale(now: Long, selectedEventId: Long?, cacheMinutes: Int): Boolean

    /** Adds the alerts (an id of 0 gets a new key). */
    abstract suspend fun insertAlerts(alerts: List<WeatherAlert2>)

    /** The event's stored alerts whose expiry time lies after [now]; rows with no expiry are left out. */
    abstract suspend fun getExpiredAlerts(now: Long, selectedEventId: Long?): List<WeatherAlert2>
}
