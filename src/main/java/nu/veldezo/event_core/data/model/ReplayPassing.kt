/*
 * Describes one replayed participant passing.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.Duration

@JsonClass(generateAdapter = true)
data class ReplayPassing(
    val participantId: Long,
    val participantName: String,
    val participantAvatarUrl: String?,
    val timeSinceStart: Duration,
    val timelineId: Long,
    val timelinePathIndex: Int,
    val timelineType: TimingLoopType,
    val speed: Double
) {
    /**
     * Takes the first letters of the first and last space-separated words, uppercased: "ann van
     * berg" gives "AB", "Lee" gives "LL", and a blank name gives "" because it has no letter.
     */
    val initials: String
        get() {
            val splitName = participantName.trim().split(" ")
            val firstName = splitName.firstOrNull()?.firstOrNull() ?: ""
            val lastName = splitName.lastOrNull()?.firstOrNull() ?: ""

            return "$firstName$lastName".uppercase()
        }
}
