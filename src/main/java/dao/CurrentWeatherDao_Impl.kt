package dao

import app.data.dao.transactionCallable
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.data.dao.WeatherConverters
import app.data.dao.WeatherQuery
import app.event.model.CurrentWeatherEntity
import java.util.concurrent.Callable

/**
 * Room implementation over the weather tables' insert adapters and row mappers of
 * [WeatherConverters]: its current-weather adapter writes, [WeatherQuery] reads (index 0: one
 * current-weather row or null, 5: a Boolean from the first column).
 */
class CurrentWeatherDao_Impl(private val database: RoomDatabase) : CurrentWeatherDao() {

    private val weather = WeatherConverters(database)

    override suspend fun insert(currentWeather: CurrentWeatherEntity) {
        CoroutinesRoom.execute(database, true, database.transactionCallable { weather.weatherDao.insert(currentWeather) })
    }

    override suspend fun getCurrentWeather(selectedEventId: Long?): CurrentWeatherEntity? {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM current_weather WHERE selectedEventId IS ? LIMIT 1", 1
        )
        if (selectedEventId == null) query.bindNull(1) else query.bindLong(1, selectedEventId)
        return CoroutinesRoom.execute(
            database, false, createCancellationSignal(), WeatherQuery(weather, query, 0)
        ) as CurrentWeatherEntity?
    }

    override suspend fun isCurrentWeatherStale(now: Long, selectedEventId: Long?, cacheMinutes: Int): Boolean {
        val query = RoomSQLiteQuery.acquire(
            "SELECT NOT EXISTS(SELECT 1 FROM current_weather WHERE selectedEventId IS ? AND lastUpdatedTimestamp > ? - ? * 60000)", 3
        )
        if (selectedEventId == null) query.bindNull(1) else query.bindLong(1, selectedEventId)
        query.bindLong(2, now)
        query.bindLong(3, cacheMinutes.toLong())
        return CoroutinesRoom.execute(
            database, false, createCancellationSignal(), WeatherQuery(weather, query, 5)
        ) as Boolean
    }
}
