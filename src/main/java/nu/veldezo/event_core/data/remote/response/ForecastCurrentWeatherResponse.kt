/*
 * Wraps the CurrentWeatherData found under the top-level key currentWeather of a weather response.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForecastCurrentWeatherResponse(
  @Json(name = "currentWeather") val currentWeather: CurrentWeatherData
)
