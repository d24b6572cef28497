/*
 * Writes an event's weather data into one of four Room tables chosen by kind: daily forecasts,
 * hourly forecasts, alerts or current conditions. EntityInsertionAdapter compiles the SQL from
 * createQuery and calls bind per entity, so an adapter's kind must match the class of the entities
 * given to it. Every branch uses INSERT OR REPLACE, so a row with an existing key overwrites the
 * stored one. Dates and condition codes become strings through converters, and each row carries
 * lastUpdatedTimestamp and selectedEventId.
 */
package app.data.dao

import androidx.room.EntityInsertionAdapter

import androidx.sqlite.db.SupportSQLiteStatement

import androidx.room.RoomDatabase

import nu.veldezo.event_core.data.model.WeatherAlertSeverity
import app.event.model.CurrentWeatherEntity
import app.event.model.DailyForecast
import app.event.model.WeatherAlert2
import app.event.model.WeatherHourly

/**
 * Entities are cast in bind according to kind, so pairing kind 1 with a DailyForecast throws a
 * ClassCastException at the cast.
 */
class WeatherInsertAdapter(
    db: RoomDatabase,
    val converters: WeatherConverters,
    // selects the weather table that is written to
    val kind: Int,
) : EntityInsertionAdapter<Any>(db) {
    
    /**
     * Values 0, 1 and 2 pick the forecast and alert tables; any other value, such as 3 or -1,
     * writes to current_weather.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `weather_day` (`date`,`temperatureMax`,`temperatureMin`,`conditionCode`,`windSpeedAvg`,`humidity`,`precipitationChance`,`precipitationAmount`,`maxUvIndex`,`windSpeed`,`lastUpdatedTimestamp`,`selectedEventId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `weather_hourly` (`dateTime`,`dayDate`,`temperature`,`humidity`,`windSpeed`,`precipitationAmount`,`uvIndex`,`conditionCode`,`lastUpdatedTimestamp`,`selectedEventId`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        // nullif(?, 0) turns a bound id of 0 into NULL and leaves other ids unchanged. If id is an
        // INTEGER PRIMARY KEY, SQLite then assigns a fresh rowid, so an alert with id 0 becomes a
        // new row while one with id 7 replaces the stored row 7.
        2 -> "INSERT OR REPLACE INTO `weather_alerts` (`id`,`attributionURL`,`certainty`,`countryCode`,`description`,`detailsUrl`,`eventSource`,`expireTime`,`importance`,`issuedTime`,`severity`,`source`,`urgency`,`lastUpdatedTimestamp`,`selectedEventId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `current_weather` (`id`,`conditionCode`,`daylight`,`humidity`,`name`,`precipitationIntensity`,`pressure`,`pressureTrend`,`temperature`,`temperatureApparent`,`temperatureDewPoint`,`uvIndex`,`visibility`,`windDirection`,`windGust`,`windSpeed`,`lastUpdatedTimestamp`,`selectedEventId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Placeholder indices are 1-based and follow each column list in createQuery, so a branch must
     * change together with its query string.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) = when (kind) {
        0 -> {
            entity as DailyForecast
            // The converted string, not entity.date, is null-checked, so a null from toDateString
            // stores NULL.
            val _tmpCnvDate: String? = converters.converter.value.toDateString(entity.date)
            if (_tmpCnvDate == null) statement.bindNull(1) else statement.bindString(1, _tmpCnvDate)
            statement.bindDouble(2, entity.temperatureMax)
            statement.bindDouble(3, entity.temperatureMin)
            // conditionToString returns a non-null String, so the condition code never binds NULL.
            val _tmpCnvConditionCode: String = WeatherConverters.conditionToString(converters,entity.conditionCode)
            statement.bindString(4, _tmpCnvConditionCode)
            statement.bindDouble(5, entity.windSpeedAvg)
            statement.bindDouble(6, entity.humidity)
            statement.bindDouble(7, entity.precipitationChance)
            statement.bindDouble(8, entity.precipitationAmount)
            statement.bindLong(9, entity.maxUvIndex.toLong())
            statement.bindDouble(10, entity.windSpeed)
            statement.bindLong(11, entity.lastUpdatedTimestamp)
            statement.bindLong(12, entity.selectedEventId)
        }
        1 -> {
            entity as WeatherHourly
            // dateTime and dayDate go through the same date converter, so both columns share one
            // text format.
            val _tmpCnvDateTime: String? = converters.converter.value.toDateString(entity.dateTime)
            if (_tmpCnvDateTime == null) statement.bindNull(1) else statement.bindString(1, _tmpCnvDateTime)
            val _tmpCnvDayDate: String? = converters.converter.value.toDateString(entity.dayDate)
            if (_tmpCnvDayDate == null) statement.bindNull(2) else statement.bindString(2, _tmpCnvDayDate)
            statement.bindDouble(3, entity.temperature)
            statement.bindDouble(4, entity.humidity)
            statement.bindDouble(5, entity.windSpeed)
            statement.bindDouble(6, entity.precipitationAmount)
            statement.bindLong(7, entity.uvIndex.toLong())
            val _tmpCnvConditionCode_1: String = WeatherConverters.conditionToString(converters,entity.conditionCode)
            statement.bindString(8, _tmpCnvConditionCode_1)
            statement.bindLong(9, entity.lastUpdatedTimestamp)
            statement.bindLong(10, entity.selectedEventId)
        }
        2 -> {
            entity as WeatherAlert2
            statement.bindLong(1, entity.id)
            if (entity.attributionUrl == null) statement.bindNull(2) else statement.bindString(2, entity.attributionUrl)
            if (entity.certainty == null) statement.bindNull(3) else statement.bindString(3, entity.certainty)
            if (entity.countryCode == null) statement.bindNull(4) else statement.bindString(4, entity.countryCode)
            statement.bindString(5, entity.description)
            statement.bindString(6, entity.detailsUrl)
            if (entity.eventSource == null) statement.bindNull(7) else statement.bindString(7, entity.eventSource)
            val _tmpCnvExpireTime: String? = converters.converter.value.toDateString(entity.expireTime)
            if (_tmpCnvExpireTime == null) statement.bindNull(8) else statement.bindString(8, _tmpCnvExpireTime)
            if (entity.importance == null) statement.bindNull(9) else statement.bindString(9, entity.importance)
            val _tmpCnvIssuedTime: String? = converters.converter.value.toDateString(entity.issuedTime)
            if (_tmpCnvIssuedTime == null) statement.bindNull(10) else statement.bindString(10, _tmpCnvIssuedTime)
            // The when covers every WeatherAlertSeverity constant with no else, so adding a
            // constant stops compilation until it is mapped here. Each severity is stored as its
            // constant's name, for example SEVERE as "SEVERE".
            val _tmpSeverity: String = when (entity.severity) {
                WeatherAlertSeverity.EXTREME -> "EXTREME"
                WeatherAlertSeverity.SEVERE -> "SEVERE"
                WeatherAlertSeverity.MODERATE -> "MODERATE"
                WeatherAlertSeverity.MINOR -> "MINOR"
                WeatherAlertSeverity.UNKNOWN -> "UNKNOWN"
            }
            statement.bindString(11, _tmpSeverity)
            statement.bindString(12, entity.source)
            if (entity.urgency == null) statement.bindNull(13) else statement.bindString(13, entity.urgency)
            statement.bindLong(14, entity.lastUpdatedTimestamp)
            statement.bindLong(15, entity.selectedEventId)
        }
        else -> {
            entity as CurrentWeatherEntity
            // This table's id is bound as text, unlike the numeric ids of the alerts table.
            statement.bindString(1, entity.id)
            val _tmpCnvConditionCode_2: String = WeatherConverters.conditionToString(converters,entity.conditionCode)
            statement.bindString(2, _tmpCnvConditionCode_2)
            // daylight is stored as 1 or 0 because SQLite has no boolean type.
            val _tmp: Int = if (entity.daylight) 1 else 0
            statement.bindLong(3, _tmp.toLong())
            statement.bindDouble(4, entity.humidity)
            statement.bindString(5, entity.name)
            statement.bindDouble(6, entity.precipitationIntensity)
            statement.bindDouble(7, entity.pressure)
            statement.bindString(8, entity.pressureTrend)
            statement.bindDouble(9, entity.temperature)
            statement.bindDouble(10, entity.temperatureApparent)
            statement.bindDouble(11, entity.temperatureDewPoint)
            statement.bindLong(12, entity.uvIndex.toLong())
            statement.bindDouble(13, entity.visibility)
            statement.bindLong(14, entity.windDirection.toLong())
            statement.bindDouble(15, entity.windGust)
            statement.bindDouble(16, entity.windSpeed)
            statement.bindLong(17, entity.lastUpdatedTimestamp)
            // Only this branch allows a null selectedEventId, which is stored as NULL; otherwise
            // the value is widened with toLong.
            if (entity.selectedEventId == null) statement.bindNull(18) else statement.bindLong(18, entity.selectedEventId.toLong())
        }
    }

}
