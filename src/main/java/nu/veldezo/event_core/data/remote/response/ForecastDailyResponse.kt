package nu.veldezo.event_core.data.remote.response

import json.Json
import json.JsonClass

/**
 * The forecastDaily wrapper object is required.
 */
@JsonClass(generateAdapter = true)
data class ForecastDailyResponse(
  @Json(name = "forecastDaily") val forecastDaily: ForecastDailyData
)
