/*
 * Holds one sport's splits, which default to empty, and an optional transition duration.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.Duration

@JsonClass(generateAdapter = true)
data class SportSplits(
	val sport: Sport,
	val splits: List<Split> = emptyList(),
	val transition: Duration?,
)
