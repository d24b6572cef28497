package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.event.model.NotificationsCache
import com.squareup.moshi.Types
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Notification

/**
 * The notification cache reads and writes [EventDao] (table `notifications_cache`) is asked for,
 * over its insert adapter (kind 22: INSERT OR REPLACE INTO `notifications_cache`; the list is JSON
 * text written with the converters' Moshi).
 */

/** Inserts or replaces the cached notifications of the event. */
suspend fun EventDao.insertNotificationsCache(cache: NotificationsCache) {
    CoroutinesRoom.execute(database, true, database.transactionCallable { insertAdapter.insert(cache) })
}

/** The cached notifications of the event (null when none), updated on every write to the table. */
fun EventDao.observeNotificationsCache(eventId: Long): LiveData<NotificationsCache?> {
    val statement = RoomSQLiteQuery.acquire("SELECT * FROM notifications_cache WHERE eventId = ?", 1)
    statement.bindLong(1, eventId)
    return database.invalidationTracker.createLiveData(arrayOf("notifications_cache"), false, object : Callable<NotificationsCache?> {
        override fun call(): NotificationsCache? {
            val cursor = query(database, statement, false, null)
            try {
                if (!cursor.moveToFirst()) return null
                val eventIdIndex = getColumnIndexOrThrow(cursor, "eventId")
                val notificationsIndex = getColumnIndexOrThrow(cursor, "notifications")
                val json = if (cursor.isNull(notificationsIndex)) null else cursor.getString(notificationsIndex)
                val type = Types.newParameterizedType(List::class.java, Notification::class.java)
                val notifications = json?.let { converters.value.moshi.adapter<List<Notification>>(type).fromJson(it) }
                return NotificationsCache(
                    cursor.getLong(eventIdIndex),
                    notifications
                        ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.data.model.Notification>', but it was NULL.")
                )
            } finally {
                cursor.close()
            }
        }

        protected fun finalize() {
            statement.release()
        }
    })
}
