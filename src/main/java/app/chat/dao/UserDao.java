package app.chat.dao;




import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import androidx.room.util.StringUtil;
import androidx.lifecycle.LiveData;
import app.model2.User;
import text.StringBuilders;
import com.garnoro.close.persistence.CloseDatabase;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public final class UserDao {
    public final CloseDatabase __db;
    /**
     * The number passed to ChatConverters is kept as it stands.
     */
    public final ChatConverters __converters = new ChatConverters(23);
    public final DatabaseInsertAdapter __insertionAdapterOfUser;
    public final EntityUpdateAdapter __updateAdapterOfUser;

    public UserDao(CloseDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new DatabaseInsertAdapter(this, __db, 6);
        // Built for its constructor side effect only; no reference is kept.
        new EntityDeleteUpdateAdapter(__db, 20);
        this.__updateAdapterOfUser = new EntityUpdateAdapter(this, __db, 5);
    }

    public final LiveData findByIds(List list) {
        RoomSQLiteQuery _statement;
        // One "?" placeholder is appended per list element, so the argument count matches
        // _inputSize; an empty list yields "in ()".
        StringBuilder _stringBuilder = StringBuilders.createBuilder("SELECT * FROM user where id in (");
        int _inputSize = list.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // The pooled query is sized to the number of ids so every placeholder has a bind slot.
        _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        // SQL bind indexes start at 1.
        int _argIndex = 1;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Long item = (Long) it.next();
            if (item == null) {
                // A null id binds SQL NULL, which never matches in an IN list, so that entry finds
                // no row.
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, item.longValue());
            }
            _argIndex++;
        }
        // The result re-queries whenever the "user" table is invalidated; the statement is
        // released by UserListQuery's finalizer, not here.
        return (LiveData) this.__db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new UserListQuery(this, _statement, 0));
    }

    public final User findById(long id) {
        RoomSQLiteQuery _statement;
        User _result;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        _statement = RoomSQLiteQuery.acquire("SELECT * FROM user where id = ?", 1);
        _statement.bindLong(1, id);
        // A blocking read, so it must not run inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndex(cursor, "id");
            int nicknameColumn = CursorUtil.getColumnIndex(cursor, "nickname");
            int countryCodeColumn = CursorUtil.getColumnIndex(cursor, "phoneNumberCountryCode");
            int phoneNumberColumn = CursorUtil.getColumnIndex(cursor, "phoneNumber");
            int imageUpdatedAtColumn = CursorUtil.getColumnIndex(cursor, "userProfileImageUpdatedAt");
            // Only the first row is used; no match returns null.
            if (cursor.moveToFirst()) {
                long userId = cursor.getLong(idColumn);
                String nickname = cursor.isNull(nicknameColumn) ? null : cursor.getString(nicknameColumn);
                String countryCode = cursor.isNull(countryCodeColumn) ? null : cursor.getString(countryCodeColumn);
                String phoneNumber = cursor.isNull(phoneNumberColumn) ? null : cursor.getString(phoneNumberColumn);
                Long imageUpdatedAt = cursor.isNull(imageUpdatedAtColumn) ? null : Long.valueOf(cursor.getLong(imageUpdatedAtColumn));
                _result = new User(userId, nickname, countryCode, phoneNumber, ChatConverters.toDate(imageUpdatedAt));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            // Released after the cursor closes because the statement is not reused.
            _statement.release();
        }
    }

    public final void insert(User user) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUser.insert(user);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public final void update(User user) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfUser.handle(user);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
