package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import app.settings2.AppPreferences
import datetime.formattedDuration
import java.time.Duration

/**
 * Represents the [Split] resource
 *
 * @property splitName The name of the split
 * @property pace The pace of the split
 * @property percentage The percentage of the split
 * @property passing The passing time for the split
 */
@JsonClass(generateAdapter = true)
data class Split(

    val splitName: String,

    val pace: Long,

    val percentage: Double,

    val passing: Duration,

) {

    /**
     * Gets the [pace] of this [Split], scaled by the pace factor of the selected distance unit, formatted as a duration string, or as a single dash if the pace is not positive.
     */
    fun getFormattedPace(): String {
        // The unit is read on every call, so a changed preference takes effect without rebuilding
        // the split.
        return AppPreferences.distanceUnit.let { distanceUnit ->
            if (pace > 0L) {
                // Example: pace 300000 ms with a pace factor of 1.5 gives 450000 ms, shown as a
                // duration; fractional milliseconds are truncated.
                Duration.ofMillis(
                    (pace * distanceUnit.paceFactor).toLong()
                ).formattedDuration(false, true)
            } else "-"
        }
    }

}
