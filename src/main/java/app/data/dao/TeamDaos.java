/*
 * Observes and saves the single event_filter row and holds two lazily created converters.
 * observeEventFilter returns a Flow that re-runs its LIMIT 1 query whenever event_filter changes.
 * saveEventFilter runs the write through CoroutinesRoom in a transaction.
 */
package app.data.dao;

import java.util.concurrent.Callable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import app.event.model.EventFilter;

import data.gender.GenderParser;
import converters.JsonConverters;
import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import kotlin.Lazy;
import androidx.room.RoomDatabase;
import initializers.Initializer;
import kotlin.LazyKt;

public final class TeamDaos implements EventFilterDao {

    public final Lazy<JsonConverters> lazyDao;

    public final Lazy<GenderParser> lazyHelper;

    public final RoomDatabase database;

    public final DatabaseInsertAdapter entityAdapter;
    public TeamDaos(RoomDatabase appDatabase) {
        // Neither lazy value is built until its first getValue().
        this.lazyDao = LazyKt.lazy(new Initializer(appDatabase, 6));
        this.lazyHelper = LazyKt.lazy(new Initializer(appDatabase, 7));
        this.database = appDatabase;
        this.entityAdapter = new DatabaseInsertAdapter(appDatabase, this, 17);
        new DeleteStatement(appDatabase, 10);
    }

    public final Flow<EventFilter> observeEventFilter() {
        // No bind arguments, so the count is 0. LIMIT 1 means each emission reflects at most the
        // first row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event_filter LIMIT 1", 0);
        // Variant 10 of EventDatabaseCallable reads the filter row.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"event_filter"},
                (Callable) new EventDatabaseCallable(this, query, 10));
    }

    // Variant 11 of EventDatabaseCallable writes the filter row in a transaction.
    public final Object saveEventFilter(EventFilter eventFilter, Continuation $completion) {
        // The true argument makes CoroutinesRoom run the callable inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new EventDatabaseCallable(11, this, eventFilter), $completion);
    }
}
