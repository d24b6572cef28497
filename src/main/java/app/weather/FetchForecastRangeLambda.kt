/*
 * Binds a location and a start and end date string; invoking it asks the repository for the daily
 * forecasts over that range, with cacheInterval 60.
 */
package app.weather

class FetchForecastRangeLambda(
    private val viewModel: WeatherForecastViewModel,
    private val latitude: Double,
    private val longitude: Double,
    private val startDate: String,
    private val endDate: String,
) {
    suspend operator fun invoke() = viewModel.weatherRepository.loadDailyForecastForDate(
        startLat = latitude,
        startLon = longitude,
        dateString = startDate,
        endDateString = endDate,
        cacheInterval = 60
    )
}
