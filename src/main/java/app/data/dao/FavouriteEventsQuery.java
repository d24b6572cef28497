/*
 * Runs the favourite events cache query and maps its first row to a FavouriteEventsCache, or
 * returns null when there are no rows. The id column becomes the cache id. The events column,
 * which may be NULL, is parsed into a list by the owner's lazy JsonConverters. Variant 0 supports
 * repeated runs and keeps the query until finalize releases it. Any other variant releases it in
 * the same finally that closes the cursor, after which the query has been handed back.
 */
package app.data.dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import converters.JsonConverters;
import app.event.model.FavouriteEventsCache;

// Reads the single cached favourite events row
public final class FavouriteEventsQuery implements Callable {

    /**
     * Released either right after a run or in finalize, depending on variant.
     */
    public final RoomSQLiteQuery statement;
    public final FavouriteEventsDao owner;

    public final int variant;
    public FavouriteEventsQuery(FavouriteEventsDao dao2, RoomSQLiteQuery sqlQuery, int variant) {
        this.variant = variant;
        this.owner = dao2;
        this.statement = sqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                // The query is released in finalize()
                FavouriteEventsDao dao = this.owner;
                RoomDatabase appDatabase = dao.database;

                RoomSQLiteQuery sqlQuery = this.statement;

                // Each run opens a fresh cursor over the same query object.
                Cursor query = DBUtil.query(appDatabase, sqlQuery, false);
                try {
                    // CursorUtil.getColumnIndex returns -1 for a missing column, so the reads
                    // below depend on both id and events being present.
                    int columnIndex = CursorUtil.getColumnIndex(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndex(query, "events");

                    Object obj;
                    // Only the first row is mapped; the owner's SQL uses LIMIT 1, so there is at
                    // most one row.
                    if (query.moveToFirst()) {
                        int i = query.getInt(columnIndex);

                        String string;
                        // A NULL events column is passed to the converter as null rather than read
                        // as text.
                        if (query.isNull(columnIndex2)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndex2);
                        }

                        List list = ((JsonConverters) dao.converter.getValue()).parseEvents(string);
                        // The cache is never built with a null list. A null from parseEvents
                        // raises IllegalStateException, which propagates after the cursor is
                        // closed.
                        if (list == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Event>', but it was NULL.");
                        }
                        obj = new FavouriteEventsCache(i, list);
                    } else {
                        obj = null;
                    }
                    return obj;
                } finally {
                    // Only the cursor is closed here; the query stays usable for the next re-run.
                    query.close();
                }

            // Any variant other than 0, such as 1, reads once and then gives the query back.
            default:
                // The query is released right after reading
                FavouriteEventsDao dao2 = this.owner;
                appDatabase = dao2.database;

                sqlQuery = this.statement;

                query = DBUtil.query(appDatabase, sqlQuery, false);
                try {
                    int columnIndex = CursorUtil.getColumnIndex(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndex(query, "events");

                    Object obj;
                    if (query.moveToFirst()) {
                        int i = query.getInt(columnIndex);

                        String string;
                        if (query.isNull(columnIndex2)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndex2);
                        }

                        List list = ((JsonConverters) dao2.converter.getValue()).parseEvents(string);
                        if (list == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Event>', but it was NULL.");
                        }
                        obj = new FavouriteEventsCache(i, list);
                    } else {
                        obj = null;
                    }
                    return obj;
                } finally {
                    query.close();
                    // Release follows close, so the cursor is done with the query before it
                    // returns to Room's query pool.
                    sqlQuery.release();
                }

            }
    }

    @Override
    public void finalize() throws Throwable {
        // Only variant 0 releases here, because other variants already released the query in
        // call().
        switch (this.variant) {
            case 0:
                this.statement.release();
                return;

            default:
                super.finalize();
                return;
        }
    }
}
