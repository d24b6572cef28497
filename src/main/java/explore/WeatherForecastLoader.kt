package explore

import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/**
 * Selects [sport] for the explore screen's performance forecast
 * (ExploreViewModel.updateSelectedPerformanceForecastSport): today's loaded forecast is scored for
 * it as loadWeather scores it, then the sport and its score are stored together.
 */
class WeatherForecastLoader(
    private val viewModel: ExploreViewModel,
    private val sport: WeatherForecastSport,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val forecast = viewModel.weatherForecasts.value
            .firstOrNull { it.date.dayOfMonth == ZonedDateTime.now().dayOfMonth }

        // -1 when no forecast for today is loaded, as in loadWeather.
        val score = if (forecast == null) {
            -1
        } else {
            val temperature = ((forecast.temperatureMin + forecast.temperatureMax) / 2).toDouble()
            viewModel.weatherRepository.calculateScore(
                emptyList(),
                sport,
                temperature,
                forecast.precipitationAmount,
                forecast.windSpeed,
                forecast.humidity,
                forecast.conditionCode,
                false
            )
        }

        viewModel.mutableWeatherState.update {
            it.copy(selectedPerformanceForecastSport = sport, runningScore = score)
        }
    }
}
