package app.weather

class FetchDailyForecastLambda(
    private val viewModel: WeatherForecastViewModel,
    private val latitude: Double,
    private val longitude: Double,
) {
    /**
     * Despite the class name, this loads current weather, cached for sixty seconds.
     */
    suspend operator fun invoke() = viewModel.weatherRepository.loadCurrentWeather(
        latitude = latitude,
        longitude = longitude,
        cacheInSeconds = 60
    )
}
