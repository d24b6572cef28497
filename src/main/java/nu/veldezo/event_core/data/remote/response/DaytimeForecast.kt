/*
 * Holds one daytime forecast period decoded from a JSON object, with each property under the key
 * of the same name. forecastStart, forecastEnd and precipitationType stay raw strings with no
 * parsing here, and only conditionCode is typed as WeatherCondition.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * No property is nullable or has a default, so a Moshi-built adapter for this class needs all
 * fourteen keys present with non-null values.
 */
@JsonClass(generateAdapter = true)
data class DaytimeForecast(
    @Json(name = "cloudCover")
    val cloudCover: Double,

    @Json(name = "conditionCode")
    val conditionCode: WeatherCondition,

    @Json(name = "forecastEnd")
    val forecastEnd: String,

    @Json(name = "forecastStart")
    val forecastStart: String,

    @Json(name = "humidity")
    val humidity: Double,

    @Json(name = "precipitationAmount")
    val precipitationAmount: Double,

    @Json(name = "precipitationChance")
    val precipitationChance: Double,

    @Json(name = "precipitationType")
    val precipitationType: String,

    @Json(name = "temperatureMax")
    val temperatureMax: Double,

    @Json(name = "temperatureMin")
    val temperatureMin: Double,

    @Json(name = "windDirection")
    val windDirection: Int,

    @Json(name = "windGustSpeedMax")
    val windGustSpeedMax: Double,

    @Json(name = "windSpeed")
    val windSpeed: Double,

    @Json(name = "windSpeedMax")
    val windSpeedMax: Double
)
