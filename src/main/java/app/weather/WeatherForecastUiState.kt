package app.weather

import app.event.model.CurrentWeatherEntity
import app.event.model.DailyForecast
import java.time.LocalDate
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/** Aggregated UI state for weather forecast. */
data class WeatherForecastUiState(
    val dayStart: String,
    val summary: String,
    val dataPoints: List<WeatherDataPoint>,
    val runningScore: Int,
    val selectedPerformanceForecastSport: WeatherForecastSport,
    val selectedHourlyForecastOption: WeatherForecastOption,
    val availableEventSports: List<WeatherForecastSport>,
    val weatherConditions: List<WeatherType>,
    val weatherAlerts: List<String>,
    val displayDates: List<LocalDate>,
    val dailyWeather: DailyForecast?,
    val hourlyData: List<HourlyForecast>?,
    val currentWeather: CurrentWeatherEntity?,
    val isLoading: Boolean,
    val error: String?,
)
