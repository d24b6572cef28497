/*
 * Room data access for the show table. insertShow and updateShow each wrap an adapter call in
 * their own transaction, findShowById reads one row synchronously, and observeShowById returns
 * LiveData that reruns the same query whenever Room's invalidation tracker sees the show table
 * change. The read maps seventeen columns into a Show, turning nullable long columns into Date
 * through ChatConverters and integer columns into booleans.
 */
package app.chat.dao;



import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.lifecycle.LiveData;
import app.model2.Show;

import com.garnoro.close.persistence.CloseDatabase;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import java.util.Date;
import java.util.TreeMap;
import androidx.room.util.DBUtil;

public final class ShowDao {
    public final ChatConverters __dateConverter = new ChatConverters(23);
    public final CloseDatabase __db;
    public final EntityDeleteUpdateAdapter __deleteAdapterOfShow;
    public final DatabaseInsertAdapter __insertAdapterOfShow;
    public final EntityUpdateAdapter __updateAdapterOfShow;

    public ShowDao(CloseDatabase_Impl __db) {
        this.__db = __db;
        this.__insertAdapterOfShow = new DatabaseInsertAdapter(this, __db, 3);
        this.__deleteAdapterOfShow = new EntityDeleteUpdateAdapter(__db, 12);
        this.__updateAdapterOfShow = new EntityUpdateAdapter(this, __db, 3);
    }

    public void insertShow(Show show) {
        this.__db.assertNotSuspendingTransaction();
        // The insert commits only if setTransactionSuccessful runs; an exception skips it and
        // endTransaction rolls back.
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfShow.insert(show);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void updateShow(Show show) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The update adapter writes the given show, and the surrounding transaction makes the
            // write all-or-nothing.
            this.__updateAdapterOfShow.handle(show);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public Show findShowById(long id) {
        // Shared query pool (unused here)
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Uses the same SQL and pool as observeShowById, but here the query is released in the
        // finally once the single read is done.
        RoomSQLiteQuery sqlQueryFactory = RoomSQLiteQuery.acquire("SELECT * FROM show where id = ?", 1);
        sqlQueryFactory.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Show _result = null;
        // Runs synchronously on the caller's thread, with no cursor copy and no cancellation
        // signal.
        Cursor _cursor = DBUtil.query(this.__db, sqlQueryFactory, false, null);
        try {
            // All indices are resolved first, so a renamed or missing column throws
            // IllegalArgumentException even when no row has this id.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            int _cursorIndexOfChatNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "chatNickname");
            int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTime");
            int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTime");
            int _cursorIndexOfDisplayStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "displayStartDateTime");
            int _cursorIndexOfVenue = CursorUtil.getColumnIndexOrThrow(_cursor, "venue");
            int _cursorIndexOfOptInText = CursorUtil.getColumnIndexOrThrow(_cursor, "optInText");
            int _cursorIndexOfOptOutText = CursorUtil.getColumnIndexOrThrow(_cursor, "optOutText");
            int _cursorIndexOfUseServerSms = CursorUtil.getColumnIndexOrThrow(_cursor, "useServerSms");
            int _cursorIndexOfSmsInvitationMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "smsInvitationMessage");
            int _cursorIndexOfChatMessageBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMessageBackgroundColor");
            int _cursorIndexOfChatMessageTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMessageTextColor");
            int _cursorIndexOfInviteFriendsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteFriendsEnabled");
            int _cursorIndexOfPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicId");
            // If no row has this id, _result stays null and null is returned. Only the first row
            // is ever mapped.
            if (_cursor.moveToFirst()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                long _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpEventType = _cursor.isNull(_cursorIndexOfEventType) ? null : _cursor.getString(_cursorIndexOfEventType);
                String _tmpChatNickname = _cursor.isNull(_cursorIndexOfChatNickname) ? null : _cursor.getString(_cursorIndexOfChatNickname);
                // A NULL timestamp becomes a null Long before conversion, so ChatConverters.toDate
                // receives null instead of 0.
                Long _tmp = _cursor.isNull(_cursorIndexOfStartDateTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfStartDateTime));
                Date _tmpStartDateTime = ChatConverters.toDate(_tmp);
                Long _tmp2 = _cursor.isNull(_cursorIndexOfEndDateTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfEndDateTime));
                Date _tmpEndDateTime = ChatConverters.toDate(_tmp2);
                // Booleans are stored as integers: 0 reads as false, and any other value, such as
                // 1 or 2, reads as true.
                boolean _tmpDisplayStartDateTime = _cursor.getInt(_cursorIndexOfDisplayStartDateTime) != 0;
                String _tmpVenue = _cursor.isNull(_cursorIndexOfVenue) ? null : _cursor.getString(_cursorIndexOfVenue);
                String _tmpOptInText = _cursor.isNull(_cursorIndexOfOptInText) ? null : _cursor.getString(_cursorIndexOfOptInText);
                String _tmpOptOutText = _cursor.isNull(_cursorIndexOfOptOutText) ? null : _cursor.getString(_cursorIndexOfOptOutText);
                boolean _tmpUseServerSms = _cursor.getInt(_cursorIndexOfUseServerSms) != 0;
                String _tmpSmsInvitationMessage = _cursor.isNull(_cursorIndexOfSmsInvitationMessage) ? null : _cursor.getString(_cursorIndexOfSmsInvitationMessage);
                String _tmpChatMessageBackgroundColor = _cursor.isNull(_cursorIndexOfChatMessageBackgroundColor) ? null : _cursor.getString(_cursorIndexOfChatMessageBackgroundColor);
                String _tmpChatMessageTextColor = _cursor.isNull(_cursorIndexOfChatMessageTextColor) ? null : _cursor.getString(_cursorIndexOfChatMessageTextColor);
                boolean _tmpInviteFriendsEnabled = _cursor.getInt(_cursorIndexOfInviteFriendsEnabled) != 0;
                String _tmpPublicId = _cursor.isNull(_cursorIndexOfPublicId) ? null : _cursor.getString(_cursorIndexOfPublicId);
                _result = new Show(_tmpId, _tmpPublisherId, _tmpName, _tmpEventType, _tmpChatNickname, _tmpStartDateTime, _tmpEndDateTime, _tmpDisplayStartDateTime, _tmpVenue, _tmpOptInText, _tmpOptOutText, _tmpUseServerSms, _tmpSmsInvitationMessage, _tmpChatMessageBackgroundColor, _tmpChatMessageTextColor, _tmpInviteFriendsEnabled, _tmpPublicId);
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the shared pool, on every exit
            // path.
            _cursor.close();
            sqlQueryFactory.release();
        }
    }

    public LiveData<Show> observeShowById(long showId) {
        // Shared query pool (unused here)
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // The bound query is not released in this method; it goes to the DatabaseCallable that the
        // LiveData runs on each refresh.
        RoomSQLiteQuery sqlQueryFactory = RoomSQLiteQuery.acquire("SELECT * FROM show where id = ?", 1);
        sqlQueryFactory.bindLong(1, showId);
        // Watches only the show table, and false means the callable is not wrapped in a
        // transaction. While the LiveData is observed, each change to the table triggers a new
        // query and a new emitted value.
        return (LiveData) this.__db.getInvalidationTracker().createLiveData(new String[]{"show"}, false, new DatabaseCallable(this, sqlQueryFactory, 2));
    }
}
