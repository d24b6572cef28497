package app.weather

import kotlinx.coroutines.CoroutineScope

/** Loads the forecast again for the day now in the state (WeatherForecastViewModel.refreshForecast). */
class ForecastReloader(
    private val viewModel: WeatherForecastViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshForecast()
    }
}
