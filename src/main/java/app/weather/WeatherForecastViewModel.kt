/*
 * Builds the weather screen's state for one selected day or for the current moment, and reloads it
 * whenever the day, sport or chart option changes. The constructor reads the navigation arguments
 * and builds a window of display dates around the active event. It then watches the state so that
 * each change to the selection key clears the old results and runs `loadForecast`. That load
 * fetches day, hour, current and alert data for the event's coordinates. It turns them into
 * summary text, condition tiles, chart points and a sport score, all written back into the one
 * `_state` flow.
 */
package app.weather

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.ActiveEventHolder
import app.event.model.CurrentWeatherEntity
import app.event.model.DailyForecast
import app.event.model.DataPoint
import app.event.model.WeatherHourly
import app.logging.Log2
import app.model.WeatherValues
import app.repository.WeatherRepository
import app.settings2.AppPreferences
import app.repository.formatDate
import app.util.startOfDay
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.data.model.WeatherCondition
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import nu.veldezo.event_core.feature.weather.WeatherInfoCondition
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * Hilt injects the saved navigation arguments, the application (used only for string resources)
 * and the repository that computes the sport score.
 */
@HiltViewModel
class WeatherForecastViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    private val app: Application,
    val weatherRepository: WeatherRepository
) : ViewModel() {

    /**
     * Requires a "day" argument and fails construction if it is absent or null. This string seeds
     * `selectedDay` and the initial value of `selectedDate2`, so it must parse as an ISO offset
     * date-time.
     */
    private val selectedDate: String = run {
        if (!stateHandle.contains("day")) {
            throw IllegalArgumentException("Required argument \"day\" is missing and does not have an android:defaultValue")
        }
        stateHandle.get<String>("day")
            ?: throw IllegalArgumentException("Argument \"day\" is marked as non-null but was passed a null value")
    }

    // Helper to check if this is for NOW or a specific day
    val isNow: Boolean = if (stateHandle.contains("isNow")) {
        // An absent "isNow" means false, but a key that is present with a null value throws
        // instead of defaulting.
        stateHandle.get<Boolean>("isNow")
            ?: throw IllegalArgumentException("Argument \"isNow\" of type boolean does not support null values")
    } else {
        false
    }

    /**
     * Starts in a loading state, with -1 in `runningScore` meaning no score yet. The date window
     * and every loaded field are filled in later by `init` and `loadForecast`.
     */
    internal val _state = MutableStateFlow(
        WeatherForecastUiState(
            selectedDay = selectedDate,
            summary = "",
            dataPoints = emptyList(),
            runningScore = -1,
            selectedSport = WeatherForecastSport.RUNNING,
            selectedForecastOption = WeatherForecastOption.TEMPERATURE,
            availableSports = WeatherForecastSport.entries,
            weatherConditions = emptyList(),
            weatherAlerts = emptyList(),
            displayDates = emptyList(),
            dailyWeather = null,
            hourlyData = null,
            currentWeather = null,
            isLoading = true,
            error = null
        )
    )

    val state = _state.asStateFlow()

    /**
     * Maps the selected day to midnight at the start of the following day in the same offset; for
     * example, a day at 15:30 becomes 00:00 of the next day. The eager initial value adds one day
     * without truncating, so it keeps the time of day until the mapped flow first emits.
     */
    val selectedDate2 = _state
        .mapNotNull { it.selectedDay }
        .map { dateString ->
            ZonedDateTime.parse(dateString) // Parse the string to ZonedDateTime
                .plusDays(1)               // Add one day
                .truncatedTo(ChronoUnit.DAYS) // Zero out time values
                .toString()              // Convert back to string
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly,
            ZonedDateTime.parse(selectedDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME).plusDays(1).toString())

    /**
     * Runs after the property initializers, so `_state` and `selectedDate2` already exist here.
     */
    init {
        // 1. Determine the WINDOW (ZonedDateTime) based on event data
        val eventStart = ActiveEventHolder.activeEvent.value?.dateFrom ?: ZonedDateTime.now()

        // Use start date - 4 days
        val startBoundary = eventStart.minusDays(4)

        // Define the last date limit (Start date + 1 day)
        val endBoundary = eventStart.plusDays(1)


        // Collects midnights from four days before the event start through one day after,
        // inclusive. An event starting on day D yields D-4 to D+1, which is six entries.
        val newDates = mutableListOf<ZonedDateTime>()
        var currentStart = startBoundary.startOfDay()
        val end = endBoundary.startOfDay()

        // 3. Populate the view list strictly within the window

        while (currentStart <= end) {
            newDates.add(currentStart.startOfDay())
            currentStart = currentStart.plusDays(1).startOfDay()
        }

        _state.update {
            it.copy(displayDates = newDates)
        }

        // A StateFlow delivers its current value on collection, so the first emission triggers the
        // initial load. After that, only a change in day, sport or option reloads, because
        // `isLoading` and the data fields are not part of the key.
        viewModelScope.launch {
            state
                .map { Triple(it.selectedDay, it.selectedSport, it.selectedForecastOption) }
                .distinctUntilChanged()
                .collectLatest {
                    // `resetAndLoadForecast` launches into `viewModelScope` and returns at once,
                    // so `collectLatest` does not cancel a load that is already running.
                    resetAndLoadForecast()
                }
        }
    }

    /**
     * Clears every derived field before loading, so the screen never shows data from a previous
     * selection while the new one is fetched.
     */
    fun resetAndLoadForecast() {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    dailyWeather = null,
                    hourlyData = emptyList(),
                    currentWeather = null,
                    weatherConditions = emptyList(),
                    summary = "",
                    dataPoints = emptyList(),
                    runningScore = -1,
                    isLoading = true,
                )
            }
            loadForecast()
        }
    }

    /**
     * Reads the selection from `_state` once at the start, so every request and all the derived
     * text in one pass use the same day.
     */
    suspend fun loadForecast() {
        _state.update { it.copy(isLoading = true) }
        try {
            // Without an active event, both coordinates fall back to 0.0 and the requests are
            // still made.
            val latitude = ActiveEventHolder.activeEvent.value?.latitude ?: 0.0
            val longitude = ActiveEventHolder.activeEvent.value?.longitude ?: 0.0
            val selectedDay = _state.value.selectedDay
            // `selectedDate2` supplies the end of the range, one day after the selected day.
            val selectedDay2 = selectedDate2.value

            // Fetch all data in parallel
            val weeklyDeferred = viewModelScope.async {
                // The range fetch is awaited before the hourly request starts. Only the
                // current-weather and alert requests overlap with the hourly one.
                FetchForecastRangeLambda(this@WeatherForecastViewModel, latitude, longitude, selectedDay, selectedDay2)()
            }
            // The days are stored before the hours that reference them are fetched.
            val weekly = weeklyDeferred.await()
            val hourlyDeferred = viewModelScope.async {
                fetchHourlyForecast(latitude, longitude, selectedDay, selectedDay2)
            }
            // Current conditions are fetched only in "now" mode; otherwise `current` stays null
            // and every later consumer handles that null.
            val currentDeferred = if (isNow) {
                viewModelScope.async {
                    FetchDailyForecastLambda(this@WeatherForecastViewModel, latitude, longitude)()
                }
            } else {
                null
            }

            val alertsDeferred = viewModelScope.async {
                FetchLocationForecastLambda(this@WeatherForecastViewModel, latitude, longitude)()
            }

            // Wait for all results
            val hourly = hourlyDeferred.await()
            val current = currentDeferred?.await()
            val alerts = alertsDeferred.await()

            // In "now" mode the tiles and summary come from current conditions; otherwise they
            // come from the daily forecast.
            val weatherConditions = if (isNow) {
                buildCurrentConditions(current)
            } else {
                buildDailyConditions(weekly)
            }

            val summary = if (isNow) {
                buildCurrentSummary(current)
            } else {
                buildDailySummary(weekly)
            }

            // The chart option is read again from `_state` rather than from the snapshot above.
            val chartData = hourly.toChartPoints(_state.value.selectedForecastOption)
            val score =
                analyzeConditions(_state.value.selectedSport, weekly, current, hourly)

            // One atomic update publishes every result together and clears the loading flag.
            _state.update {
                it.copy(
                    summary = summary,
                    dataPoints = chartData,
                    runningScore = score,
                    weatherConditions = weatherConditions,
                    weatherAlerts = alerts,
                    dailyWeather = weekly,
                    hourlyData = hourly,
                    currentWeather = current,
                    isLoading = false
                )
            }
        } catch (e: Exception) {
            // Any exception from a fetch or a builder ends loading and stores only the message;
            // the fields cleared by the reset stay empty.
            Log2.d(e, "Error fetching weather data")
            _state.update {
                it.copy(
                    isLoading = false,
                    error = e.message
                )
            }
        }
    }

    /**
     * Maps each hour to one chart point whose x is the hour of day, so 14:00 becomes 14.0, with
     * the condition icon as the marker.
     */
    internal fun List<WeatherHourly>.toChartPoints(
        selectedHourlyForecastOption: WeatherForecastOption
    ): List<DataPoint> = map { hour ->
        DataPoint(
            x = hour.dateTime.hour.toDouble(),
            y = when (selectedHourlyForecastOption) {
                WeatherForecastOption.TEMPERATURE -> hour.temperature
                WeatherForecastOption.WIND_SPEED -> hour.windSpeed
                // Precipitation below 0.5 is raised to 0.5, so 0.0 plots as 0.5 while 1.2 stays
                // 1.2.
                WeatherForecastOption.PRECIPITATION -> hour.precipitationAmount.coerceAtLeast(0.5)
                WeatherForecastOption.HUMIDITY -> hour.humidity
                // The integer UV index gets the same floor of 0.5, so a reading of 0 still plots
                // as 0.5.
                WeatherForecastOption.UV_INDEX -> hour.uvIndex.toDouble().coerceAtLeast(0.5)
            },
            pointDrawable = hour.conditionCode.iconRes
        )
    }

    /**
     * Reduces one source of conditions to a `WeatherValues` and passes it with the hourly list to
     * the repository's score calculation.
     */
    internal suspend fun analyzeConditions(
        sport: WeatherForecastSport,
        daily: DailyForecast?,
        current: CurrentWeatherEntity?,
        hourly: List<WeatherHourly>,
    ): Int {
        // 1. Extract values
        val values = if (isNow) {
            // Any missing current field becomes 0.0, and a missing condition becomes clear.
            WeatherValues(
                temperature = current?.temperature ?: 0.0,
                humidity = current?.humidity ?: 0.0,
                windSpeed = current?.windSpeed ?: 0.0,
                precipitation = current?.precipitationIntensity ?: 0.0,
                condition = current?.conditionCode ?: WeatherCondition.CLEAR
            )
        } else {
            // Daily temperature is the midpoint of min and max, so 8 and 16 give 12. A null
            // forecast yields 0.0 for all values.
            WeatherValues(
                temperature = ((daily?.temperatureMin ?: 0.0) + (daily?.temperatureMax
                    ?: 0.0)) / 2,
                humidity = daily?.humidity ?: 0.0,
                windSpeed = daily?.windSpeed ?: 0.0,
                precipitation = daily?.precipitationAmount ?: 0.0,
                condition = daily?.conditionCode ?: WeatherCondition.CLEAR
            )
        }

        // 2. Call score
        return weatherRepository.calculateScore(
            hourlyWeather = hourly,
            sport = sport,
            temperature = values.temperature,
            uvIndex = ((if (isNow) current?.uvIndex else daily?.maxUvIndex) ?: 0).toDouble(),
            windSpeed = values.windSpeed,
            precipitationIntensity = values.precipitation,
            condition = values.condition,
            isFirmZone = isNow
        )
    }

    /**
     * Returns an empty string when there are no current conditions. Otherwise it joins resource
     * strings in this order: main, feels-like, wind, rain intensity.
     */
    private fun buildCurrentSummary(current: CurrentWeatherEntity?): String {
        val currentWeather = current ?: return ""

        val temperature = currentWeather.formatTemperature()

        // Apparent temperature is truncated with `toInt()` and marked with the ordinal indicator.
        // For Fahrenheit it first passes through `b_2.I`.
        val feelsLike = when (AppPreferences.temperatureUnit) {
            // Celcius
            UnitTemperature.CELSIUS -> "${currentWeather.temperatureApparent.toInt()}\u00ba"
            // Fahrenheit
            else -> "${b_2.I(currentWeather.temperatureApparent).toInt()}\u00ba"
        }

        val condition =
            app.getString(currentWeather.conditionCode.description).lowercase()

        var summary = app.getString(
            R.string.current_weather_summary_main,
            temperature,
            condition,
        )

        // Feels-like is appended only when its text differs from the formatted temperature string,
        // so a comparison of two numbers is not enough here.
        if (feelsLike != temperature) {
            summary += app.getString(
                R.string.current_weather_summary_feels_like,
                feelsLike,
            )
        }

        summary += app.getString(
            R.string.current_weather_summary_wind,
            currentWeather.formatWindSpeed(app),
        )

        val precipitationIntensity = currentWeather.precipitationIntensity
        // Intensity is appended only above 0.009, so 0.01 is shown and 0.005 is not.
        if (precipitationIntensity > 0.009) {
            summary += app.getString(
                R.string.current_weather_summary_intensity,
                formatRain(precipitationIntensity),
            )
        }

        return summary
    }

    /**
     * Returns empty for a null forecast. Otherwise it builds the main sentence from the weekday
     * and day of month, condition, max and min, then adds wind and, where it applies, rain.
     */
    private fun buildDailySummary(daily: DailyForecast?): String {
        val daily = daily ?: return ""

        val day =
            formatDate("EEE dd", daily.date)
        val temperatureMin = daily.formatTemperatureMin()
        val temperatureMax = daily.formatTemperatureMax()

        val condition =
            app.getString(daily.conditionCode.description).lowercase()

        var summary = app.getString(
            R.string.weather_summary_main,
            day,
            condition,
            temperatureMax,
            temperatureMin,
        )

        summary += app.getString(
            R.string.weather_summary_wind_info,
            daily.formatWindSpeed(app),
        )

        val precipitationChance = daily.precipitationChance
        // Rain text is added only for a chance strictly above 0.5: a chance of 0.6 prints 60 with
        // the amount, and 0.5 adds nothing.
        if (precipitationChance > 0.5) {
            summary += app.getString(
                R.string.weather_summary_rain_info,
                (precipitationChance * 100).toInt(),
                daily.precipitationAmount,
            )
        }

        return summary
    }

    /**
     * Builds one tile for each condition kept by the filter, in enum order, from current data.
     */
    private fun buildCurrentConditions(current: CurrentWeatherEntity?): List<WeatherInfo> {
        val current = current ?: return emptyList()
        // Rain chance, rain amount and UV index are dropped before mapping, so their branches
        // below produce no tiles.
        return WeatherInfoCondition.entries.filter {
            it != WeatherInfoCondition.RAIN_CHANCE &&
                it != WeatherInfoCondition.RAIN_AMOUNT &&
                it != WeatherInfoCondition.UV_INDEX
        }.map { condition ->
            val icon = condition.resId
            val title = condition.titleRes
            val value = when (condition) {
                WeatherInfoCondition.TEMPERATURE -> current.formatTemperature()

                WeatherInfoCondition.RAIN_CHANCE -> "N/A"
                WeatherInfoCondition.WIND_SPEED -> {
                    current.formatWindSpeed(app)
                }

                // Humidity is stored as a fraction, so 0.73 displays as "73%".
                WeatherInfoCondition.HUMIDITY -> "${(current.humidity * 100).toInt()}%"
                WeatherInfoCondition.VISIBILITY -> "${current.visibility} m"
                WeatherInfoCondition.PRESSURE -> formatPressure(current.pressure)
                WeatherInfoCondition.UV_INDEX -> current.uvIndex.toString()

                WeatherInfoCondition.RAIN_AMOUNT -> "N/A"
            }
            WeatherInfo(
                resId = icon,
                title = title,
                subtitle = value,
            )
        }
    }

    /**
     * Builds daily tiles for every condition except visibility and pressure, in enum order.
     */
    private fun buildDailyConditions(daily: DailyForecast?): List<WeatherInfo> {
        val daily = daily ?: return emptyList()
        return WeatherInfoCondition.entries.filter {
            it != WeatherInfoCondition.VISIBILITY && it != WeatherInfoCondition.PRESSURE
        }.map { condition ->
            val icon = condition.resId
            val title = condition.titleRes
            val value = when (condition) {
                // Temperature shows as "max - min".
                WeatherInfoCondition.TEMPERATURE -> buildString {
                    append(daily.formatTemperatureMax())
                    append(" - ")
                    append(daily.formatTemperatureMin())
                }

                // The fractional chance is truncated, so 0.456 displays as "45%".
                WeatherInfoCondition.RAIN_CHANCE -> "${(daily.precipitationChance * 100).toInt()}%"
                WeatherInfoCondition.RAIN_AMOUNT -> formatRain(daily.precipitationAmount)
                WeatherInfoCondition.WIND_SPEED -> {
                    daily.formatWindSpeed(app)
                }

                WeatherInfoCondition.HUMIDITY -> "${(daily.humidity * 100).toInt()}%"
                WeatherInfoCondition.UV_INDEX -> daily.maxUvIndex.toString()

                else -> "N/A"
            }
            WeatherInfo(
                resId = icon,
                title = title,
                subtitle = value,
            )
        }
    }

}
