/*
 * Describes one day of a daily forecast: its condition, time range, UV, precipitation, temperature
 * and wind figures, plus the nested DaytimeForecast for that day.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * Every property is non-null and has no default. forecastStart and forecastEnd are ZonedDateTime,
 * and Moshi has no built-in adapter for that type, so parsing this class needs one registered on
 * the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class ForecastDay(
  @Json(name = "conditionCode") val conditionCode: WeatherCondition,
  @Json(name = "forecastEnd") val forecastEnd: ZonedDateTime,
  @Json(name = "forecastStart") val forecastStart: ZonedDateTime,
  @Json(name = "maxUvIndex") val maxUvIndex: Int,
  @Json(name = "precipitationAmount") val precipitationAmount: Double,
  @Json(name = "precipitationChance") val precipitationChance: Double,
  @Json(name = "precipitationType") val precipitationType: String,
  @Json(name = "sunrise") val sunrise: String,
  @Json(name = "temperatureMax") val temperatureMax: Double,
  @Json(name = "temperatureMin") val temperatureMin: Double,
  @Json(name = "windGustSpeedMax") val windGustSpeedMax: Double,
  @Json(name = "windSpeedAvg") val windSpeedAvg: Double,
  @Json(name = "windSpeedMax") val windSpeedMax: Double,
  @Json(name = "daytimeForecast") val daytimeForecast: DaytimeForecast,
)
