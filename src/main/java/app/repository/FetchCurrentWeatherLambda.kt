/*
 * Fetches current weather for a coordinate pair and returns only its currentWeather part.
 */
package app.repository

suspend fun WeatherRepository.fetchCurrentWeather(
    latitude: Double,
    longitude: Double
) = weatherKitApi.getCurrentWeather(latitude, longitude).currentWeather
