/*
 * Stores and claims queued chat work items in the queue_item table through Room. Writes go through
 * adapters and shared statements built once in the constructor, each run in its own transaction.
 * Reads acquire a RoomSQLiteQuery, map cursor rows into QueueItem and release the query. pickUp
 * claims work in two steps: an update tags rows with a new random token, then a select returns the
 * rows carrying it. Every method asserts that it is not inside a suspending transaction.
 */
package app.chat.dao



import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import app.model2.QueueItem
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl
import event.model.MessageAction
import event.model.QueueItemStatus
import androidx.room.util.getColumnIndexOrThrow
import java.util.Date
import java.util.UUID
import androidx.lifecycle.LiveData
import java.util.concurrent.Callable

/**
 * Builds every adapter and shared statement once, so later calls reuse them instead of compiling
 * new ones.
 */
class QueueItemDao(database: CloseDatabase_Impl) {
    val cache: ChatConverters = ChatConverters(23)
    val database: CloseDatabase
    val deleteQuery: DeleteStatement
    val insertAdapter: DatabaseInsertAdapter
    val replaceAdapter: EntityDeleteUpdateAdapter
    /**
     * resetPickUpQuery serves pickUp and deleteQuery serves clearState; each holds one compiled
     * statement that is handed out by acquire and taken back by release.
     */
    val resetPickUpQuery: DeleteStatement
    val updateAdapter: EntityUpdateAdapter

    init {
        this.database = database
        insertAdapter = DatabaseInsertAdapter(this, database, 8)
        replaceAdapter = EntityDeleteUpdateAdapter(database, 24)
        updateAdapter = EntityUpdateAdapter(this, database, 7)
        resetPickUpQuery = DeleteStatement(database, 2)
        deleteQuery = DeleteStatement(database, 3)
    }

    /**
     * Writes through insertAdapter in its own transaction. The asserts reject calls made inside a
     * suspending transaction.
     */
    fun insert(item: QueueItem) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertAdapter.insert(item)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Generates the token and the current time before touching the database, so both bound values
     * are fixed for this call. The result is ordered by id, and it is empty when the update tagged
     * no row.
     */
    fun pickUp(): ArrayList<QueueItem> {
        val uuid = UUID.randomUUID().toString()
        val date = Date()
        database.assertNotSuspendingTransaction()
        // Tags items with a fresh pick-up token, then reads back the items carrying that token.
        val statement = resetPickUpQuery.acquire()
        statement.bindString(1, uuid)
        val value = ChatConverters.toTimestamp(date)
        // toTimestamp may return null, in which case the parameter is bound as SQL NULL instead.
        if (value == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, value)
        }
        // The third parameter is bound as the long 10.
        statement.bindLong(3, 10.toLong())
        try {
            database.beginTransaction()
            try {
                // The update commits before the select runs, so the tagged rows are visible to the
                // read; the two steps are not one transaction.
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            // release must follow every acquire, even when the update throws, so the shared
            // statement can be handed out again.
            resetPickUpQuery.release(statement)
        }
        // The token is the only parameter, so the query is acquired with one argument slot.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM queue_item WHERE pickupToken = ? ORDER BY id", 1)
        query.bindString(1, uuid)
        database.assertNotSuspendingTransaction()
        // Unlike PickUpQueueCallable.call, this read runs outside a transaction.
        val sqliteCursor = query(database, query, false, null)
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
                // Same column-to-field mapping and null rules as PickUpQueueCallable.call: a NULL
                // uuid, type, status or timestamp throws, and an unknown enum name throws
                // IllegalArgumentException.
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
            return arrayList
        } finally {
            // The cursor is closed and the query returned to the pool on every exit, including a
            // mapping exception.
            sqliteCursor.close()
            query.release()
        }
    }

    /**
     * The chat's queued messages (text and photo items not yet done, failed and cancelled ones
     * included, as the message list shows them), ordered by id; updated whenever queue_item
     * changes.
     */
    fun getQueuedChatMessages(chatId: Long): LiveData<List<QueueItem>> {
        // Four placeholders: the chat id, the two message action names and the status to leave
        // out. Enums are stored by name, so names are bound; for example, "DONE" for
        // QueueItemStatus.DONE.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM queue_item WHERE chatId = ? AND type IN (?, ?) AND status != ? ORDER BY id", 4)
        query.bindLong(1, chatId)
        query.bindString(2, MessageAction.ADD_CHAT_MESSAGE.name)
        query.bindString(3, MessageAction.ADD_CHAT_MESSAGE_WITH_PHOTO.name)
        query.bindString(4, QueueItemStatus.DONE.name)
        // Ownership of the query passes to the callable, which releases it in finalize. The
        // LiveData runs the callable again whenever queue_item is invalidated, and the true flag
        // has Room run it in a transaction.
        return database.invalidationTracker.createLiveData(arrayOf("queue_item"), true, Callable<List<QueueItem>?>(PickUpQueueCallable(this, query, 0)::call))
    }

    /**
     * Writes the item's current fields over its row (matched by id) in its own transaction.
     */
    fun update(item: QueueItem) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back the write.
            updateAdapter.handle(item)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Marks the item CANCELLED, so it is never picked up again.
     */
    fun cancel(item: QueueItem) {
        // The state is set on the caller's object before writing, so that object holds CANCELLED
        // even if the update throws.
        item.state = QueueItemStatus.CANCELLED
        update(item)
    }

    /**
     * Marks the item FAILED, so it is never picked up again.
     */
    fun markFailed(item: QueueItem) {
        // As with cancel, the caller's object holds FAILED even if the write does not succeed.
        item.state = QueueItemStatus.FAILED
        update(item)
    }

    /**
     * Puts the items still PROCESSING from a pick-up at or before the given time back to READY,
     * without their pick-up token, so a later pick-up claims them again.
     */
    fun clearState(before: Date) {
        database.assertNotSuspendingTransaction()
        val statement = deleteQuery.acquire()
        // Same null handling as pickUp: a null timestamp is bound as SQL NULL.
        val value = ChatConverters.toTimestamp(before)
        if (value == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, value)
        }
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            // Released in finally for the same reason as in pickUp.
            deleteQuery.release(statement)
        }
    }

    /** The number of items in the queue. */
    fun count(): Int {
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM queue_item", 0)
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            // COUNT(*) returns one row, so moveToFirst succeeds; the 0 fallback covers a cursor
            // that has no row.
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
