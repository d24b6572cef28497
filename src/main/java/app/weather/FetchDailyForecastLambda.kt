package app.weather

class FetchDailyForecastLambda(
    private val viewModel: WeatherForecastViewModel,
    private val latitude: Double,
    private val longitude: Double,
) {
    /**
     * Despite the class name, this loads current weather, cached for sixty minutes.
     */
    suspend operator fun invoke() = viewModel.weatherRepository.loadCurrentWeather(
        lat = latitude,
        lon = longitude,
        cacheMinutes = 60
    )
}
