/*
 * Keeps weather for the selected event in a local store and scores how suitable that weather is
 * for a sport. It refreshes the store from the network only when weatherDao reports the cached
 * rows stale. Most load methods follow the same order. They ask the DAO whether rows are stale,
 * then fetch through fetchResource only if they are. They map the response into rows stamped with
 * the current time and AppPreferences.selectedEventId, write those rows, and return what the DAO
 * reads back, so callers get stored data rather than the raw response. loadDailyForecastForDate
 * hands its refresh to loadDailyForecast, and calculateScore calls hasThunderstorm, which calls
 * loadWeatherAlerts, so scoring can itself trigger an alerts fetch.
 */
package app.repository

import app.api.WeatherKitApi
import dao.WeatherDao
import app.event.model.CurrentWeatherEntity
import app.event.model.DailyForecast
import app.event.model.WeatherAlert2
import app.event.model.WeatherHourly
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.max
import network.fetchResource
import nu.veldezo.event_core.data.model.WeatherCondition
import nu.veldezo.event_core.data.model.WeatherCondition.BLOWING_DUST
import nu.veldezo.event_core.data.model.WeatherCondition.HAIL
import nu.veldezo.event_core.data.model.WeatherCondition.ISOLATED_THUNDERSTORMS
import nu.veldezo.event_core.data.model.WeatherCondition.STRONG_STORMS
import nu.veldezo.event_core.data.model.WeatherCondition.THUNDERSTORM
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import app.settings2.AppPreferences
import scoring.WeatherValues
import event.ActiveEventHolder.activeEvent
import nu.veldezo.event_core.data.model.CurrentWeather
import nu.veldezo.event_core.data.model.HourlyData
import nu.veldezo.event_core.data.model.WeatherAlertSeverity
import nu.veldezo.event_core.data.remote.response.ForecastDay
import nu.veldezo.event_core.data.remote.response.WeatherAlert

/**
 * Holds no state beyond the API and the DAO. The event comes from the global
 * AppPreferences.selectedEventId, which is read afresh at each step, so every query and stored row
 * uses whatever value it holds at that moment.
 */
class WeatherRepository(
    val weatherKitApi: WeatherKitApi,
    private val weatherDao: WeatherDao,
) {
    /**
     * Returns the stored current-weather row for the selected event, refreshing it first when the
     * DAO says it is older than cacheMinutes. When the fetch yields null data nothing is written,
     * and the older cached row is returned, or null if none exists.
     */
    suspend fun loadCurrentWeather(lat: Double, lon: Double, cacheMinutes: Int): CurrentWeatherEntity? {
        val isStale = weatherDao.isCurrentWeatherStale(
            System.currentTimeMillis(),
            AppPreferences.selectedEventId,
            cacheMinutes
        )

        if (isStale) {
            // The data is cast to a nullable CurrentWeather, so a null result skips the insert
            // below.
            val response = fetchResource { fetchCurrentWeather(lat, lon) }.data as CurrentWeather?
            if (response != null) {
                // Every row uses the fixed key "current_weather" together with the event id. It is
                // stamped with System.currentTimeMillis(), the same clock that was passed to
                // isCurrentWeatherStale above.
                weatherDao.insert(
                    CurrentWeatherEntity(
                        "current_weather",
                        response.conditionCode,
                        response.daylight,
                        response.humidity,
                        response.name,
                        response.precipitationIntensity,
                        response.pressure,
                        response.pressureTrend,
                        response.temperature,
                        response.temperatureApparent,
                        response.temperatureDewPoint,
                        response.uvIndex,
                        response.visibility,
                        response.windDirection,
                        response.windGust,
                        response.windSpeed,
                        System.currentTimeMillis(),
                        AppPreferences.selectedEventId
                    )
                )
            }
        }

        // The row is read back from the DAO even right after an insert, so the caller always sees
        // the stored form.
        return weatherDao.getCurrentWeather(AppPreferences.selectedEventId)
    }

    /**
     * Refreshes and returns the stored daily forecasts between dateFrom and dateTo for the
     * selected event. When the fetched data is null, an empty list is upserted and the method
     * returns whatever is already stored.
     */
    suspend fun loadDailyForecast(
        lat: Double,
        lon: Double,
        dateFrom: ZonedDateTime,
        dateTo: ZonedDateTime
    ): List<DailyForecast> {
        // The threshold is fixed at 60 * 8 = 480. Unlike the current-weather check, no event id is
        // passed, so staleness is judged from dateFrom alone.
        val isStale = weatherDao.isWeatherDayStale(60 * 8, dateFrom)

        if (isStale) {
            val response = fetchResource {
                fetchDailyForecast(
                    lat,
                    lon,
                    dateFrom,
                    dateTo
                )
            }.data as List<ForecastDay>?

            val dailyForecasts = response?.map { day ->
                val forecast = day.daytimeForecast

                // Humidity comes from the daytime part of the day, while the other values are
                // whole-day figures taken from the day itself.
                DailyForecast(
                    day.forecastStart,
                    day.temperatureMax,
                    day.temperatureMin,
                    day.conditionCode,
                    day.windSpeedMax,
                    forecast.humidity,
                    day.precipitationChance,
                    day.precipitationAmount,
                    day.maxUvIndex,
                    day.windSpeedMax,
                    System.currentTimeMillis(),
                    AppPreferences.selectedEventId ?: 0
                )
            } ?: emptyList()

            weatherDao.upsert(dailyForecasts)
        }

        // dateFrom and dateTo bound the read just as they bounded the fetch.
        return weatherDao.getWeatherDays(AppPreferences.selectedEventId, dateFrom, dateTo)
    }

    /**
     * Returns the stored forecast for the day given by dateString, first refreshing the whole
     * range up to endDateString when that day is stale. Both strings must carry an offset, as
     * ISO_OFFSET_DATE_TIME requires; otherwise parse throws DateTimeParseException.
     */
    suspend fun loadDailyForecastForDate(
        startLat: Double,
        startLon: Double,
        dateString: String,
        endDateString: String,
        cacheInterval: Int
    ): DailyForecast? {
        val dateFrom = ZonedDateTime.parse(dateString, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        // The threshold scales with cacheInterval. Passing 60 gives 480, the same value
        // loadDailyForecast uses internally.
        val isStale = weatherDao.isWeatherDayStale(cacheInterval * 8, dateFrom)

        if (isStale) {
            // endDateString is parsed only on the stale path, so a malformed end string goes
            // unnoticed while the cache is fresh.
            val dateTo = ZonedDateTime.parse(endDateString, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            // loadDailyForecast repeats its own stale check with a fixed 480. With cacheInterval
            // 30, this line runs when the DAO reports stale for 240, but no fetch follows unless
            // it also reports stale for 480.
            loadDailyForecast(startLat, startLon, dateFrom, dateTo)
        }

        // Parses dateString again, which yields the same value as dateFrom.
        val searchDate = ZonedDateTime.parse(dateString, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        return weatherDao.getDailyForecastForDate(searchDate, AppPreferences.selectedEventId)
    }

    /**
     * Returns the stored hourly rows for the day holding dayDate, fetching from weatherKitApi when
     * the DAO reports them stale against 60 * 4 = 240 on the current clock.
     */
    suspend fun loadHourlyForecast(
        lat: Double,
        lon: Double,
        dayDate: String,
        endDate: String
    ): List<WeatherHourly> {
        // When no stored day holds this date, the parsed dayDate itself becomes the key, so hours
        // can be stored before their day exists.
        val date = ZonedDateTime.parse(dayDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        // The hours hang on the stored day that holds [date] (weather_hourly.dayDate references
        // weather_day.date), so they are keyed by that day's date.
        val day = weatherDao.getDailyForecastForDate(date, AppPreferences.selectedEventId)?.date ?: date
        val isStale = weatherDao.isHourlyWeatherStale(day, System.currentTimeMillis(), 60 * 4)

        if (isStale) {
            // The raw dayDate and endDate strings go to the API unchanged. Every returned hour,
            // including hours past the first day, is stored with dayDate = day.
            val response = fetchResource {
                weatherKitApi.getForecastHourly(lat, lon, dayDate, endDate).forecastHourly.hours
            }.data as List<HourlyData>?
            val hourlyWeather = response
                ?.map { hour ->
                    WeatherHourly(
                        dateTime = hour.forecastStart,
                        dayDate = day,
                        temperature = hour.temperature,
                        humidity = hour.humidity,
                        windSpeed = hour.windSpeed,
                        precipitationAmount = hour.precipitationAmount,
                        uvIndex = hour.uvIndex,
                        conditionCode = hour.conditionCode,
                        lastUpdatedTimestamp = System.currentTimeMillis(),
                        selectedEventId = AppPreferences.selectedEventId ?: 0
                    )
                } ?: emptyList()

            // A null result inserts an empty list, and the read below then returns only the rows
            // already stored.
            weatherDao.insertHourly(hourlyWeather)
        }

        return weatherDao.getHourlyForecast(day, AppPreferences.selectedEventId)
    }

    /**
     * Returns alerts for the selected event from the DAO, refreshing from the network first when
     * the DAO reports them stale against a threshold of 60.
     */
    suspend fun loadWeatherAlerts(lat: Double, lon: Double): List<WeatherAlert2> {
        val isStale = weatherDao.isWeatherAlertsStale(
            System.currentTimeMillis(),
            AppPreferences.selectedEventId,
            60
        )

        if (isStale) {
            val response = fetchResource { fetchWeatherAlert(lat, lon) }.data as List<WeatherAlert>?
            val alerts = response
                ?.map {
                    // Each mapped alert gets id 0, the current timestamp and the event id, with a
                    // null event id stored as 0.
                    WeatherAlert2(
                        id = 0,
                        attributionUrl = it.attributionURL,
                        certainty = it.certainty,
                        countryCode = it.countryCode,
                        description = it.description,
                        detailsUrl = it.detailsUrl,
                        eventSource = it.eventSource,
                        expireTime = it.expireTime,
                        importance = it.importance,
                        issuedTime = it.issuedTime,
                        severity = it.severity,
                        source = it.source,
                        urgency = it.urgency,
                        lastUpdatedTimestamp = System.currentTimeMillis(),
                        selectedEventId = AppPreferences.selectedEventId ?: 0
                    )
                } ?: emptyList()

            // Stores an empty placeholder row when there are no alerts
            val inserts = alerts.ifEmpty {
                // The placeholder has severity UNKNOWN and empty description, detailsUrl and
                // source. A fetch with no alerts therefore still leaves a row carrying the current
                // lastUpdatedTimestamp and event id.
                listOf(
                    WeatherAlert2(
                        id = 0,
                        attributionUrl = null,
                        certainty = null,
                        countryCode = null,
                        description = "",
                        detailsUrl = "",
                        eventSource = null,
                        expireTime = null,
                        importance = null,
                        issuedTime = null,
                        severity = WeatherAlertSeverity.UNKNOWN,
                        source = "",
                        urgency = null,
                        lastUpdatedTimestamp = System.currentTimeMillis(),
                        selectedEventId = AppPreferences.selectedEventId ?: 0
                    )
                )
            }
            weatherDao.insertAlerts(inserts)
        }

        val currentTimestamp = System.currentTimeMillis()
        // The result is whatever getExpiredAlerts returns for the current time and event, not the
        // list just built. Whether the placeholder shows up depends on that query.
        return weatherDao.getExpiredAlerts(currentTimestamp, AppPreferences.selectedEventId)
    }

    /**
     * Returns true when loadWeatherAlerts returns any row; otherwise it looks only at the hourly
     * list. Because it loads alerts, it may reach the network. Coordinates come from activeEvent
     * and fall back to 0.0 when there is no active event.
     */
    suspend fun hasThunderstorm(hourlyWeather: List<WeatherHourly>, isFirmZone: Boolean): Boolean {
        val fireZoneAlerts =
            loadWeatherAlerts(
                activeEvent.value?.latitude ?: 0.0,
                activeEvent.value?.longitude ?: 0.0
            )

        // Alerts take precedence over both hourly checks, so any alert row makes the result true
        // whatever isFirmZone is.
        val hasThunderstorm = if (fireZoneAlerts.isNotEmpty()) {
            true
        } else if (isFirmZone) {
            val currentTime = ZonedDateTime.now()
            // Only the entry whose hour and date fields match ZonedDateTime.now() counts. If no
            // entry matches, the safe call yields null, null is not THUNDERSTORM, and the result
            // is false.
            hourlyWeather.firstOrNull {
                it.dateTime.hour == currentTime.hour && it.dateTime.toLocalDate() == currentTime.toLocalDate()
            }?.conditionCode == THUNDERSTORM
        } else {
            // Without isFirmZone, a THUNDERSTORM in any hour of the list counts, and an empty list
            // gives false. ISOLATED_THUNDERSTORMS and STRONG_STORMS do not count in either branch.
            hourlyWeather.any { it.conditionCode == THUNDERSTORM }
        }
        return hasThunderstorm
    }

    /**
     * Rates the weather for a sport. Five factors each map through banded tables to a 0–10 score,
     * and the five scores are averaged. A detected thunderstorm then subtracts 3 with a floor of
     * 1, and toInt truncates the result, so it always lies between 0 and 10. Example: running at
     * temperature 18, wind 30, UV 5, precipitation 0.0 and an unlisted condition scores 10, 9, 6,
     * 10 and 10, an average of 9.0, which becomes 9.
     */
    @Suppress("CyclomaticComplexMethod")
    suspend fun calculateScore(
        hourlyWeather: List<WeatherHourly>,
        sport: WeatherForecastSport,
        temperature: Double,
        windSpeed: Double,
        uvIndex: Double,
        precipitationIntensity: Double,
        condition: WeatherCondition,
        isFirmZone: Boolean
    ): Int {
        // Bands are half-open (a..<b), so a boundary value belongs to the higher band: temperature
        // 21.0 scores 8 for running, not 10. Values that fit no band, such as negative wind, UV or
        // precipitation, or NaN, fall to else and score 0.
        val values = when (sport) {
            WeatherForecastSport.RUNNING -> {
                // Temperatures of 35 and above, or below -100, score 0.
                val temperatureScore =
                    when (temperature) {
                        in -100.0..<0.0 -> 4
                        in 0.0..<6.0 -> 6
                        in 6.0..<14.0 -> 8
                        in 14.0..<21.0 -> 10
                        in 21.0..<27.0 -> 8
                        in 27.0..<30.0 -> 6
                        in 30.0..<35.0 -> 3
                        else -> 0
                    }

                // The top score of 10 covers 41 up to 61, and any wind of 101 or more scores 0.
                val windScore =
                    when (windSpeed) {
                        in 0.0..<21.0 -> 8
                        in 21.0..<41.0 -> 9
                        in 41.0..<61.0 -> 10
                        in 61.0..<71.0 -> 7
                        in 71.0..<81.0 -> 4
                        in 81.0..<91.0 -> 3
                        in 91.0..<101.0 -> 1
                        else -> 0
                    }
                // The range 16.0..Double.MAX_VALUE closes the top band, so any finite UV from 16
                // upward scores 1, while negatives score 0.
                val uvScore = when (uvIndex) {
                    in 0.0..<1.0 -> 10
                    in 1.0..<4.0 -> 8
                    in 4.0..<7.0 -> 6
                    in 7.0..<10.0 -> 4
                    in 10.0..<13.0 -> 3
                    in 13.0..<16.0 -> 2
                    in 16.0..Double.MAX_VALUE -> 1
                    else -> 0
                }

                val precipitationScore =
                    when (precipitationIntensity) {
                        in 0.0..<0.1 -> 10
                        in 0.1..<1.0 -> 8
                        in 1.0..<6.0 -> 6
                        in 6.0..<11.0 -> 5
                        in 11.0..<21.0 -> 4
                        in 21.0..<31.0 -> 2
                        in 31.0..Double.MAX_VALUE -> 1
                        else -> 0
                    }
                // Only the five listed conditions lower this score; every other condition scores
                // 10.
                val conditionScore =
                    when (condition) {
                        THUNDERSTORM, BLOWING_DUST, HAIL -> 5
                        ISOLATED_THUNDERSTORMS -> 7
                        STRONG_STORMS -> 1
                        else -> 10
                    }
                WeatherValues(
                    temperatureScore = temperatureScore,
                    windScore = windScore,
                    uvScore = uvScore,
                    precipitationScore = precipitationScore,
                    conditionScore = conditionScore
                )
            }

            // Identical to RUNNING in every table, except that temperatures below 0 score 3
            // instead of 4.
            WeatherForecastSport.CYCLING -> {
                val temperatureScore = when (temperature) {
                    in -100.0..<0.0 -> 3
                    in 0.0..<6.0 -> 6
                    in 6.0..<14.0 -> 8
                    in 14.0..<21.0 -> 10
                    in 21.0..<27.0 -> 8
                    in 27.0..<30.0 -> 6
                    in 30.0..<35.0 -> 3
                    else -> 0
                }

                val windScore =
                    when (windSpeed) {
                        in 0.0..<21.0 -> 8
                        in 21.0..<41.0 -> 9
                        in 41.0..<61.0 -> 10
                        in 61.0..<71.0 -> 7
                        in 71.0..<81.0 -> 4
                        in 81.0..<91.0 -> 3
                        in 91.0..<101.0 -> 1
                        else -> 0
                    }
                val uvScore = when (uvIndex) {
                    in 0.0..<1.0 -> 10
                    in 1.0..<4.0 -> 8
                    in 4.0..<7.0 -> 6
                    in 7.0..<10.0 -> 4
                    in 10.0..<13.0 -> 3
                    in 13.0..<16.0 -> 2
                    in 16.0..Double.MAX_VALUE -> 1
                    else -> 0
                }

                val precipitationScore =
                    when (precipitationIntensity) {
                        in 0.0..<0.1 -> 10
                        in 0.1..<1.0 -> 8
                        in 1.0..<6.0 -> 6
                        in 6.0..<11.0 -> 5
                        in 11.0..<21.0 -> 4
                        in 21.0..<31.0 -> 2
                        in 31.0..Double.MAX_VALUE -> 1
                        else -> 0
                    }
                val conditionScore =
                    when (condition) {
                        THUNDERSTORM, BLOWING_DUST, HAIL -> 5
                        ISOLATED_THUNDERSTORMS -> 7
                        STRONG_STORMS -> 1
                        else -> 10
                    }
                WeatherValues(
                    temperatureScore = temperatureScore,
                    windScore = windScore,
                    uvScore = uvScore,
                    precipitationScore = precipitationScore,
                    conditionScore = conditionScore
                )
            }

            WeatherForecastSport.WALKING -> {
                // Walking has its own temperature bands, peaking at 12 up to 19. Everything from
                // 31 upward scores 2 rather than 0.
                val temperatureScore =
                    when (temperature) {
                        in -100.0..<0.0 -> 3
                        in 0.0..<7.0 -> 5
                        in 7.0..<12.0 -> 9
                        in 12.0..<19.0 -> 10
                        in 19.0..<24.0 -> 8
                        in 24.0..<31.0 -> 5
                        in 31.0..Double.MAX_VALUE -> 2
                        else -> 0
                    }
                val windScore =
                    when (windSpeed) {
                        in 0.0..<21.0 -> 8
                        in 21.0..<41.0 -> 9
                        in 41.0..<61.0 -> 10
                        in 61.0..<71.0 -> 7
                        in 71.0..<81.0 -> 4
                        in 81.0..<91.0 -> 3
                        in 91.0..<101.0 -> 1
                        else -> 0
                    }
                // Walking's UV table falls off more slowly than running's: UV 4 scores 8 here
                // instead of 6.
                val uvScore = when (uvIndex) {
                    in 0.0..<1.0 -> 10
                    in 1.0..<4.0 -> 9
                    in 4.0..<7.0 -> 8
                    in 7.0..<10.0 -> 6
                    in 10.0..<13.0 -> 4
                    in 13.0..<16.0 -> 2
                    in 16.0..Double.MAX_VALUE -> 1
                    else -> 0
                }

                // Walking's precipitation table is likewise gentler than running's: 1.0 scores 8
                // here instead of 6.
                val precipitationScore =
                    when (precipitationIntensity) {
                        in 0.0..<0.1 -> 10
                        in 0.1..<1.0 -> 9
                        in 1.0..<6.0 -> 8
                        in 6.0..<11.0 -> 6
                        in 11.0..<21.0 -> 5
                        in 21.0..<31.0 -> 2
                        in 31.0..Double.MAX_VALUE -> 1
                        else -> 0
                    }
                // Unlike running and cycling, BLOWING_DUST and HAIL score 6 here, while
                // THUNDERSTORM stays at 5.
                val conditionScore =
                    when (condition) {
                        THUNDERSTORM -> 5
                        BLOWING_DUST, HAIL -> 6
                        ISOLATED_THUNDERSTORMS -> 7
                        STRONG_STORMS -> 1
                        else -> 10
                    }
                WeatherValues(
                    temperatureScore = temperatureScore,
                    windScore = windScore,
                    uvScore = uvScore,
                    precipitationScore = precipitationScore,
                    conditionScore = conditionScore
                )
            }

            // Swimming's temperature table peaks at 19 up to 24, and everything from 31 upward
            // still scores 6.
            WeatherForecastSport.SWIMMING -> {
                val temperatureScore =
                    when (temperature) {
                        in -100.0..<0.0 -> 1
                        in 0.0..<7.0 -> 2
                        in 7.0..<12.0 -> 4
                        in 12.0..<19.0 -> 8
                        in 19.0..<24.0 -> 10
                        in 24.0..<31.0 -> 9
                        in 31.0..Double.MAX_VALUE -> 6
                        else -> 0
                    }
                // Any wind from 0 up to 101 scores 10; only values outside that range score 0.
                val windScore =
                    when (windSpeed) {
                        in 0.0..<101.0 -> 10
                        else -> 0
                    }
                val uvScore = when (uvIndex) {
                    in 0.0..<1.0 -> 10
                    in 1.0..<4.0 -> 9
                    in 4.0..<7.0 -> 7
                    in 7.0..<10.0 -> 5
                    in 10.0..<13.0 -> 4
                    in 13.0..<16.0 -> 2
                    in 16.0..Double.MAX_VALUE -> 1
                    else -> 0
                }

                // The precipitation floor here is 4 rather than 1, and 0.1 up to 6 forms a single
                // band scoring 9.
                val precipitationScore =
                    when (precipitationIntensity) {
                        in 0.0..<0.1 -> 10
                        in 0.1..<6.0 -> 9
                        in 6.0..<11.0 -> 7
                        in 11.0..<21.0 -> 6
                        in 21.0..<31.0 -> 5
                        in 31.0..Double.MAX_VALUE -> 4
                        else -> 0
                    }
                // BLOWING_DUST scores 7 here, higher than for any other sport, while THUNDERSTORM
                // drops to 4.
                val conditionScore =
                    when (condition) {
                        THUNDERSTORM -> 4
                        BLOWING_DUST -> 7
                        HAIL, ISOLATED_THUNDERSTORMS -> 6
                        STRONG_STORMS -> 1
                        else -> 10
                    }
                WeatherValues(
                    temperatureScore = temperatureScore,
                    windScore = windScore,
                    uvScore = uvScore,
                    precipitationScore = precipitationScore,
                    conditionScore = conditionScore
                )
            }
        }

        // A plain mean of the five factor scores. For example, 10 + 9 + 6 + 10 + 10 = 45, and 45 /
        // 5 = 9.0.
        val total = (
            values.temperatureScore +
                values.windScore +
                values.uvScore +
                values.precipitationScore +
                values.conditionScore
            ) / 5.0

        // The thunderstorm check runs after the average and can fetch alerts, so the score depends
        // on alert state as well as on the arguments. With a storm, a total of 9.0 gives max(6.0,
        // 1.0) → 6 and 3.4 gives 1. Without a storm, 8.8 truncates to 8.
        val hasThunderstorm = hasThunderstorm(hourlyWeather, isFirmZone)

        // A thunderstorm lowers the score by three, but not below one
        return (if (hasThunderstorm) max(total - 3.0, 1.0) else total).toInt()
    }
}
