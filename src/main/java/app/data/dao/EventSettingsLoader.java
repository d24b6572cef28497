/*
 * Runs one read of an anonymous settings query against its DAO's database. It maps the first row
 * to an AnonymousSettings, or returns null when no row matches. The kind field picks between two
 * copies of that read, which differ only in how the query is released. Kind 0 leaves the
 * RoomSQLiteQuery to be released in finalize; any other kind releases it in the finally block
 * right after the cursor closes. The settings column is decoded through the DAO's lazily built
 * JsonConverters.
 */
package app.data.dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.concurrent.Callable;

import nu.veldezo.event_core.data.model.EventSettings;

import app.event.model.AnonymousSettings;
import converters.JsonConverters;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

public final class EventSettingsLoader implements Callable {
    /**
     * Either 0 or any other value; call and finalize both branch on it to decide when the
     * statement is released.
     */
    public final int kind;

    public final EventSettingsDao dao;
    public final RoomSQLiteQuery statement;
    public EventSettingsLoader(EventSettingsDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = query;

    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 0 releases the query here, because its read path in call does not. Other kinds
        // release it at the end of call and defer to Object.finalize.
        switch (kind) {
            case 0:
                statement.release();
                break;
            default:
                super.finalize();
                break;
        }
    }

    @Override
    public final Object call() {
        EventSettingsDao dao;
        RoomSQLiteQuery statement;
        switch (this.kind) {
            case 0:
                dao = this.dao;
                statement = this.statement;

                // Whatever happens while reading, the cursor is closed in the finally block,
                // including when decoding throws.
                Cursor cursor = DBUtil.query(dao.database, statement, false);
                try {
                    // Column indexes are looked up by name and fail when a column is absent, so a
                    // changed table shape surfaces here rather than as a wrong read.
                    int eventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int settingsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "settings");
                    // Only the first row is used; any further rows the query returns are ignored.
                    if (cursor.moveToFirst()) {
                        long eventIdResult = cursor.getLong(eventIdColumn);
                        String settingString;
                        // A NULL settings column is passed on as a null string, which leaves the
                        // converter to decide the result; a null from it is rejected below.
                        if (cursor.isNull(settingsColumn)) {
                            settingString = null;
                        } else {
                            settingString = cursor.getString(settingsColumn);
                        }
                        EventSettings eventSettings = ((JsonConverters) dao.lazyConverter.getValue()).toEventSettings(settingString);
                        // The settings value must not be null. Whenever the converter yields null,
                        // the read ends with IllegalStateException instead of building a partial
                        // object.
                        if (eventSettings == null) {
                            throw new IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.EventSettings', but it was NULL.");
                        }

                        return new AnonymousSettings(eventIdResult, eventSettings);
                    } else {
                        return null;
                    }
                } finally {
                    cursor.close();
                }
            default:
                dao = this.dao;
                statement = this.statement;

                cursor = DBUtil.query(dao.database, statement, false);
                try {
                    int eventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int settingsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "settings");
                    EventSettings settingsResult;
                    String settingString;
                    if (cursor.moveToFirst()) {
                        long eventIdResult = cursor.getLong(eventIdColumn);
                        if (cursor.isNull(settingsColumn)) {
                            settingString = null;
                        } else {
                            settingString = cursor.getString(settingsColumn);
                        }
                        settingsResult = ((JsonConverters) dao.lazyConverter.getValue()).toEventSettings(settingString);
                        if (settingsResult == null) {
                            throw new IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.EventSettings', but it was NULL.");
                        }

                        return new AnonymousSettings(eventIdResult, settingsResult);
                    } else {
                        return null;
                    }
                } finally {
                    cursor.close();
                    // Releasing after close hands the query back to Room's shared pool, so this
                    // loader is good for a single call.
                    statement.release();
                }
        }
    }

}
