/*
 * Reads one chat_storage row, matched on chatId, showId and name, through Room's pooled query
 * statements and turns it into a ChatStorage, or returns null when no row matches. The constructor
 * wires insert and update adapters to the shared CloseDatabase. The lookup acquires a statement,
 * binds it, runs it, maps the first row and always returns the cursor and statement in a finally
 * block.
 */
package app.chat.dao;




import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import event.model.ChatStorageType;
import app.model2.ChatStorage;
import com.garnoro.close.persistence.CloseDatabase;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import java.util.TreeMap;

public final class ChatStorageDao {
    public final CloseDatabase __db;
    public final ChatConverters __converters = new ChatConverters(23);
    public final DatabaseInsertAdapter __insertionAdapterOfChatStorage;
    public final EntityUpdateAdapter __updateAdapterOfChatStorage;

    public ChatStorageDao(CloseDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatStorage = new DatabaseInsertAdapter(this, __db, 9);
        new EntityDeleteUpdateAdapter(__db, 25);
        this.__updateAdapterOfChatStorage = new EntityUpdateAdapter(this, __db, 8);
    }

    /**
     * The parameter order (chatId, name, showId) differs from the SQL placeholder order, so the
     * binds below map each value by placeholder rather than by position.
     */
    public final ChatStorage findByChatKey(long chatId, String name, long showId) {
        RoomSQLiteQuery _statement;
        ChatStorage _result;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_storage where chatId = ? AND showId = ? AND name = ?", 3);
        // The placeholders run chatId, showId, name, so index 2 takes showId and index 3 takes
        // name, even though name is the second parameter.
        _statement.bindLong(1, chatId);
        _statement.bindLong(2, showId);
        _statement.bindString(3, name);
        // Room's guard: the blocking query must not run while a coroutine-held transaction is
        // suspended on this database.
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is used as returned, without copying it into memory, and null
        // means the query has no cancellation signal.
        Cursor cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndex(cursor, "id");
            int chatIdColumn = CursorUtil.getColumnIndex(cursor, "chatId");
            int showIdColumn = CursorUtil.getColumnIndex(cursor, "showId");
            int typeColumn = CursorUtil.getColumnIndex(cursor, "type");
            int nameColumn = CursorUtil.getColumnIndex(cursor, "name");
            int valueColumn = CursorUtil.getColumnIndex(cursor, "value");
            ChatStorageType chatStorageType = null;
            // Only the first row is mapped. Further matches are ignored, and an empty result gives
            // null.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idColumn);
                long storedChatId = cursor.getLong(chatIdColumn);
                long storedShowId = cursor.getLong(showIdColumn);
                String typeName = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
                if (typeName != null) {
                    // Enum.valueOf throws IllegalArgumentException for a stored name that is not a
                    // ChatStorageType constant, and a NULL column leaves the type null.
                    chatStorageType = ChatStorageType.valueOf(typeName);
                }
                String storedName = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String value = cursor.isNull(valueColumn) ? null : cursor.getString(valueColumn);
                _result = new ChatStorage(id, storedChatId, storedShowId, chatStorageType, storedName, value);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to Room's pool. This runs on the
            // null path and on any exception as well.
            cursor.close();
            _statement.release();
        }
    }
}
