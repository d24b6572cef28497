/*
 * Loads queue items for a Room observer: a prepared query is run against the DAO's database inside
 * a transaction, and each cursor row becomes a QueueItem. QueueItemDao builds one with an already
 * bound query and hands its call method to a LiveData, which may run it again each time the
 * observed table changes. For that reason the query lives as long as the callable and goes back to
 * Room's pool only in finalize. Both branches of classId follow identical steps.
 */
package app.chat.dao



import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import app.model2.QueueItem
import event.model.MessageAction
import event.model.QueueItemStatus
import androidx.room.util.getColumnIndexOrThrow
import java.util.concurrent.Callable

class PickUpQueueCallable : Callable<List<QueueItem>> {
    /**
     * Owned by this callable once passed in; it is reused on every call, so it must not be
     * released elsewhere while the callable can still run.
     */
    val query: RoomSQLiteQuery

    /**
     * Picks the branch in call and finalize; 0 and every other value behave the same.
     */
    val classId: Int

    /**
     * Only its database is used, for the transaction and the query.
     */
    val dao: QueueItemDao


    constructor(dao: QueueItemDao, query: RoomSQLiteQuery, i: Int) {
        classId = i
        this.dao = dao
        this.query = query
    }

    /**
     * Runs when the garbage collector reclaims this object and returns the query to
     * RoomSQLiteQuery's shared pool; until then every call reuses the same bound arguments.
     */
    fun finalize() {
        when (classId) {
            0 -> query.release()
            else -> query.release()
        }
    }

    /**
     * Builds a new list on each call; a result with no rows gives an empty list, not null.
     */
    override fun call(): List<QueueItem> {
        // Both ids run the same query and map rows the same way.
        when (classId) {
            0 -> {
                val sqliteDatabase = dao.database
                // Reading inside a transaction keeps all rows from one consistent state of the
                // database while other threads write. setTransactionSuccessful is reached only
                // after every row is mapped, so an exception ends the transaction without marking
                // it successful.
                sqliteDatabase.beginTransaction()
                try {
                    // The null argument passes no cancellation signal, so the read cannot be
                    // cancelled from outside once started.
                    val sqliteCursor = query(sqliteDatabase, query, false, null)
                    try {
                        // Indexes are looked up by column name once before the loop, so the
                        // table's column order does not matter. getColumnIndexOrThrow throws
                        // IllegalArgumentException when a name is absent from the result, so
                        // renaming a column requires changing it here.
                        val columnIndexOrThrow = getColumnIndexOrThrow(sqliteCursor, "uuid")
                        val columnIndexOrThrow2 = getColumnIndexOrThrow(sqliteCursor, "type")
                        val columnIndexOrThrow3 = getColumnIndexOrThrow(sqliteCursor, "id")
                        val columnIndexOrThrow4 = getColumnIndexOrThrow(sqliteCursor, "executeAt")
                        val columnIndexOrThrow5 = getColumnIndexOrThrow(sqliteCursor, "createdAt")
                        val columnIndexOrThrow6 = getColumnIndexOrThrow(sqliteCursor, "pickUpToken")
                        val columnIndexOrThrow7 = getColumnIndexOrThrow(sqliteCursor, "status")
                        val columnIndexOrThrow8 = getColumnIndexOrThrow(sqliteCursor, "chatId")
                        val columnIndexOrThrow9 = getColumnIndexOrThrow(sqliteCursor, "message")
                        val columnIndexOrThrow10 = getColumnIndexOrThrow(sqliteCursor, "userId")
                        val columnIndexOrThrow11 = getColumnIndexOrThrow(sqliteCursor, "geofenceId")
                        val columnIndexOrThrow12 = getColumnIndexOrThrow(sqliteCursor, "chatMessageUuid")
                        // Sized to the row count up front so adding rows never grows the list.
                        val arrayList = ArrayList<QueueItem>(sqliteCursor.count)
                        while (sqliteCursor.moveToNext()) {
                            val string = if (sqliteCursor.isNull(columnIndexOrThrow)) null else sqliteCursor.getString(columnIndexOrThrow)
                            val string2 = if (sqliteCursor.isNull(columnIndexOrThrow2)) null else sqliteCursor.getString(columnIndexOrThrow2)
                            // uuid and type must hold values: a NULL makes the !! throw
                            // NullPointerException, and text that names no MessageAction constant
                            // makes valueOf throw IllegalArgumentException. Either one aborts the
                            // whole load. For example, "ADD_CHAT_MESSAGE" becomes
                            // MessageAction.ADD_CHAT_MESSAGE.
                            val queueItem = QueueItem(string!!, (if (string2 != null) MessageAction.valueOf(string2) else null)!!)
                            queueItem.id = sqliteCursor.getLong(columnIndexOrThrow3)
                            // fromTimestamp receives null for a NULL column; if it returns null
                            // the !! throws, so both timestamp columns need values.
                            queueItem.createdAt = (ChatConverters.fromTimestamp(if (sqliteCursor.isNull(columnIndexOrThrow4)) null else sqliteCursor.getLong(columnIndexOrThrow4)))!!
                            queueItem.updatedAt = (ChatConverters.fromTimestamp(if (sqliteCursor.isNull(columnIndexOrThrow5)) null else sqliteCursor.getLong(columnIndexOrThrow5)))!!
                            queueItem.payload = if (sqliteCursor.isNull(columnIndexOrThrow6)) null else sqliteCursor.getString(columnIndexOrThrow6)
                            val string3 = if (sqliteCursor.isNull(columnIndexOrThrow7)) null else sqliteCursor.getString(columnIndexOrThrow7)
                            // The status text follows the same rule as type, mapped through
                            // QueueItemStatus.valueOf.
                            queueItem.state = (if (string3 != null) QueueItemStatus.valueOf(string3) else null)!!
                            // The remaining columns are optional; checking isNull before getLong
                            // or getString keeps a stored NULL distinct from a stored 0 or empty
                            // value.
                            queueItem.chatId = if (sqliteCursor.isNull(columnIndexOrThrow8)) null else sqliteCursor.getLong(columnIndexOrThrow8)
                            queueItem.title = if (sqliteCursor.isNull(columnIndexOrThrow9)) null else sqliteCursor.getString(columnIndexOrThrow9)
                            queueItem.geofenceId = if (sqliteCursor.isNull(columnIndexOrThrow10)) null else sqliteCursor.getLong(columnIndexOrThrow10)
                            queueItem.deliveryId = if (sqliteCursor.isNull(columnIndexOrThrow11)) null else sqliteCursor.getLong(columnIndexOrThrow11)
                            queueItem.lastError = if (sqliteCursor.isNull(columnIndexOrThrow12)) null else sqliteCursor.getString(columnIndexOrThrow12)
                            arrayList.add(queueItem)
                        }
                        // Marked successful just before returning; the finally blocks then close
                        // the cursor and end the transaction, which commits it.
                        sqliteDatabase.setTransactionSuccessful()
                        return arrayList
                    } finally {
                        // The cursor is closed before the transaction ends because this finally is
                        // nested inside the outer one.
                        sqliteCursor.close()
                    }
                } finally {
                    sqliteDatabase.endTransaction()
                }
            }
            else -> {
                // Same steps as the branch above.
                val sqliteDatabase = dao.database
                sqliteDatabase.beginTransaction()
                try {
                    val sqliteCursor = query(sqliteDatabase, query, false, null)
                    try {
                        val columnIndexOrThrow = getColumnIndexOrThrow(sqliteCursor, "uuid")
                        val columnIndexOrThrow2 = getColumnIndexOrThrow(sqliteCursor, "type")
                        val columnIndexOrThrow3 = getColumnIndexOrThrow(sqliteCursor, "id")
                        val columnIndexOrThrow4 = getColumnIndexOrThrow(sqliteCursor, "executeAt")
                        val columnIndexOrThrow5 = getColumnIndexOrThrow(sqliteCursor, "createdAt")
                        val columnIndexOrThrow6 = getColumnIndexOrThrow(sqliteCursor, "pickUpToken")
                        val columnIndexOrThrow7 = getColumnIndexOrThrow(sqliteCursor, "status")
                        val columnIndexOrThrow8 = getColumnIndexOrThrow(sqliteCursor, "chatId")
                        val columnIndexOrThrow9 = getColumnIndexOrThrow(sqliteCursor, "message")
                        val columnIndexOrThrow10 = getColumnIndexOrThrow(sqliteCursor, "userId")
                        val columnIndexOrThrow11 = getColumnIndexOrThrow(sqliteCursor, "geofenceId")
                        val columnIndexOrThrow12 = getColumnIndexOrThrow(sqliteCursor, "chatMessageUuid")
                        val arrayList = ArrayList<QueueItem>(sqliteCursor.count)
                        while (sqliteCursor.moveToNext()) {
                            val string = if (sqliteCursor.isNull(columnIndexOrThrow)) null else sqliteCursor.getString(columnIndexOrThrow)
                            val string2 = if (sqliteCursor.isNull(columnIndexOrThrow2)) null else sqliteCursor.getString(columnIndexOrThrow2)
                            val queueItem = QueueItem(string!!, (if (string2 != null) MessageAction.valueOf(string2) else null)!!)
                            queueItem.id = sqliteCursor.getLong(columnIndexOrThrow3)
                            queueItem.createdAt = (ChatConverters.fromTimestamp(if (sqliteCursor.isNull(columnIndexOrThrow4)) null else sqliteCursor.getLong(columnIndexOrThrow4)))!!
                            queueItem.updatedAt = (ChatConverters.fromTimestamp(if (sqliteCursor.isNull(columnIndexOrThrow5)) null else sqliteCursor.getLong(columnIndexOrThrow5)))!!
                            queueItem.payload = if (sqliteCursor.isNull(columnIndexOrThrow6)) null else sqliteCursor.getString(columnIndexOrThrow6)
                            val string3 = if (sqliteCursor.isNull(columnIndexOrThrow7)) null else sqliteCursor.getString(columnIndexOrThrow7)
                            queueItem.state = (if (string3 != null) QueueItemStatus.valueOf(string3) else null)!!
                            queueItem.chatId = if (sqliteCursor.isNull(columnIndexOrThrow8)) null else sqliteCursor.getLong(columnIndexOrThrow8)
                            queueItem.title = if (sqliteCursor.isNull(columnIndexOrThrow9)) null else sqliteCursor.getString(columnIndexOrThrow9)
                            queueItem.geofenceId = if (sqliteCursor.isNull(columnIndexOrThrow10)) null else sqliteCursor.getLong(columnIndexOrThrow10)
                            queueItem.deliveryId = if (sqliteCursor.isNull(columnIndexOrThrow11)) null else sqliteCursor.getLong(columnIndexOrThrow11)
                            queueItem.lastError = if (sqliteCursor.isNull(columnIndexOrThrow12)) null else sqliteCursor.getString(columnIndexOrThrow12)
                            arrayList.add(queueItem)
                        }
                        sqliteDatabase.setTransactionSuccessful()
                        return arrayList
                    } finally {
                        sqliteCursor.close()
                    }
                } finally {
                    sqliteDatabase.endTransaction()
                }
            }
        }
    }
}
