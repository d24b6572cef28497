/*
 * Runs the prepared user query that UserDao.findByIds hands to Room's LiveData, mapping every row
 * to a User each time Room calls it. The statement is reused across calls and released only in
 * finalize, so the LiveData can re-run the same bound query after every invalidation of the user
 * table. The same DAO's database is queried on every call.
 */
package app.chat.dao;




import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;
import app.model2.User;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UserListQuery implements Callable {
    public final int kind;
    public final UserDao dao;
    public final RoomSQLiteQuery statement;

    public UserListQuery(UserDao userDao, RoomSQLiteQuery sqlQuery, int kind) {
        this.kind = kind;
        this.dao = userDao;
        this.statement = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both branches run the same mapping. Kind 0 is the one UserDao builds, and any other
        // value gives the same result.
        switch (this.kind) {
            case 0: {
                // Unlike the DAO's blocking reads, no assertNotSuspendingTransaction guard runs
                // here, because Room invokes this callable from its LiveData query path.
                Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndex(cursor, "id");
                    int nicknameColumn = CursorUtil.getColumnIndex(cursor, "nickname");
                    int countryCodeColumn = CursorUtil.getColumnIndex(cursor, "phoneNumberCountryCode");
                    int phoneNumberColumn = CursorUtil.getColumnIndex(cursor, "phoneNumber");
                    int imageUpdatedAtColumn = CursorUtil.getColumnIndex(cursor, "userProfileImageUpdatedAt");
                    // The list is presized from the row count. An empty result gives an empty
                    // list, not null.
                    ArrayList users = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        String nickname = cursor.isNull(nicknameColumn) ? null : cursor.getString(nicknameColumn);
                        String countryCode = cursor.isNull(countryCodeColumn) ? null : cursor.getString(countryCodeColumn);
                        String phoneNumber = cursor.isNull(phoneNumberColumn) ? null : cursor.getString(phoneNumberColumn);
                        // The timestamp stays null when the column is NULL, so
                        // ChatConverters.toDate receives null rather than 0.
                        Long imageUpdatedAt = cursor.isNull(imageUpdatedAtColumn) ? null : Long.valueOf(cursor.getLong(imageUpdatedAtColumn));
                        users.add(new User(id, nickname, countryCode, phoneNumber, ChatConverters.toDate(imageUpdatedAt)));
                    }
                    return users;
                } finally {
                    // Only the cursor is closed. The statement must survive for the next re-run of
                    // the query.
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndex(cursor, "id");
                    int nicknameColumn = CursorUtil.getColumnIndex(cursor, "nickname");
                    int countryCodeColumn = CursorUtil.getColumnIndex(cursor, "phoneNumberCountryCode");
                    int phoneNumberColumn = CursorUtil.getColumnIndex(cursor, "phoneNumber");
                    int imageUpdatedAtColumn = CursorUtil.getColumnIndex(cursor, "userProfileImageUpdatedAt");
                    ArrayList users = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        String nickname = cursor.isNull(nicknameColumn) ? null : cursor.getString(nicknameColumn);
                        String countryCode = cursor.isNull(countryCodeColumn) ? null : cursor.getString(countryCodeColumn);
                        String phoneNumber = cursor.isNull(phoneNumberColumn) ? null : cursor.getString(phoneNumberColumn);
                        Long imageUpdatedAt = cursor.isNull(imageUpdatedAtColumn) ? null : Long.valueOf(cursor.getLong(imageUpdatedAtColumn));
                        users.add(new User(id, nickname, countryCode, phoneNumber, ChatConverters.toDate(imageUpdatedAt)));
                    }
                    return users;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
