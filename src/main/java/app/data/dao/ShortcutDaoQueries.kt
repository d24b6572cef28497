package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Shortcut

/**
 * The shortcut reads and writes [StageDao2] (table `shortcuts`) is asked for, over its insert
 * adapter (kind 13: INSERT OR REPLACE INTO `shortcuts`).
 */

/** Inserts or replaces the shortcut. */
suspend fun StageDao2.insertShortcuts(shortcut: Shortcut) {
    CoroutinesRoom.execute(database, true, database.transactionCallable { statementHelper.insert(shortcut) })
}

/** The stored shortcut with this id (null when none), updated on every write to the table. */
fun StageDao2.observeShortcut(id: Long): LiveData<Shortcut?> {
    val statement = RoomSQLiteQuery.acquire("SELECT * FROM shortcuts WHERE id = ?", 1)
    statement.bindLong(1, id)
    return database.invalidationTracker.createLiveData(arrayOf("shortcuts"), false, object : Callable<Shortcut?> {
        override fun call(): Shortcut? {
            val cursor = query(database, statement, false, null)
            try {
                if (!cursor.moveToFirst()) return null
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                val subtitleIndex = getColumnIndexOrThrow(cursor, "subtitle")
                val descriptionIndex = getColumnIndexOrThrow(cursor, "description")
                val urlIndex = getColumnIndexOrThrow(cursor, "btn_url")
                val textIndex = getColumnIndexOrThrow(cursor, "btn_text")
                return Shortcut(
                    cursor.getLong(idIndex),
                    cursor.getString(nameIndex),
                    cursor.getString(subtitleIndex),
                    if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex),
                    if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex),
                    if (cursor.isNull(textIndex)) null else cursor.getString(textIndex),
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
