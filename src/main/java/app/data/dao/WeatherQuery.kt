/*
 * Runs one of several read queries against the database and maps its cursor into the type that
 * branch expects, with queryIndex choosing the mapping. Index 0 yields one CurrentWeatherEntity or
 * null, 1 a list of DailyForecast, 2 a list of WeatherHourly, 3 a list of WeatherAlert2 and 4 one
 * DailyForecast or null. Indexes 5, 6 and 7, and any other value, yield a Boolean taken from the
 * first column of the first row. The WeatherConverters passed in supplies the database, the date
 * converter and the condition and severity helpers. Every branch closes its cursor and releases
 * the query in finally, so each instance runs once.
 */
package app.data.dao

import androidx.room.util.query

import androidx.room.util.getColumnIndexOrThrow

import android.database.Cursor
import app.event.model.CurrentWeatherEntity
import app.event.model.DailyForecast
import app.event.model.WeatherAlert2
import app.event.model.WeatherHourly
import nu.veldezo.event_core.data.model.WeatherAlertSeverity
import nu.veldezo.event_core.data.model.WeatherCondition
import androidx.room.RoomSQLiteQuery
import java.time.ZonedDateTime
import java.util.concurrent.Callable

/**
 * Runs one of the weather queries; [queryIndex] selects how the cursor rows are mapped.
 */
class WeatherQuery(
    val dao: WeatherConverters,
    val query: RoomSQLiteQuery,
    val queryIndex: Int) : Callable<Any?> {
    /**
     * The result is typed Any?, so the caller must cast it to the chosen branch's type, for
     * example List<DailyForecast> for index 1 or Boolean for index 5; a mismatched index shows up
     * only when the caller casts or uses the value.
     */
    override fun call(): Any? {
        return when (queryIndex) {
            // Branch 0 maps a single current-weather row; only the first row is read and any
            // others are ignored.
            0 -> run {
                val _cursor: Cursor = query(dao.database, query, false)
                try {
                    // All eighteen column indexes are resolved before the cursor moves, so a query
                    // lacking any of them throws from getColumnIndexOrThrow even when it returns
                    // no rows.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfConditionCode: Int =
                        getColumnIndexOrThrow(_cursor, "conditionCode")
                    val _cursorIndexOfDaylight: Int =
                        getColumnIndexOrThrow(_cursor, "daylight")
                    val _cursorIndexOfHumidity: Int =
                        getColumnIndexOrThrow(_cursor, "humidity")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfPrecipitationIntensity: Int =
                        getColumnIndexOrThrow(_cursor, "precipitationIntensity")
                    val _cursorIndexOfPressure: Int =
                        getColumnIndexOrThrow(_cursor, "pressure")
                    val _cursorIndexOfPressureTrend: Int =
                        getColumnIndexOrThrow(_cursor, "pressureTrend")
                    val _cursorIndexOfTemperature: Int =
                        getColumnIndexOrThrow(_cursor, "temperature")
                    val _cursorIndexOfTemperatureApparent: Int =
                        getColumnIndexOrThrow(_cursor, "temperatureApparent")
                    val _cursorIndexOfTemperatureDewPoint: Int =
                        getColumnIndexOrThrow(_cursor, "temperatureDewPoint")
                    val _cursorIndexOfUvIndex: Int =
                        getColumnIndexOrThrow(_cursor, "uvIndex")
                    val _cursorIndexOfVisibility: Int =
                        getColumnIndexOrThrow(_cursor, "visibility")
                    val _cursorIndexOfWindDirection: Int =
                        getColumnIndexOrThrow(_cursor, "windDirection")
                    val _cursorIndexOfWindGust: Int =
                        getColumnIndexOrThrow(_cursor, "windGust")
                    val _cursorIndexOfWindSpeed: Int =
                        getColumnIndexOrThrow(_cursor, "windSpeed")
                    val _cursorIndexOfLastUpdatedTimestamp: Int =
                        getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp")
                    val _cursorIndexOfSelectedEventId: Int =
                        getColumnIndexOrThrow(_cursor, "selectedEventId")
                    // return@run leaves the run block with this value, which becomes the when's
                    // result and so the return value of call; the finally block still runs first.
                    return@run if (_cursor.moveToFirst()) {
                        val _tmpId: String
                        // id, name and pressureTrend are read with getString without a NULL check,
                        // because the entity takes non-null strings for them.
                        _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpConditionCode: String
                        _tmpConditionCode = _cursor.getString(_cursorIndexOfConditionCode)
                        val _tmpConditionCode_1: WeatherCondition
                        // The condition is stored as text and turned into a WeatherCondition by
                        // the WeatherConverters helper; branches 0, 1, 2 and 4 all use this same
                        // helper.
                        _tmpConditionCode_1 = WeatherConverters.conditionFromString(dao, _tmpConditionCode)
                        val _tmpDaylight: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfDaylight)
                        // SQLite has no boolean type, so daylight is kept as an integer: 0 gives
                        // false and any other value, such as 1 or 2, gives true.
                        _tmpDaylight = _tmp != 0
                        val _tmpHumidity: Double
                        _tmpHumidity = _cursor.getDouble(_cursorIndexOfHumidity)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpPrecipitationIntensity: Double
                        _tmpPrecipitationIntensity =
                            _cursor.getDouble(_cursorIndexOfPrecipitationIntensity)
                        val _tmpPressure: Double
                        _tmpPressure = _cursor.getDouble(_cursorIndexOfPressure)
                        val _tmpPressureTrend: String
                        _tmpPressureTrend = _cursor.getString(_cursorIndexOfPressureTrend)
                        val _tmpTemperature: Double
                        _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature)
                        val _tmpTemperatureApparent: Double
                        _tmpTemperatureApparent =
                            _cursor.getDouble(_cursorIndexOfTemperatureApparent)
                        val _tmpTemperatureDewPoint: Double
                        _tmpTemperatureDewPoint =
                            _cursor.getDouble(_cursorIndexOfTemperatureDewPoint)
                        val _tmpUvIndex: Int
                        _tmpUvIndex = _cursor.getInt(_cursorIndexOfUvIndex)
                        val _tmpVisibility: Double
                        _tmpVisibility = _cursor.getDouble(_cursorIndexOfVisibility)
                        val _tmpWindDirection: Int
                        _tmpWindDirection = _cursor.getInt(_cursorIndexOfWindDirection)
                        val _tmpWindGust: Double
                        _tmpWindGust = _cursor.getDouble(_cursorIndexOfWindGust)
                        val _tmpWindSpeed: Double
                        _tmpWindSpeed = _cursor.getDouble(_cursorIndexOfWindSpeed)
                        val _tmpLastUpdatedTimestamp: Long
                        // lastUpdatedTimestamp is read as a raw Long, and no date conversion
                        // happens for it in any branch.
                        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp)
                        // selectedEventId is the only nullable column in this branch, and SQL NULL
                        // stays null here; branches 1 to 4 read the same column with getLong as a
                        // non-null Long.
                        val _tmpSelectedEventId: Long?
                        if (_cursor.isNull(_cursorIndexOfSelectedEventId)) {
                            _tmpSelectedEventId = null
                        } else {
                            _tmpSelectedEventId = _cursor.getLong(_cursorIndexOfSelectedEventId)
                        }
                        // Arguments follow the constructor's parameter order, not the query's
                        // column order. Most of them are Double, so swapping two would still
                        // compile; keep them aligned when editing.
                        CurrentWeatherEntity(_tmpId, _tmpConditionCode_1, _tmpDaylight,
                            _tmpHumidity, _tmpName, _tmpPrecipitationIntensity, _tmpPressure,
                            _tmpPressureTrend, _tmpTemperature, _tmpTemperatureApparent,
                            _tmpTemperatureDewPoint, _tmpUvIndex, _tmpVisibility, _tmpWindDirection,
                            _tmpWindGust, _tmpWindSpeed, _tmpLastUpdatedTimestamp, _tmpSelectedEventId)
                    } else {
                        // No rows yields null, which lets callers tell an empty table apart from a
                        // stored row.
                        null
                    }
                } finally {
                    _cursor.close()
                    // Releasing the query in finally happens even when decoding throws, and it
                    // leaves this instance unusable for a second call.
                    query.release()
                }
            }
            // Branch 1 reads every row into a list of DailyForecast, in the order the query
            // returns them.
            1 -> run {
                val _cursor: Cursor = query(dao.database, query, false)
                try {
                    val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
                    val _cursorIndexOfTemperatureMax: Int =
                        getColumnIndexOrThrow(_cursor, "temperatureMax")
                    val _cursorIndexOfTemperatureMin: Int =
                        getColumnIndexOrThrow(_cursor, "temperatureMin")
                    val _cursorIndexOfConditionCode: Int =
                        getColumnIndexOrThrow(_cursor, "conditionCode")
                    val _cursorIndexOfWindSpeedAvg: Int =
                        getColumnIndexOrThrow(_cursor, "windSpeedAvg")
                    val _cursorIndexOfHumidity: Int =
                        getColumnIndexOrThrow(_cursor, "humidity")
                    val _cursorIndexOfPrecipitationChance: Int =
                        getColumnIndexOrThrow(_cursor, "precipitationChance")
                    val _cursorIndexOfPrecipitationAmount: Int =
                        getColumnIndexOrThrow(_cursor, "precipitationAmount")
                    val _cursorIndexOfMaxUvIndex: Int =
                        getColumnIndexOrThrow(_cursor, "maxUvIndex")
                    val _cursorIndexOfWindSpeed: Int =
                        getColumnIndexOrThrow(_cursor, "windSpeed")
                    val _cursorIndexOfLastUpdatedTimestamp: Int =
                        getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp")
                    val _cursorIndexOfSelectedEventId: Int =
                        getColumnIndexOrThrow(_cursor, "selectedEventId")
                    // The list is presized to the row count, so it never grows while being filled;
                    // an empty result returns an empty list, not null.
                    val _result: MutableList<DailyForecast> = ArrayList<DailyForecast>(_cursor.getCount())
                    // A new cursor starts before the first row, so moveToNext visits the first row
                    // first and then each further row until it returns false.
                    while (_cursor.moveToNext()) {
                        val _item: DailyForecast
                        val _tmpDate: ZonedDateTime
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDate)
                        }
                        // toZonedDateTime turns the stored text into a ZonedDateTime, and a NULL
                        // column is passed to it as null; a null result stops the whole call with
                        // the exception below.
                        val _tmp_1: ZonedDateTime? = dao.converter.value.toZonedDateTime(_tmp)
                        if (_tmp_1 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        } else {
                            _tmpDate = _tmp_1
                        }
                        val _tmpTemperatureMax: Double
                        _tmpTemperatureMax = _cursor.getDouble(_cursorIndexOfTemperatureMax)
                        val _tmpTemperatureMin: Double
                        _tmpTemperatureMin = _cursor.getDouble(_cursorIndexOfTemperatureMin)
                        val _tmpConditionCode: String
                        _tmpConditionCode = _cursor.getString(_cursorIndexOfConditionCode)
                        val _tmpConditionCode_1: WeatherCondition
                        _tmpConditionCode_1 = WeatherConverters.conditionFromString(dao, _tmpConditionCode)
                        val _tmpWindSpeedAvg: Double
                        _tmpWindSpeedAvg = _cursor.getDouble(_cursorIndexOfWindSpeedAvg)
                        val _tmpHumidity: Double
                        _tmpHumidity = _cursor.getDouble(_cursorIndexOfHumidity)
                        val _tmpPrecipitationChance: Double
                        _tmpPrecipitationChance =
                            _cursor.getDouble(_cursorIndexOfPrecipitationChance)
                        val _tmpPrecipitationAmount: Double
                        _tmpPrecipitationAmount = _cursor.getDouble(_cursorIndexOfPrecipitationAmount)
                        val _tmpMaxUvIndex: Int
                        _tmpMaxUvIndex = _cursor.getInt(_cursorIndexOfMaxUvIndex)
                        val _tmpWindSpeed: Double
                        _tmpWindSpeed = _cursor.getDouble(_cursorIndexOfWindSpeed)
                        val _tmpLastUpdatedTimestamp: Long
                        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp)
                        val _tmpSelectedEventId: Long
                        // Unlike in branch 0, selectedEventId is read with getLong and no NULL
                        // check, because DailyForecast takes a non-null Long here.
                        _tmpSelectedEventId = _cursor.getLong(_cursorIndexOfSelectedEventId)
                        _item = DailyForecast(_tmpDate, _tmpTemperatureMax, _tmpTemperatureMin,
                            _tmpConditionCode_1, _tmpWindSpeedAvg, _tmpHumidity,
                            _tmpPrecipitationChance, _tmpPrecipitationAmount, _tmpMaxUvIndex,
                            _tmpWindSpeed, _tmpLastUpdatedTimestamp, _tmpSelectedEventId)
                        // One failing row aborts the whole call; the exception leaves before
                        // _result is returned, so no partial list escapes.
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _cursor.close()
                    query.release()
                }
            }
            // Branch 2 reads every row into a list of WeatherHourly, and each row carries two
            // timestamps.
            2 -> run {
                val _cursor: Cursor = query(dao.database, query, false)
                try {
                    val _cursorIndexOfDateTime: Int =
                        getColumnIndexOrThrow(_cursor, "dateTime")
                    val _cursorIndexOfDayDate: Int =
                        getColumnIndexOrThrow(_cursor, "dayDate")
                    val _cursorIndexOfTemperature: Int =
                        getColumnIndexOrThrow(_cursor, "temperature")
                    val _cursorIndexOfHumidity: Int =
                        getColumnIndexOrThrow(_cursor, "humidity")
                    val _cursorIndexOfWindSpeed: Int =
                        getColumnIndexOrThrow(_cursor, "windSpeed")
                    val _cursorIndexOfPrecipitationAmount: Int =
                        getColumnIndexOrThrow(_cursor, "precipitationAmount")
                    val _cursorIndexOfUvIndex: Int =
                        getColumnIndexOrThrow(_cursor, "uvIndex")
                    val _cursorIndexOfConditionCode: Int =
                        getColumnIndexOrThrow(_cursor, "conditionCode")
                    val _cursorIndexOfLastUpdatedTimestamp: Int =
                        getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp")
                    val _cursorIndexOfSelectedEventId: Int =
                        getColumnIndexOrThrow(_cursor, "selectedEventId")
                    val _result: MutableList<WeatherHourly> =
                        ArrayList<WeatherHourly>(_cursor.getCount())
                    // Both dateTime and dayDate must decode to non-null values; if either fails,
                    // IllegalStateException is thrown for the entire result.
                    while (_cursor.moveToNext()) {
                        val _item: WeatherHourly
                        val _tmpDateTime: ZonedDateTime
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfDateTime)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDateTime)
                        }
                        val _tmp_2: ZonedDateTime? = dao.converter.value.toZonedDateTime(_tmp)
                        if (_tmp_2 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        } else {
                            _tmpDateTime = _tmp_2
                        }
                        val _tmpDayDate: ZonedDateTime
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfDayDate)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDayDate)
                        }
                        // dayDate goes through the same converter as dateTime, so both columns
                        // must hold text that this converter accepts.
                        val _tmp_3: ZonedDateTime? = dao.converter.value.toZonedDateTime(_tmp_1)
                        if (_tmp_3 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        } else {
                            _tmpDayDate = _tmp_3
                        }
                        val _tmpTemperature: Double
                        _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature)
                        val _tmpHumidity: Double
                        _tmpHumidity = _cursor.getDouble(_cursorIndexOfHumidity)
                        val _tmpWindSpeed: Double
                        _tmpWindSpeed = _cursor.getDouble(_cursorIndexOfWindSpeed)
                        val _tmpPrecipitationAmount: Double
                        _tmpPrecipitationAmount = _cursor.getDouble(_cursorIndexOfPrecipitationAmount)
                        val _tmpUvIndex: Int
                        _tmpUvIndex = _cursor.getInt(_cursorIndexOfUvIndex)
                        val _tmpConditionCode: String
                        _tmpConditionCode = _cursor.getString(_cursorIndexOfConditionCode)
                        val _tmpConditionCode_1: WeatherCondition
                        _tmpConditionCode_1 = WeatherConverters.conditionFromString(dao, _tmpConditionCode)
                        val _tmpLastUpdatedTimestamp: Long
                        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp)
                        val _tmpSelectedEventId: Long
                        _tmpSelectedEventId = _cursor.getLong(_cursorIndexOfSelectedEventId)
                        _item = WeatherHourly(_tmpDateTime, _tmpDayDate, _tmpTemperature,
                            _tmpHumidity, _tmpWindSpeed, _tmpPrecipitationAmount, _tmpUvIndex,
                            _tmpConditionCode_1, _tmpLastUpdatedTimestamp, _tmpSelectedEventId)
                        _result.add(_item)
                    }
                    // An empty result gives an empty list rather than null.
                    _result
                } finally {
                    _cursor.close()
                    query.release()
                }
            }
            // Branch 3 reads every row into a list of WeatherAlert2; it is the only list branch
            // whose date columns may be NULL.
            3 -> run {
                val _cursor: Cursor = query(dao.database, query, false)
                try {
                    // All fifteen column indexes are looked up by name first, so a missing column
                    // throws before any row is read.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfAttributionURL: Int =
                        getColumnIndexOrThrow(_cursor, "attributionURL")
                    val _cursorIndexOfCertainty: Int =
                        getColumnIndexOrThrow(_cursor, "certainty")
                    val _cursorIndexOfCountryCode: Int =
                        getColumnIndexOrThrow(_cursor, "countryCode")
                    val _cursorIndexOfDescription: Int =
                        getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfDetailsUrl: Int =
                        getColumnIndexOrThrow(_cursor, "detailsUrl")
                    val _cursorIndexOfEventSource: Int =
                        getColumnIndexOrThrow(_cursor, "eventSource")
                    val _cursorIndexOfExpireTime: Int =
                        getColumnIndexOrThrow(_cursor, "expireTime")
                    val _cursorIndexOfImportance: Int =
                        getColumnIndexOrThrow(_cursor, "importance")
                    val _cursorIndexOfIssuedTime: Int =
                        getColumnIndexOrThrow(_cursor, "issuedTime")
                    val _cursorIndexOfSeverity: Int =
                        getColumnIndexOrThrow(_cursor, "severity")
                    val _cursorIndexOfSource: Int =
                        getColumnIndexOrThrow(_cursor, "source")
                    val _cursorIndexOfUrgency: Int =
                        getColumnIndexOrThrow(_cursor, "urgency")
                    val _cursorIndexOfLastUpdatedTimestamp: Int =
                        getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp")
                    val _cursorIndexOfSelectedEventId: Int =
                        getColumnIndexOrThrow(_cursor, "selectedEventId")
                    val _result: MutableList<WeatherAlert2> =
                        ArrayList<WeatherAlert2>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: WeatherAlert2
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        // The column is named attributionURL while the local uses attributionUrl;
                        // the lookup string must match the column name exactly.
                        val _tmpAttributionUrl: String?
                        if (_cursor.isNull(_cursorIndexOfAttributionURL)) {
                            _tmpAttributionUrl = null
                        } else {
                            _tmpAttributionUrl = _cursor.getString(_cursorIndexOfAttributionURL)
                        }
                        // Each nullable text column is checked with isNull first, so SQL NULL maps
                        // directly to Kotlin null.
                        val _tmpCertainty: String?
                        if (_cursor.isNull(_cursorIndexOfCertainty)) {
                            _tmpCertainty = null
                        } else {
                            _tmpCertainty = _cursor.getString(_cursorIndexOfCertainty)
                        }
                        val _tmpCountryCode: String?
                        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                            _tmpCountryCode = null
                        } else {
                            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
                        }
                        // description and detailsUrl, like source and severity below, are read
                        // without a NULL check, because the model takes non-null values for them.
                        val _tmpDescription: String
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        val _tmpDetailsUrl: String
                        _tmpDetailsUrl = _cursor.getString(_cursorIndexOfDetailsUrl)
                        val _tmpEventSource: String?
                        if (_cursor.isNull(_cursorIndexOfEventSource)) {
                            _tmpEventSource = null
                        } else {
                            _tmpEventSource = _cursor.getString(_cursorIndexOfEventSource)
                        }
                        val _tmpExpireTime: ZonedDateTime?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfExpireTime)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfExpireTime)
                        }
                        // expireTime may stay null: whatever toZonedDateTime returns is stored as
                        // is, with none of the non-null checks used in branches 1, 2 and 4.
                        _tmpExpireTime = dao.converter.value.toZonedDateTime(_tmp)
                        val _tmpImportance: String?
                        if (_cursor.isNull(_cursorIndexOfImportance)) {
                            _tmpImportance = null
                        } else {
                            _tmpImportance = _cursor.getString(_cursorIndexOfImportance)
                        }
                        val _tmpIssuedTime: ZonedDateTime?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfIssuedTime)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfIssuedTime)
                        }
                        // issuedTime is handled the same way and may also be null.
                        _tmpIssuedTime = dao.converter.value.toZonedDateTime(_tmp_1)
                        val _tmpSeverity: WeatherAlertSeverity
                        val _tmp_2: String
                        _tmp_2 = _cursor.getString(_cursorIndexOfSeverity)
                        // The severity text is turned into a WeatherAlertSeverity by the
                        // WeatherConverters helper.
                        _tmpSeverity = WeatherConverters.severityFromString(dao, _tmp_2)
                        val _tmpSource: String
                        _tmpSource = _cursor.getString(_cursorIndexOfSource)
                        val _tmpUrgency: String?
                        if (_cursor.isNull(_cursorIndexOfUrgency)) {
                            _tmpUrgency = null
                        } else {
                            _tmpUrgency = _cursor.getString(_cursorIndexOfUrgency)
                        }
                        val _tmpLastUpdatedTimestamp: Long
                        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp)
                        val _tmpSelectedEventId: Long
                        _tmpSelectedEventId = _cursor.getLong(_cursorIndexOfSelectedEventId)
                        _item = WeatherAlert2(_tmpId, _tmpAttributionUrl, _tmpCertainty,
                            _tmpCountryCode, _tmpDescription, _tmpDetailsUrl, _tmpEventSource,
                            _tmpExpireTime, _tmpImportance, _tmpIssuedTime, _tmpSeverity, _tmpSource,
                            _tmpUrgency, _tmpLastUpdatedTimestamp, _tmpSelectedEventId)
                        _result.add(_item)
                    }
                    // An empty result gives an empty list.
                    _result
                } finally {
                    _cursor.close()
                    query.release()
                }
            }
            // Branch 4 decodes the same twelve columns as branch 1 but returns only the first row
            // as one DailyForecast, or null when there is no row.
            4 -> run {
                val _cursor: Cursor = query(dao.database, query, false)
                try {
                    val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
                    val _cursorIndexOfTemperatureMax: Int =
                        getColumnIndexOrThrow(_cursor, "temperatureMax")
                    val _cursorIndexOfTemperatureMin: Int =
                        getColumnIndexOrThrow(_cursor, "temperatureMin")
                    val _cursorIndexOfConditionCode: Int =
                        getColumnIndexOrThrow(_cursor, "conditionCode")
                    val _cursorIndexOfWindSpeedAvg: Int =
                        getColumnIndexOrThrow(_cursor, "windSpeedAvg")
                    val _cursorIndexOfHumidity: Int =
                        getColumnIndexOrThrow(_cursor, "humidity")
                    val _cursorIndexOfPrecipitationChance: Int =
                        getColumnIndexOrThrow(_cursor, "precipitationChance")
                    val _cursorIndexOfPrecipitationAmount: Int =
                        getColumnIndexOrThrow(_cursor, "precipitationAmount")
                    val _cursorIndexOfMaxUvIndex: Int =
                        getColumnIndexOrThrow(_cursor, "maxUvIndex")
                    val _cursorIndexOfWindSpeed: Int =
                        getColumnIndexOrThrow(_cursor, "windSpeed")
                    val _cursorIndexOfLastUpdatedTimestamp: Int =
                        getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp")
                    val _cursorIndexOfSelectedEventId: Int =
                        getColumnIndexOrThrow(_cursor, "selectedEventId")
                    // Only the first row is read, and any further rows are ignored.
                    return@run if (_cursor.moveToFirst()) {
                        val _tmpDate: ZonedDateTime
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDate)
                        }
                        // A date that does not decode to a value throws, so a row that is present
                        // but unreadable is never turned into null.
                        val _tmp_1: ZonedDateTime? = dao.converter.value.toZonedDateTime(_tmp)
                        if (_tmp_1 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        } else {
                            _tmpDate = _tmp_1
                        }
                        val _tmpTemperatureMax: Double
                        _tmpTemperatureMax = _cursor.getDouble(_cursorIndexOfTemperatureMax)
                        val _tmpTemperatureMin: Double
                        _tmpTemperatureMin = _cursor.getDouble(_cursorIndexOfTemperatureMin)
                        val _tmpConditionCode: String
                        _tmpConditionCode = _cursor.getString(_cursorIndexOfConditionCode)
                        val _tmpConditionCode_1: WeatherCondition
                        _tmpConditionCode_1 = WeatherConverters.conditionFromString(dao, _tmpConditionCode)
                        val _tmpWindSpeedAvg: Double
                        _tmpWindSpeedAvg = _cursor.getDouble(_cursorIndexOfWindSpeedAvg)
                        val _tmpHumidity: Double
                        _tmpHumidity = _cursor.getDouble(_cursorIndexOfHumidity)
                        val _tmpPrecipitationChance: Double
                        _tmpPrecipitationChance =
                            _cursor.getDouble(_cursorIndexOfPrecipitationChance)
                        val _tmpPrecipitationAmount: Double
                        _tmpPrecipitationAmount = _cursor.getDouble(_cursorIndexOfPrecipitationAmount)
                        val _tmpMaxUvIndex: Int
                        _tmpMaxUvIndex = _cursor.getInt(_cursorIndexOfMaxUvIndex)
                        val _tmpWindSpeed: Double
                        _tmpWindSpeed = _cursor.getDouble(_cursorIndexOfWindSpeed)
                        val _tmpLastUpdatedTimestamp: Long
                        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp)
                        val _tmpSelectedEventId: Long
                        _tmpSelectedEventId = _cursor.getLong(_cursorIndexOfSelectedEventId)
                        DailyForecast(_tmpDate, _tmpTemperatureMax, _tmpTemperatureMin,
                            _tmpConditionCode_1, _tmpWindSpeedAvg, _tmpHumidity,
                            _tmpPrecipitationChance, _tmpPrecipitationAmount, _tmpMaxUvIndex,
                            _tmpWindSpeed, _tmpLastUpdatedTimestamp, _tmpSelectedEventId)
                    } else {
                        // null here means no row came back, which is different from the exception
                        // above for a row with a bad date.
                        null
                    }
                } finally {
                    _cursor.close()
                    query.release()
                }
            }
            // Branch 5 reads one integer from the first column of the first row and reports
            // whether it is non-zero.
            5 -> run {
                val _cursor: Cursor = query(dao.database, query, false)
                try {
                    // Column 0 is read by position, not by name, so the query must put the value
                    // first; for example, 3 gives true and 0 gives false.
                    return@run if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        _tmp = _cursor.getInt(0)
                        _tmp != 0
                    } else {
                        // An empty result reads as false, the same as a stored zero.
                        false
                    }
                } finally {
                    _cursor.close()
                    query.release()
                }
            }
            // Branch 6 maps its result exactly as branch 5 does.
            6 -> run {
                val _cursor: Cursor = query(dao.database, query, false)
                try {
                    return@run if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        _tmp = _cursor.getInt(0)
                        _tmp != 0
                    } else {
                        false
                    }
                } finally {
                    _cursor.close()
                    query.release()
                }
            }
            // Branch 7 also maps its result exactly as branch 5 does.
            7 -> run {
                val _cursor: Cursor = query(dao.database, query, false)
                try {
                    return@run if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        _tmp = _cursor.getInt(0)
                        _tmp != 0
                    } else {
                        false
                    }
                } finally {
                    _cursor.close()
                    query.release()
                }
            }
            else -> run {
                // Every other queryIndex, including negative values and values above 7, lands here
                // and is read as a Boolean the same way, so an out-of-range index does not fail
                // but returns true or false.
                val _cursor: Cursor = query(dao.database, query, false)
                try {
                    return@run if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        _tmp = _cursor.getInt(0)
                        _tmp != 0
                    } else {
                        false
                    }
                } finally {
                    _cursor.close()
                    // As in every other branch, releasing the query here leaves the instance
                    // usable for a single call only.
                    query.release()
                }
            }
        }
    }
}
