/*
 * Invoking this loads weather alerts, not a forecast, for the bound latitude and longitude.
 */
package app.weather

class FetchLocationForecastLambda(
    private val viewModel: WeatherForecastViewModel,
    private val latitude: Double,
    private val longitude: Double,
) {
    suspend operator fun invoke() = viewModel.weatherRepository.loadWeatherAlerts(latitude, longitude)
}
