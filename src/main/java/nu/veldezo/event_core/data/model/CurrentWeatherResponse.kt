/*
 * Wraps the single currentWeather object found at the top level of the weather JSON.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentWeatherResponse(
    @Json(name = "currentWeather")
    val currentWeather: CurrentWeather
)
