package app.chat.dao

import a.a_2
import app.model2.ChatMessage
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl
import converters.DateConverter
import model.MessageOrigin
import sqlite.SqlQueryFactory
import androidx.room.util.query

/**
 * Holds one adapter or statement per write operation, all bound to the same database; the numeric
 * arguments select each helper's variant.
 */
class ChatMessageDao(database: CloseDatabase_Impl) {
    val converters = DateConverter(23)
    val database: CloseDatabase = database
    val insertAdapter = InsertAdapter(this, database, 5)
    val sharedStatement = SharedStatement(database, 15)
    val updateAdapter = UpdateAdapter(this, database, 4)
    val databaseStatement = DatabaseStatement(database, 0)

    /**
     * The assertion rejects a call made inside a suspending transaction on this thread before any
     * work starts.
     */
    fun insert(message: ChatMessage?) {
        val database = this.database
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        // Insert runs in its own transaction, so a failure inside the adapter leaves no partial
        // row behind.
        try {
            insertAdapter.insert(message)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Mirrors insert: asserted, wrapped in a transaction, and committed only if the adapter
     * returns normally.
     */
    fun update(message: ChatMessage?) {
        val database = this.database
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            updateAdapter.update(message)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun findByUuid(uuid: String?): ChatMessage? {
        // Statements come from a shared factory; this one is released in the finally below so it
        // is returned even when mapping throws.
        val statement = SqlQueryFactory.acquire(1, "SELECT * FROM chat_message where uuid = ?")
        // A null uuid is bound as SQL NULL; since "uuid = NULL" is never true, the query then
        // matches no row and the result is null.
        if (uuid == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, uuid)
        }
        val database = this.database
        database.assertNotSuspendingTransaction()
        // Reads without a transaction because only the first row is used.
        val cursor = query(database, statement, false, null)
        try {
            val uuidIndex = a_2.o(cursor, "uuid")
            val chatIdIndex = a_2.o(cursor, "chatId")
            val stickyIndex = a_2.o(cursor, "sticky")
            val fromUserIdIndex = a_2.o(cursor, "fromUserId")
            val toUserIdIndex = a_2.o(cursor, "toUserId")
            val messageTimeIndex = a_2.o(cursor, "messageTime")
            val typeIndex = a_2.o(cursor, "type")
            val bodyIndex = a_2.o(cursor, "body")
            val buttonTextIndex = a_2.o(cursor, "buttonText")
            val urlIndex = a_2.o(cursor, "url")
            val openUrlInAppIndex = a_2.o(cursor, "openUrlInApp")
            val widthIndex = a_2.o(cursor, "width")
            val heightIndex = a_2.o(cursor, "height")
            val originIndex = a_2.o(cursor, "origin")
            val backgroundColorIndex = a_2.o(cursor, "backgroundColor")
            val textColorIndex = a_2.o(cursor, "textColor")
            val carouselIndex = a_2.o(cursor, "carousel")
            val carouselSortOrderIndex = a_2.o(cursor, "carouselSortOrder")
            val titleIndex = a_2.o(cursor, "title")
            val descriptionIndex = a_2.o(cursor, "description")
            val sortOrderIndex = a_2.o(cursor, "sortOrder")
            val updatedAtIndex = a_2.o(cursor, "updatedAt")
            val localStateFlagsIndex = a_2.o(cursor, "localStateFlags")
            var item: ChatMessage? = null
            // With no match the method returns null; with several matches only the first row is
            // mapped.
            if (cursor.moveToFirst()) {
                item = ChatMessage(
                    if (!cursor.isNull(uuidIndex)) cursor.getString(uuidIndex) else null,
                    cursor.getLong(chatIdIndex),
                    cursor.getInt(stickyIndex) != 0,
                    cursor.getLong(fromUserIdIndex),
                    cursor.getLong(toUserIdIndex),
                    DateConverter.toDate(
                        if (!cursor.isNull(messageTimeIndex)) cursor.getLong(messageTimeIndex) else null
                    ),
                    if (!cursor.isNull(typeIndex)) cursor.getString(typeIndex) else null,
                    if (!cursor.isNull(bodyIndex)) cursor.getString(bodyIndex) else null,
                    if (!cursor.isNull(buttonTextIndex)) cursor.getString(buttonTextIndex) else null,
                    if (!cursor.isNull(urlIndex)) cursor.getString(urlIndex) else null,
                    cursor.getInt(openUrlInAppIndex) != 0,
                    cursor.getInt(widthIndex),
                    cursor.getInt(heightIndex),
                    if (!cursor.isNull(originIndex)) MessageOrigin.valueOf(cursor.getString(originIndex)) else null,
                    if (!cursor.isNull(backgroundColorIndex)) cursor.getString(backgroundColorIndex) else null,
                    if (!cursor.isNull(textColorIndex)) cursor.getString(textColorIndex) else null,
                    if (!cursor.isNull(carouselIndex)) cursor.getString(carouselIndex) else null,
                    if (!cursor.isNull(carouselSortOrderIndex)) cursor.getLong(carouselSortOrderIndex) else null,
                    if (!cursor.isNull(titleIndex)) cursor.getString(titleIndex) else null,
                    if (!cursor.isNull(descriptionIndex)) cursor.getString(descriptionIndex) else null
                )
                // sortOrder is read with getLong without a null check, so a NULL in the column is
                // read back as 0.
                item.sortOrder = cursor.getLong(sortOrderIndex)
                item.lastModified = DateConverter.toDate(
                    if (!cursor.isNull(updatedAtIndex)) cursor.getLong(updatedAtIndex) else null
                )
                // The localStateFlags column goes into retryCount, matching the mapping in
                // ChatMessageQuery.
                item.retryCount = cursor.getInt(localStateFlagsIndex)
            }
            return item
        } finally {
            // The cursor is closed before the statement is released, so the statement is never
            // returned to the factory while its cursor is still open.
            cursor.close()
            statement.release()
        }
    }
}
