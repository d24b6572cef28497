/*
 * Converts Duration to and from a JSON number of milliseconds for Moshi, passing null through both
 * ways; toMillis drops any sub-millisecond part and throws ArithmeticException beyond the long
 * range.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Duration

/**
 * Durations are represented as millisecond longs
 */
class DurationAdapter {
    @FromJson
    fun fromJson(duration: Long?): Duration? {
        if (duration == null) return null
        return Duration.ofMillis(duration)
    }

    @ToJson
    fun toJson(duration: Duration?): Long? {
        if (duration == null) return null
        return duration.toMillis()
    }
}
