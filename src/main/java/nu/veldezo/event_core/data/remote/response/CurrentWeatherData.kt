/*
 * Holds one current-conditions reading decoded from a JSON object, with each property under the
 * key of the same name; only conditionCode is typed as WeatherCondition, while pressureTrend and
 * name stay plain strings.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * With generateAdapter = true, Moshi looks for the class named CurrentWeatherDataJsonAdapter in
 * this package. No property is nullable or has a default, so that adapter needs all fifteen keys
 * present with non-null values.
 */
@JsonClass(generateAdapter = true)
data class CurrentWeatherData(
    @Json(name = "conditionCode")
    val conditionCode: WeatherCondition,
    @Json(name = "daylight")
    val daylight: Boolean,
    @Json(name = "humidity")
    val humidity: Double,
    @Json(name = "name")
    val name: String,
    @Json(name = "precipitationIntensity")
    val precipitationIntensity: Double,
    @Json(name = "pressure")
    val pressure: Double,
    @Json(name = "pressureTrend")
    val pressureTrend: String,
    @Json(name = "temperature")
    val temperature: Double,
    @Json(name = "temperatureApparent")
    val temperatureApparent: Double,
    @Json(name = "temperatureDewPoint")
    val temperatureDewPoint: Double,
    @Json(name = "uvIndex")
    val uvIndex: Int,
    @Json(name = "visibility")
    val visibility: Double,
    @Json(name = "windDirection")
    val windDirection: Int,
    @Json(name = "windGust")
    val windGust: Double,
    @Json(name = "windSpeed")
    val windSpeed: Double
)
