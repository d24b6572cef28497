package app.weather

import app.event.model.CurrentWeatherEntity
import app.event.model.DailyForecast
import app.event.model.DataPoint
import app.event.model.WeatherAlert2
import app.event.model.WeatherHourly
import java.time.ZonedDateTime
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/** Aggregated UI state for weather forecast. */
data class WeatherForecastUiState(
    val selectedDay: String,
    val summary: String,
    val dataPoints: List<DataPoint>,
    val runningScore: Int,
    val selectedSport: WeatherForecastSport,
    val selectedForecastOption: WeatherForecastOption,
    val availableSports: List<WeatherForecastSport>,
    val weatherConditions: List<WeatherInfo>,
    val weatherAlerts: List<WeatherAlert2>,
    val displayDates: List<ZonedDateTime>,
    val dailyWeather: DailyForecast?,
    val hourlyData: List<WeatherHourly>?,
    val currentWeather: CurrentWeatherEntity?,
    val isLoading: Boolean,
    val error: String?,
)
