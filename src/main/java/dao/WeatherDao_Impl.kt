package dao

import app.data.dao.transactionCallable
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.data.dao.WeatherConverters
import app.data.dao.WeatherQuery
import app.event.model.CurrentWeatherEntity
import app.event.model.DailyForecast
import app.event.model.WeatherAlert2
import app.event.model.WeatherHourly
import app.settings2.AppPreferences
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.concurrent.Callable

/**
 * Room implementation over the weather tables' insert adapters and row mappers of
 * [WeatherConverters] (adapters: weather_day, weather_hourly, weather_alerts; [WeatherQuery]
 * index 1: daily list, 2: hourly list, 3: alert list, 5: a Boolean from the first column). The
 * current weather goes through [CurrentWeatherDao_Impl].
 */
class WeatherDao_Impl(private val database: RoomDatabase) : WeatherDao() {

    private val weather = WeatherConverters(database)

    private val currentWeather = CurrentWeatherDao_Impl(database)

    override suspend fun insert(currentWeather: CurrentWeatherEntity) =
        this.currentWeather.insert(currentWeather)

    override suspend fun getCurrentWeather(selectedEventId: Long?): CurrentWeatherEntity? =
        currentWeather.getCurrentWeather(selectedEventId)

    override suspend fun isCurrentWeatherStale(now: Long, selectedEventId: Long?, cacheMinutes: Int): Boolean =
        currentWeather.isCurrentWeatherStale(now, selectedEventId, cacheMinutes)

    private fun dateString(date: ZonedDateTime): String? = weather.converter.value.toDateString(date)

    /**
     * Whether the stored day is the day of [date]. A day is keyed by its local midnight at the event's
     * place (in UTC, as the forecast gives it); the app writes its dates as the phone's wall-clock time
     * (the daily request asks for the days of that date), so the day is matched by date: the UTC date of
     * the day's middle, which is its local date wherever the place lies within 12 hours of UTC.
     */
    private fun sameDay(stored: ZonedDateTime, date: ZonedDateTime): Boolean =
        stored.withZoneSameInstant(ZoneOffset.UTC).plusHours(12).toLocalDate() == date.toLocalDate()

    @Suppress("UNCHECKED_CAST")
    private suspend fun days(sql: String, bind: (RoomSQLiteQuery) -> Unit, count: Int): List<DailyForecast> {
        val query = RoomSQLiteQuery.acquire(sql, count)
        bind(query)
        return CoroutinesRoom.execute(
            database, false, createCancellationSignal(), WeatherQuery(weather, query, 1)
        ) as List<DailyForecast>
    }

    private fun RoomSQLiteQuery.bindEvent(index: Int, selectedEventId: Long?) {
        if (selectedEventId == null) bindNull(index) else bindLong(index, selectedEventId)
    }

    /** Stale unless a day of the selected event (weather_day is keyed by date alone) holds [date]. */
    override suspend fun isWeatherDayStale(cacheMinutes: Int, date: ZonedDateTime): Boolean {
        val since = System.currentTimeMillis() - cacheMinutes * 60_000L
        val recent = days("SELECT * FROM weather_day WHERE lastUpdatedTimestamp > ?", { it.bindLong(1, since) }, 1)
        val selectedEventId = AppPreferences.selectedEventId ?: 0
        return recent.none { it.selectedEventId == selectedEventId && sameDay(it.date, date) }
    }

    override suspend fun upsert(days: List<DailyForecast>) {
        CoroutinesRoom.execute(database, true, database.transactionCallable { weather.severityDao.insert(days) })
    }

    override suspend fun getWeatherDays(selectedEventId: Long?, dateFrom: ZonedDateTime, dateTo: ZonedDateTime): List<DailyForecast> {
        val stored = days("SELECT * FROM weather_day WHERE selectedEventId IS ?", { it.bindEvent(1, selectedEventId) }, 1)
        val from = dateFrom.toLocalDate()
        val to = dateTo.toLocalDate()
        return stored
            .filter {
                val day = it.date.withZoneSameInstant(ZoneOffset.UTC).plusHours(12).toLocalDate()
                !day.isBefore(from) && !day.isAfter(to)
            }
            .sortedBy { it.date }
    }

    override suspend fun getDailyForecastForDate(date: ZonedDateTime, selectedEventId: Long?): DailyForecast? {
        val stored = days("SELECT * FROM weather_day WHERE selectedEventId IS ?", { it.bindEvent(1, selectedEventId) }, 1)
        return stored.firstOrNull { sameDay(it.date, date) }
    }

    override suspend fun isHourlyWeatherStale(dayDate: ZonedDateTime, now: Long, cacheMinutes: Int): Boolean {
        val query = RoomSQLiteQuery.acquire(
            "SELECT NOT EXISTS(SELECT 1 FROM weather_hourly WHERE dayDate = ? AND lastUpdatedTimestamp > ? - ? * 60000)", 3
        )
        val day = dateString(dayDate)
        if (day == null) query.bindNull(1) else query.bindString(1, day)
        query.bindLong(2, now)
        query.bindLong(3, cacheMinutes.toLong())
        return CoroutinesRoom.execute(
            database, false, createCancellationSignal(), WeatherQuery(weather, query, 5)
        ) as Boolean
    }

    override suspend fun insertHourly(hours: List<WeatherHourly>) {
        CoroutinesRoom.execute(database, true, database.transactionCallable { weather.conditionDao.insert(hours) })
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getHourlyForecast(dayDate: ZonedDateTime, selectedEventId: Long?): List<WeatherHourly> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM weather_hourly WHERE dayDate = ? AND selectedEventId IS ? ORDER BY dateTime", 2
        )
        val day = dateString(dayDate)
        if (day == null) query.bindNull(1) else query.bindString(1, day)
        query.bindEvent(2, selectedEventId)
        return CoroutinesRoom.execute(
            database, false, createCancellationSignal(), WeatherQuery(weather, query, 2)
        ) as List<WeatherHourly>
    }

    override suspend fun isWeatherAlertsStale(now: Long, selectedEventId: Long?, cacheMinutes: Int): Boolean {
        val query = RoomSQLiteQuery.acquire(
            "SELECT NOT EXISTS(SELECT 1 FROM weather_alerts WHERE selectedEventId IS ? AND lastUpdatedTimestamp > ? - ? * 60000)", 3
        )
        query.bindEvent(1, selectedEventId)
        query.bindLong(2, now)
        query.bindLong(3, cacheMinutes.toLong())
        return CoroutinesRoom.execute(
            database, false, createCancellationSignal(), WeatherQuery(weather, query, 5)
        ) as Boolean
    }

    override suspend fun insertAlerts(alerts: List<WeatherAlert2>) {
        CoroutinesRoom.execute(database, true, database.transactionCallable { weather.alertDao.insert(alerts) })
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getExpiredAlerts(now: Long, selectedEventId: Long?): List<WeatherAlert2> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM weather_alerts WHERE selectedEventId IS ?", 1)
        query.bindEvent(1, selectedEventId)
        val stored = CoroutinesRoom.execute(
            database, false, createCancellationSignal(), WeatherQuery(weather, query, 3)
        ) as List<WeatherAlert2>
        return stored.filter { alert -> alert.expireTime?.let { it.toInstant().toEpochMilli() > now } ?: false }
    }
}
