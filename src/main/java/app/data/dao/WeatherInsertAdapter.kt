package app.data.dao

import weather.AlertSeverity
import app.event.model.CurrentWeatherEntity
import app.event.model.DailyForecast
import app.event.model.WeatherAlert2
import app.event.model.WeatherHourly

/**
 * Writes one of four weather tables. The kind picks both the SQL in c() and the binding branch in
 * m(), so the same kind must be used for the row that is passed in.
 */
class WeatherInsertAdapter(
    db: O2.v_2,
    val converters: WeatherConverters,
    // selects the weather table that is written to
    val kind: Int,
) : O2.k_2(db, 0) {
    
    /**
     * All four statements replace a row on a key conflict, so writing a row again overwrites it
     * rather than adding a duplicate.
     */
    override fun c(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `weather_day` (`date`,`temperatureMax`,`temperatureMin`,`conditionCode`,`windSpeedAvg`,`humidity`,`precipitationChance`,`precipitationAmount`,`maxUvIndex`,`windSpeed`,`lastUpdatedTimestamp`,`selectedEventId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `weather_hourly` (`dateTime`,`dayDate`,`temperature`,`humidity`,`windSpeed`,`precipitationAmount`,`uvIndex`,`conditionCode`,`lastUpdatedTimestamp`,`selectedEventId`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        // nullif(?, 0) turns an id of 0 into NULL, so an alert with id 0 gets a key assigned by
        // the database instead of overwriting the row with key 0.
        2 -> "INSERT OR REPLACE INTO `weather_alerts` (`id`,`attributionURL`,`certainty`,`countryCode`,`description`,`detailsUrl`,`eventSource`,`expireTime`,`importance`,`issuedTime`,`severity`,`source`,`urgency`,`lastUpdatedTimestamp`,`selectedEventId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `current_weather` (`id`,`conditionCode`,`daylight`,`humidity`,`name`,`precipitationIntensity`,`pressure`,`pressureTrend`,`temperature`,`temperatureApparent`,`temperatureDewPoint`,`uvIndex`,`visibility`,`windDirection`,`windGust`,`windSpeed`,`lastUpdatedTimestamp`,`selectedEventId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Each branch casts the entity to the type its table expects, so passing a mismatched kind and
     * entity throws a ClassCastException.
     */
    override fun m(statement: T2.k_2, entity: Any) = when (kind) {
        0 -> {
            entity as DailyForecast
            val _tmpCnvDate: String? = converters.getConverter().toDateString(entity.date)
            if (_tmpCnvDate == null) statement.K(1) else statement.k(1, _tmpCnvDate)
            statement.I(entity.temperatureMax, 2)
            statement.I(entity.temperatureMin, 3)
            // The condition code is bound as a non-null string that comes from the shared
            // condition converter.
            val _tmpCnvConditionCode: String = WeatherConverters.conditionToString(converters,entity.conditionCode)
            statement.k(4, _tmpCnvConditionCode)
            statement.I(entity.windSpeedAvg, 5)
            statement.I(entity.humidity, 6)
            statement.I(entity.precipitationChance, 7)
            statement.I(entity.precipitationAmount, 8)
            statement.s(9, entity.maxUvIndex.toLong())
            statement.I(entity.windSpeed, 10)
            statement.s(11, entity.lastUpdatedTimestamp)
            statement.s(12, entity.selectedEventId)
        }
        1 -> {
            entity as WeatherHourly
            val _tmpCnvDateTime: String? = converters.getConverter().toDateString(entity.dateTime)
            if (_tmpCnvDateTime == null) statement.K(1) else statement.k(1, _tmpCnvDateTime)
            // The hour and the day it belongs to are stored as two separate date strings.
            val _tmpCnvDayDate: String? = converters.getConverter().toDateString(entity.dayDate)
            if (_tmpCnvDayDate == null) statement.K(2) else statement.k(2, _tmpCnvDayDate)
            statement.I(entity.temperature, 3)
            statement.I(entity.humidity, 4)
            statement.I(entity.windSpeed, 5)
            statement.I(entity.precipitationAmount, 6)
            statement.s(7, entity.uvIndex.toLong())
            val _tmpCnvConditionCode_1: String = WeatherConverters.conditionToString(converters,entity.conditionCode)
            statement.k(8, _tmpCnvConditionCode_1)
            statement.s(9, entity.lastUpdatedTimestamp)
            statement.s(10, entity.selectedEventId)
        }
        2 -> {
            entity as WeatherAlert2
            // The alert id is bound as it is, and the SQL turns a 0 into a new key.
            statement.s(1, entity.id)
            if (entity.attributionUrl == null) statement.K(2) else statement.k(2, entity.attributionUrl)
            if (entity.certainty == null) statement.K(3) else statement.k(3, entity.certainty)
            if (entity.countryCode == null) statement.K(4) else statement.k(4, entity.countryCode)
            statement.k(5, entity.description)
            statement.k(6, entity.detailsUrl)
            if (entity.eventSource == null) statement.K(7) else statement.k(7, entity.eventSource)
            val _tmpCnvExpireTime: String? = converters.getConverter().toDateString(entity.expireTime)
            if (_tmpCnvExpireTime == null) statement.K(8) else statement.k(8, _tmpCnvExpireTime)
            if (entity.importance == null) statement.K(9) else statement.k(9, entity.importance)
            val _tmpCnvIssuedTime: String? = converters.getConverter().toDateString(entity.issuedTime)
            if (_tmpCnvIssuedTime == null) statement.K(10) else statement.k(10, _tmpCnvIssuedTime)
            // The severity is stored by the name of its enum constant, so renaming a constant
            // changes the values stored in the table. The when covers every case, so adding a new
            // severity stops it from compiling until the new case is mapped here.
            val _tmpSeverity: String = when (entity.severity) {
                AlertSeverity.EXTREME -> "EXTREME"
                AlertSeverity.SEVERE -> "SEVERE"
                AlertSeverity.MODERATE -> "MODERATE"
                AlertSeverity.MINOR -> "MINOR"
                AlertSeverity.UNKNOWN -> "UNKNOWN"
            }
            // The severity is bound as a name rather than as an ordinal, so reordering the enum
            // does not change what is stored.
            statement.k(11, _tmpSeverity)
            statement.k(12, entity.source)
            if (entity.urgency == null) statement.K(13) else statement.k(13, entity.urgency)
            statement.s(14, entity.lastUpdatedTimestamp)
            statement.s(15, entity.selectedEventId)
        }
        else -> {
            entity as CurrentWeatherEntity
            // The current-weather row uses a text id, unlike the integer keys of the other tables.
            statement.k(1, entity.entityId)
            val _tmpCnvConditionCode_2: String = WeatherConverters.conditionToString(converters,entity.conditionCode)
            statement.k(2, _tmpCnvConditionCode_2)
            // Daylight is stored as 1 for true and 0 for false.
            val _tmp: Int = if (entity.daylight) 1 else 0
            statement.s(3, _tmp.toLong())
            statement.I(entity.humidity, 4)
            statement.k(5, entity.name)
            statement.I(entity.precipitationIntensity, 6)
            statement.I(entity.pressure, 7)
            statement.k(8, entity.pressureTrend)
            statement.I(entity.temperature, 9)
            statement.I(entity.temperatureApparent, 10)
            statement.I(entity.temperatureDewPoint, 11)
            statement.s(12, entity.uvIndex.toLong())
            statement.I(entity.visibility, 13)
            statement.s(14, entity.windDirection.toLong())
            statement.I(entity.windGust, 15)
            statement.I(entity.windSpeed, 16)
            statement.s(17, entity.lastUpdatedTimestamp)
            // Only this table allows selectedEventId to be null, and a null value is written as
            // NULL.
            if (entity.selectedEventId == null) statement.K(18) else statement.s(18, entity.selectedEventId.toLong())
        }
    }

}
