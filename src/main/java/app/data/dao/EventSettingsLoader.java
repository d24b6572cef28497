package app.data.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import nu.veldezo.event_core.data.model.EventSettings;

import app.event.model.AnonymousSettings;
import converter.JsonConverters;
import cursors.CursorColumns;
import database.SqlQuery;

/**
 * Loads one event settings row; kind 0 releases the query in finalize, any other kind releases it
 * right after the query.
 */
public final class EventSettingsLoader implements Callable {
    public final int kind;

    public final EventSettingsDao dao;
    public final SqlQuery statement;
    public EventSettingsLoader(EventSettingsDao dao, SqlQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = query;

    }

    /**
     * For kind 0 the statement is released only when this object is collected, so it can be run
     * again before then; the default branch keeps the plain finalize.
     */
    @Override
    public void finalize() throws Throwable {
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
        SqlQuery statement;
        switch (this.kind) {
            case 0:
                dao = this.dao;
                statement = this.statement;

                Cursor cursor = android.support.v4.media.session.b_2.p(dao.database, statement, false);
                try {
                    int eventIdColumn = CursorColumns.getColumnIndexOrThrow(cursor, "eventId");
                    int settingsColumn = CursorColumns.getColumnIndexOrThrow(cursor, "settings");
                    // Only the first row is read; an empty result returns null rather than
                    // throwing.
                    if (cursor.moveToFirst()) {
                        long eventIdResult = cursor.getLong(eventIdColumn);
                        String settingString;
                        if (cursor.isNull(settingsColumn)) {
                            settingString = null;
                        } else {
                            settingString = cursor.getString(settingsColumn);
                        }
                        // A null column is still handed to the converter; if it yields null the
                        // row is treated as corrupt and an exception is thrown.
                        EventSettings eventSettings = ((JsonConverters) dao.lazyConverter.getValue()).fromJson(settingString);
                        if (eventSettings == null) {
                            throw new IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.EventSettings', but it was NULL.");
                        }

                        return new AnonymousSettings(eventIdResult, eventSettings);
                    } else {
                        return null;
                    }
                } finally {
                    // Closing in finally keeps the cursor from leaking when the conversion throws.
                    cursor.close();
                }
            default:
                dao = this.dao;
                statement = this.statement;

                cursor = android.support.v4.media.session.b_2.p(dao.database, statement, false);
                try {
                    int eventIdColumn = CursorColumns.getColumnIndexOrThrow(cursor, "eventId");
                    int settingsColumn = CursorColumns.getColumnIndexOrThrow(cursor, "settings");
                    EventSettings settingsResult;
                    String settingString;
                    if (cursor.moveToFirst()) {
                        long eventIdResult = cursor.getLong(eventIdColumn);
                        if (cursor.isNull(settingsColumn)) {
                            settingString = null;
                        } else {
                            settingString = cursor.getString(settingsColumn);
                        }
                        settingsResult = ((JsonConverters) dao.lazyConverter.getValue()).fromJson(settingString);
                        if (settingsResult == null) {
                            throw new IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.EventSettings', but it was NULL.");
                        }

                        return new AnonymousSettings(eventIdResult, settingsResult);
                    } else {
                        return null;
                    }
                } finally {
                    cursor.close();
                    // Released after the cursor closes, so this loader can run only once.
                    statement.release();
                }
        }
    }

}
