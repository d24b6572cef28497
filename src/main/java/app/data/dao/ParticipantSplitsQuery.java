/*
 * Runs a prepared Room query and maps only its first row to a ParticipantSplits, decoding the
 * splits column from JSON with the DAO's lazy converters; no rows gives null. Kind 0 releases the
 * query at the end of call, so it runs once. Other kinds read through queryInternal, which only
 * closes the cursor, and kind 1 releases the query in finalize.
 */
package app.data.dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import app.event.model.ParticipantSplits;
import converters.JsonConverters;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class ParticipantSplitsQuery implements Callable {

    public final ParticipantSplitsDao dao;
    public final RoomSQLiteQuery statement;
    public final int kind;

    public ParticipantSplitsQuery(ParticipantSplitsDao dao, RoomSQLiteQuery sqlQuery, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = sqlQuery;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                ParticipantSplitsDao dao = this.dao;
                RoomDatabase database = dao.database;
                RoomSQLiteQuery query = statement;
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    // Throws IllegalArgumentException if the result lacks participantId or splits,
                    // so the SELECT must return both under these names.
                    int participantId = CursorUtil.getColumnIndexOrThrow(cursor, "participantId");
                    int splits = CursorUtil.getColumnIndexOrThrow(cursor, "splits");
                    
                    if (cursor.moveToFirst()) {
                        long participantIdValue = cursor.getLong(participantId);
                        String splitsValue;
                        // SQL NULL is handed to toSportSplitsList as null rather than read as
                        // text.
                        if (cursor.isNull(splits)) {
                            splitsValue = null;
                        } else {
                            splitsValue = cursor.getString(splits);
                        }
                        List list = ((JsonConverters) dao.converters.getValue()).toSportSplitsList(splitsValue);
                        
                        // A null list throws IllegalStateException, so a ParticipantSplits is
                        // never built with a null list.
                        if (list == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.SportSplits>', but it was NULL.");
                        }
                        return new ParticipantSplits(participantIdValue, list);
                    }
                    return null;
                } finally {
                    // Runs on every exit, including the throws above. The cursor is closed and the
                    // query goes back to Room's pool, so it must not be bound or run again.
                    cursor.close();
                    query.release();
                }
            default:
                return queryInternal();
        }
    }

    /**
     * Same row mapping as kind 0, but only the cursor is closed, so the same acquired query can
     * serve later calls.
     */
    private Object queryInternal() {
        Cursor cursor = DBUtil.query(dao.database, this.statement, false);
        try {
            int participantId = CursorUtil.getColumnIndexOrThrow(cursor, "participantId");
            int splits = CursorUtil.getColumnIndexOrThrow(cursor, "splits");

            if (cursor.moveToFirst()) {
                long participantIdValue = cursor.getLong(participantId);
                String splitsValue;
                if (cursor.isNull(splits)) {
                    splitsValue = null;
                } else {
                    splitsValue = cursor.getString(splits);
                }

                List list = ((JsonConverters) dao.converters.getValue()).toSportSplitsList(splitsValue);
                
                if (list == null) {
                    throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.SportSplits>', but it was NULL.");
                }
                return new ParticipantSplits(participantIdValue, list);
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                statement.release();
                return;
                
            default:
                super.finalize();
        }
    }
}
