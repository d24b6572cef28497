/*
 * Decides whether the persisted TrueTime cache can be reused. If the stored init time is 12 hours
 * or more away from the given instant, in either direction, the preferences are wiped, stamped
 * with the new time and TrueTime is initialized again; otherwise the cached time is restored.
 */
package app.nav

import app.logging.Log2
import app.timecache.TrueTimeStore
import app.truetime.TrueTimeClient
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class TrueTimeCacheCheck(val store: TrueTimeStore, val initTime: Instant) {
    fun check() {
        val preferences = store.sharedPreferences
        try {
            // A missing key reads as 0, so the cache counts as stale for any init time 12 hours or
            // more past the epoch.
            val lastInitTime: Long = preferences.getLong(
                "com.instacart.library.truetime.cache_init_time",
                0
            )

            if (abs(initTime.toEpochMilli() - lastInitTime) >=
                TimeUnit.HOURS.toMillis(12)) // at least 12 hours difference
            {
                Log2.d("Cache is stale. Clearing and setting new init time.")
                val initialize = TrueTimeClient::initialize
                // The clear is applied before the new init time is written, so the new time
                // survives it.
                preferences.edit().clear().apply()
                preferences.edit().putLong(
                    "com.instacart.library.truetime.cache_init_time",
                    initTime.toEpochMilli()
                ).apply()
                initialize()
            } else {
                TrueTimeClient.restoreFromCache()
            }

        } catch (e: Exception) {
            // Exceptions from reading, clearing or initializing are only logged and are not
            // rethrown.
            Log2.d("TRUE_TIME: Something went wrong when trying to initialize TrueTime")
        }
    }
}
