/*
 * Holds one snapshot of current weather read from JSON. Each property is bound by a Moshi
 * annotation to a JSON key with the same spelling.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All twenty properties are non-null and have no defaults, so the incoming object must carry every
 * key with a non-null value or CurrentWeatherJsonAdapter rejects it. The JsonClass annotation is
 * what makes Moshi use that dedicated adapter class for this type.
 */
@JsonClass(generateAdapter = true)
data class CurrentWeather(
    @Json(name = "asOf")
    val asOf: String,
    @Json(name = "cloudCover")
    val cloudCover: Double,
    @Json(name = "cloudCoverHighAltPct")
    val cloudCoverHighAltPct: Double,
    @Json(name = "cloudCoverLowAltPct")
    val cloudCoverLowAltPct: Double,
    @Json(name = "cloudCoverMidAltPct")
    val cloudCoverMidAltPct: Double,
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
