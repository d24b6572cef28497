/*
 * Fetches forecast days for a location, formatting start and end as date strings; a null end
 * passes null through.
 */
package app.repository

import java.time.ZonedDateTime

suspend fun WeatherRepository.fetchDailyForecast(
    latitude: Double,
    longitude: Double,
    start: ZonedDateTime,
    end: ZonedDateTime?
) =
    weatherKitApi.getDailyForecast(
        latitude,
        longitude,
        formatDate("yyyy-MM-dd'T'HH:mm:ss.ss'Z'", start),
        end?.let { formatDate("yyyy-MM-dd'T'HH:mm:ss.ss'Z'", it) }
    ).forecastDaily.days
