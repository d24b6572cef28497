/*
 * Keeps a timeline record in Room. observeTimeline streams it as a Flow that re-queries on every
 * change to the timeline table. insertTimeline writes through DaoCallable variant 16 in a
 * transaction, and deleteAll empties the table through ClearTableCallable. A JsonConverters
 * instance is built lazily on first access.
 */
package app.data.dao;

import java.util.concurrent.Callable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import nu.veldezo.event_core.data.model.Timeline;

import converters.JsonConverters;
import kotlin.Lazy;
import androidx.room.RoomDatabase;
import kotlin.LazyKt;
import initializers.Initializer;

public final class TimetableDao implements TimelineDao {
    public final RoomDatabase database;
    public final CacheInsertAdapter columnAdapter;
    public final TableDeleteStatement deleteStatement;

    public final Lazy<JsonConverters> lazyDao;

    public TimetableDao(final RoomDatabase __db) {
        this.lazyDao = LazyKt.lazy(new Initializer(__db, 27));
        this.database = __db;
        this.columnAdapter = new CacheInsertAdapter(__db, this, 4);
        // Kind 3 of TableDeleteStatement, which deletes every timeline row.
        this.deleteStatement = new TableDeleteStatement(__db, 3);
    }

    public final Flow<Timeline> observeTimeline() {
        // LIMIT 1 with no ORDER BY reads at most one row. The query takes no bind arguments, hence
        // the count of 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM timeline LIMIT 1", 0);
        // Variant 15 of DaoCallable reads the timeline row.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"timeline"},
                (Callable) new DaoCallable(15, this, query));
    }

    // Variant 16 of DaoCallable writes the timeline row in a transaction.
    public final Object insertTimeline(Timeline timeline, Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new DaoCallable(16, this, timeline), $completion);
    }

    // Variant 15 of ClearTableCallable clears the timeline table in a transaction.
    public final Object deleteAll(Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new ClearTableCallable(15, this), $completion);
    }
}
