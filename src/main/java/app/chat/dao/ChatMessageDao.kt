/*
 * Reads and writes chat_message rows through a Room database. Each write (insert, update, delete)
 * first checks that it is not inside a suspending transaction. It then runs in its own
 * transaction, which commits only if the adapter call returns normally. findByUuid reads one row
 * on the calling thread. getChatMessages instead gives a ChatMessageQuery to Room's invalidation
 * tracker, so the list is read again each time chat_message changes. ChatMessageQuery reaches the
 * database field through its dao reference, so both files use this one database instance.
 */
package app.chat.dao




import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.lifecycle.LiveData
import java.util.concurrent.Callable
import app.model2.ChatMessage
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl
import event.model.MessageOrigin
class ChatMessageDao(database: CloseDatabase_Impl) {
    val converters = ChatConverters(23)
    /**
     * Typed as CloseDatabase although a CloseDatabase_Impl is passed in. Every method here, and
     * ChatMessageQuery through its dao reference, uses this one instance.
     */
    val database: CloseDatabase = database
    val insertAdapter = DatabaseInsertAdapter(this, database, 5)
    val sharedStatement = EntityDeleteUpdateAdapter(database, 15)
    val updateAdapter = EntityUpdateAdapter(this, database, 4)
    val databaseStatement = DeleteStatement(database, 0)

    /**
     * A null message fails at the !! inside the try. endTransaction still runs, and because
     * setTransactionSuccessful is never reached, nothing is committed. The same holds for any
     * exception thrown by the insert adapter.
     */
    fun insert(message: ChatMessage?) {
        val database = this.database
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertAdapter.insert(message!!)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Uses the same transaction pattern as insert, with updateAdapter doing the write. A null
     * message or a failing update ends in a transaction that is never marked successful.
     */
    fun update(message: ChatMessage?) {
        val database = this.database
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            updateAdapter.handle(message!!)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun findByUuid(uuid: String?): ChatMessage? {
        // The statement comes from Room's shared query pool and must be released exactly once. The
        // finally block below does that after the cursor is closed.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_message where uuid = ?", 1)
        // A null uuid binds SQL NULL. Since uuid = NULL is never true in SQL, no row matches and
        // the method returns null.
        if (uuid == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, uuid)
        }
        val database = this.database
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            // Column indexes are looked up by name, so the column order of SELECT * does not
            // matter. A missing column throws before any row is read.
            val uuidIndex = getColumnIndexOrThrow(cursor, "uuid")
            val chatIdIndex = getColumnIndexOrThrow(cursor, "chatId")
            val stickyIndex = getColumnIndexOrThrow(cursor, "sticky")
            val fromUserIdIndex = getColumnIndexOrThrow(cursor, "fromUserId")
            val toUserIdIndex = getColumnIndexOrThrow(cursor, "toUserId")
            val messageTimeIndex = getColumnIndexOrThrow(cursor, "messageTime")
            val typeIndex = getColumnIndexOrThrow(cursor, "type")
            val bodyIndex = getColumnIndexOrThrow(cursor, "body")
            val buttonTextIndex = getColumnIndexOrThrow(cursor, "buttonText")
            val urlIndex = getColumnIndexOrThrow(cursor, "url")
            val openUrlInAppIndex = getColumnIndexOrThrow(cursor, "openUrlInApp")
            val widthIndex = getColumnIndexOrThrow(cursor, "width")
            val heightIndex = getColumnIndexOrThrow(cursor, "height")
            val originIndex = getColumnIndexOrThrow(cursor, "origin")
            val backgroundColorIndex = getColumnIndexOrThrow(cursor, "backgroundColor")
            val textColorIndex = getColumnIndexOrThrow(cursor, "textColor")
            val carouselIndex = getColumnIndexOrThrow(cursor, "carousel")
            val carouselSortOrderIndex = getColumnIndexOrThrow(cursor, "carouselSortOrder")
            val titleIndex = getColumnIndexOrThrow(cursor, "title")
            val descriptionIndex = getColumnIndexOrThrow(cursor, "description")
            val sortOrderIndex = getColumnIndexOrThrow(cursor, "sortOrder")
            val updatedAtIndex = getColumnIndexOrThrow(cursor, "updatedAt")
            val localStateFlagsIndex = getColumnIndexOrThrow(cursor, "localStateFlags")
            var item: ChatMessage? = null
            // Only the first matching row is mapped. An empty result leaves item null, which is
            // returned.
            if (cursor.moveToFirst()) {
                // A NULL in uuid, messageTime, type or origin fails its !! with a
                // NullPointerException. origin must hold the exact name of a MessageOrigin
                // constant, or valueOf throws. Integer flags read as true for any nonzero value,
                // so a sticky stored as 1 or as 2 both give true.
                item = ChatMessage(
                    (if (!cursor.isNull(uuidIndex)) cursor.getString(uuidIndex) else null)!!,
                    cursor.getLong(chatIdIndex),
                    cursor.getInt(stickyIndex) != 0,
                    cursor.getLong(fromUserIdIndex),
                    cursor.getLong(toUserIdIndex),
                    ChatConverters.toDate(
                        if (!cursor.isNull(messageTimeIndex)) cursor.getLong(messageTimeIndex) else null
                    )!!,
                    (if (!cursor.isNull(typeIndex)) cursor.getString(typeIndex) else null)!!,
                    if (!cursor.isNull(bodyIndex)) cursor.getString(bodyIndex) else null,
                    if (!cursor.isNull(buttonTextIndex)) cursor.getString(buttonTextIndex) else null,
                    if (!cursor.isNull(urlIndex)) cursor.getString(urlIndex) else null,
                    cursor.getInt(openUrlInAppIndex) != 0,
                    cursor.getInt(widthIndex),
                    cursor.getInt(heightIndex),
                    (if (!cursor.isNull(originIndex)) MessageOrigin.valueOf(cursor.getString(originIndex)) else null)!!,
                    if (!cursor.isNull(backgroundColorIndex)) cursor.getString(backgroundColorIndex) else null,
                    if (!cursor.isNull(textColorIndex)) cursor.getString(textColorIndex) else null,
                    if (!cursor.isNull(carouselIndex)) cursor.getString(carouselIndex) else null,
                    if (!cursor.isNull(carouselSortOrderIndex)) cursor.getLong(carouselSortOrderIndex) else null,
                    if (!cursor.isNull(titleIndex)) cursor.getString(titleIndex) else null,
                    if (!cursor.isNull(descriptionIndex)) cursor.getString(descriptionIndex) else null
                )
                // These three values are set after construction because the constructor call takes
                // no arguments for them. updatedAt must also be non-NULL.
                item.sortOrder = cursor.getLong(sortOrderIndex)
                item.lastModified = ChatConverters.toDate(
                    if (!cursor.isNull(updatedAtIndex)) cursor.getLong(updatedAtIndex) else null
                )!!
                item.retryCount = cursor.getInt(localStateFlagsIndex)
            }
            return item
        } finally {
            // The cursor is closed before the statement goes back to the pool, on both the
            // returning path and the throwing path.
            cursor.close()
            statement.release()
        }
    }

    /**
     * The messages of this chat in message time order, re-read whenever chat_message changes.
     */
    fun getChatMessages(chatId: Long): LiveData<List<ChatMessage>> {
        // chatId is bound only once, here. Each time the live data runs the query again, it reuses
        // this binding.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM chat_message WHERE chatId = ? ORDER BY messageTime", 1)
        query.bindLong(1, chatId)
        // One query object for the live data's life: its finalize releases the statement.
        val chatMessageQuery = ChatMessageQuery(this, query, 0)
        // The cast is unchecked because ChatMessageQuery.call returns Any?. Variant 0 returns an
        // ArrayList of ChatMessage on every successful call.
        @Suppress("UNCHECKED_CAST")
        return database.invalidationTracker.createLiveData(arrayOf("chat_message"), true, Callable { chatMessageQuery.call() as List<ChatMessage>? })
    }

    /** Deletes the stored row of [message] (by its uuid), in its own transaction. */
    fun clearChatMessage(message: ChatMessage) {
        // Uses the same shape as insert: if the delete throws, setTransactionSuccessful is skipped
        // and endTransaction does not commit.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            sharedStatement.handle(message)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
