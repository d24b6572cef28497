/*
 * Reads, writes and deletes rows of the local_chat_state table through the Room database in __db.
 * saveChatState and remove each run in their own transaction: the first through an insert adapter,
 * the second through a compiled DELETE. findChatStateByChatId runs a pooled query and maps the
 * first matching row into a LocalChatState, converting the tab index and presence state columns.
 * Each method checks for a suspending transaction before touching the database.
 */
package app.chat.dao;



import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import event.model.ChatPresenceState;
import event.model.ChatTab;
import androidx.room.util.CursorUtil;
import app.model2.LocalChatState;

import com.garnoro.close.persistence.CloseDatabase;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import java.util.TreeMap;
import androidx.room.util.DBUtil;

public final class ChatStateDao {
    public final CloseDatabase __db;
    public final DatabaseInsertAdapter __insertAdapterOfLocalChatState;
    public final ChatConverters __localChatStateConverter = new ChatConverters(23);

    public ChatStateDao(CloseDatabase_Impl __db) {
        this.__db = __db;
        this.__insertAdapterOfLocalChatState = new DatabaseInsertAdapter(this, __db, 4);
    }

    public void saveChatState(LocalChatState chatState) {
        // Room check that rejects this blocking call while a suspending transaction is active, so
        // the two cannot interleave.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The insert runs inside a transaction that commits only if insert returns
            // normally.
            this.__insertAdapterOfLocalChatState.insert(chatState);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes the stored state row of [chatState], found by its primary key (localChatStateId), as a
     * Room delete does (RemoveItemCoroutine calls it).
     */
    public void remove(LocalChatState chatState) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            androidx.sqlite.db.SupportSQLiteStatement _stmt =
                    this.__db.compileStatement("DELETE FROM `local_chat_state` WHERE `localChatStateId` = ?");
            try {
                // Only the primary key is bound, and the other fields of chatState play no part. A
                // key that matches no row deletes nothing and raises no error.
                _stmt.bindLong(1, chatState.localChatStateId);
                _stmt.executeUpdateDelete();
            } finally {
                try {
                    _stmt.close();
                } catch (java.io.IOException ignored) {
                }
            }
            this.__db.setTransactionSuccessful();
        } finally {
            // Reached on every path: if the delete threw, setTransactionSuccessful was skipped and
            // this rolls the transaction back.
            this.__db.endTransaction();
        }
    }

    public LocalChatState findChatStateByChatId(long chatId) {
        // Shared query pool (unused here)
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Takes a RoomSQLiteQuery with one bind slot from Room's shared pool; the finally below
        // must release it.
        RoomSQLiteQuery sqlQueryFactory = RoomSQLiteQuery.acquire("SELECT * FROM local_chat_state WHERE chatId = ?", 1);
        sqlQueryFactory.bindLong(1, chatId);
        this.__db.assertNotSuspendingTransaction();
        LocalChatState _result = null;
        // With false the cursor is not copied first, and with null no cancellation signal is used.
        Cursor _cursor = DBUtil.query(this.__db, sqlQueryFactory, false, null);
        try {
            // Column indices are resolved before any row is read, so a missing column throws
            // IllegalArgumentException even when no row matches.
            int _cursorIndexOfLocalChatStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "localChatStateId");
            int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
            int _cursorIndexOfNotDownloadedChatMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "notDownloadedChatMessages");
            int _cursorIndexOfUnreadChatMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadChatMessages");
            int _cursorIndexOfUnreadInfoMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadInfoMessages");
            int _cursorIndexOfLastOpenedTabIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOpenedTabIndex");
            int _cursorIndexOfChatPresenceState = CursorUtil.getColumnIndexOrThrow(_cursor, "chatPresenceState");
            // Only the first row is mapped. With no match the method returns null, and if several
            // rows share chatId the rest are ignored.
            if (_cursor.moveToFirst()) {
                long _tmpLocalChatStateId = _cursor.getLong(_cursorIndexOfLocalChatStateId);
                long _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                long _tmpNotDownloadedChatMessages = _cursor.getLong(_cursorIndexOfNotDownloadedChatMessages);
                long _tmpUnreadChatMessages = _cursor.getLong(_cursorIndexOfUnreadChatMessages);
                long _tmpUnreadInfoMessages = _cursor.getLong(_cursorIndexOfUnreadInfoMessages);
                // A NULL lastOpenedTabIndex reaches the converter as null rather than 0.
                Integer _tmp = _cursor.isNull(_cursorIndexOfLastOpenedTabIndex) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfLastOpenedTabIndex));
                ChatTab _tmpLastOpenedTabIndex = ChatConverters.toChatTab(_tmp);
                String _tmp2 = _cursor.isNull(_cursorIndexOfChatPresenceState) ? null : _cursor.getString(_cursorIndexOfChatPresenceState);
                // The stored text must equal a constant name exactly, case included, or valueOf
                // throws IllegalArgumentException; NULL stays null.
                ChatPresenceState _tmpChatPresenceState = _tmp2 != null ? ChatPresenceState.valueOf(_tmp2) : null;
                _result = new LocalChatState(_tmpLocalChatStateId, _tmpChatId, _tmpNotDownloadedChatMessages, _tmpUnreadChatMessages, _tmpUnreadInfoMessages, _tmpLastOpenedTabIndex, _tmpChatPresenceState);
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the query to the pool after the cursor is closed, on success and on failure
            // alike.
            sqlQueryFactory.release();
        }
    }
}
