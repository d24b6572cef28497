package app.weather

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/**
 * Selects [sport] on the forecast sheet: scores it against the loaded forecast and stores both
 * (WeatherForecastViewModel.updateSport).
 */
class SportForecastLoader(
    private val viewModel: WeatherForecastViewModel,
    private val sport: WeatherForecastSport,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateSport(sport)
    }
}
