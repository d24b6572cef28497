/*
 * A ranking within a race; Moshi generates its adapter, and filterable defaults to false when
 * absent.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ranking(
    val id: Long,
    val name: String,
    val raceId: Long,
    val status: RankingStatus,
    val filterable: Boolean = false,
    @Json(name = "timing_type")
    val timingType: TimingType,
)
