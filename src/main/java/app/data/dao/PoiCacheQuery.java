/*
 * Runs a prepared Room query and maps only its first row to a PoiCache: event id, race id and a
 * Poi list decoded from JSON through the DAO's lazy converters. No rows gives null. With kind 0,
 * call only closes the cursor and finalize releases the query, so it can run many times. Any other
 * kind goes through queryAndRelease, which releases the query after one run.
 */
package app.data.dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import converters.JsonConverters;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import nu.veldezo.event_core.data.model.PoiCache;

public final class PoiCacheQuery implements Callable {
    public final int kind;
    public final RoomSQLiteQuery statement;
    public final PoiCacheDao dao;

    public PoiCacheQuery(PoiCacheDao poiCacheDao, RoomSQLiteQuery sqlQuery, int kind) {
        this.kind = kind;
        this.dao = poiCacheDao;
        this.statement = sqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
                try {
                    // Each lookup throws IllegalArgumentException if the result lacks the column,
                    // so the SELECT must expose eventId, raceId and pois under these names.
                    int eventId = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int raceId = CursorUtil.getColumnIndexOrThrow(cursor, "raceId");
                    int pois = CursorUtil.getColumnIndexOrThrow(cursor, "pois");
                    
                    if (cursor.moveToFirst()) {
                        long eventIdValue = cursor.getLong(eventId);
                        long raceIdValue = cursor.getLong(raceId);
                        String poisValue;
                        // SQL NULL in pois is passed to toPoiList as null; a non-null list is
                        // still required below.
                        if (cursor.isNull(pois)) {
                            poisValue = null;
                        } else {
                            poisValue = cursor.getString(pois);
                        }
                        List list = ((JsonConverters) this.dao.converters.getValue()).toPoiList(poisValue);
                        
                        // Throws IllegalStateException instead of building a PoiCache with a null
                        // list.
                        if (list == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Poi>', but it was NULL.");
                        }
                        return new PoiCache(eventIdValue, raceIdValue, list);
                    }
                    return null;
                } finally {
                    // Only the cursor is closed here; the statement stays acquired for later calls
                    // until finalize releases it.
                    cursor.close();
                }
            default:
                return queryAndRelease();
        }
    }

    /**
     * Same row mapping as kind 0, but the finally block also returns the query to Room's pool, so
     * this instance's statement must not be run again.
     */
    private Object queryAndRelease() {
        PoiCacheDao poiCacheDao = this.dao;
        RoomDatabase database = poiCacheDao.database;
        RoomSQLiteQuery query = this.statement;
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int eventId = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
            int raceId = CursorUtil.getColumnIndexOrThrow(cursor, "raceId");
            int pois = CursorUtil.getColumnIndexOrThrow(cursor, "pois");

            if (cursor.moveToFirst()) {
                long eventIdValue = cursor.getLong(eventId);
                long raceIdValue = cursor.getLong(raceId);
                String poisValue;
                if (cursor.isNull(pois)) {
                    poisValue = null;
                } else {
                    poisValue = cursor.getString(pois);
                }
                
                List list = ((JsonConverters) poiCacheDao.converters.getValue()).toPoiList(poisValue);
                
                if (list == null) {
                    throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Poi>', but it was NULL.");
                }
                return new PoiCache(eventIdValue, raceIdValue, list);
            }
            return null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                statement.release();
                return;
            default:
                super.finalize();
        }
    }
}
