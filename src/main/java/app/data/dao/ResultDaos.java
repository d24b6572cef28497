/*
 * Reads and writes list_shortcuts_cache rows keyed by eventId. getListShortcutsFlow binds the id
 * and returns a Flow that re-runs the query whenever that table changes. storeListShortcuts runs
 * the write through CoroutinesRoom inside a transaction. Both pass the SQL work to
 * EventDatabaseCallable.
 */
package app.data.dao;

import java.util.concurrent.Callable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import app.event.model.ListShortcutsEntity;

import converters.JsonConverters;
import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import kotlin.Lazy;
import androidx.room.RoomDatabase;
import initializers.Initializer;
import kotlin.LazyKt;

public final class ResultDaos implements ListShortcutsCacheDao {

    public final Lazy<JsonConverters> lazyHelper;

    public final RoomDatabase database;

    public final DatabaseInsertAdapter entityAdapter;

    public ResultDaos(RoomDatabase appDatabase) {
        // The converter is created only on its first getValue().
        this.lazyHelper = LazyKt.lazy(new Initializer(appDatabase, 11));
        this.database = appDatabase;
        entityAdapter = new DatabaseInsertAdapter(appDatabase, this, 20);
        new DeleteStatement(appDatabase, 14);
    }

    public final Flow<ListShortcutsEntity> getListShortcutsFlow(long eventId) {
        // The second argument is the count of ? placeholders, here one, which bindLong fills
        // below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM list_shortcuts_cache WHERE eventId = ?", 1);
        // Bind indexes are 1-based, so index 1 is the eventId placeholder.
        query.bindLong(1, eventId);
        // Variant 16 of EventDatabaseCallable reads the shortcuts row.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"list_shortcuts_cache"},
                (Callable) new EventDatabaseCallable(this, query, 16));
    }

    // Variant 17 of EventDatabaseCallable writes the shortcuts row in a transaction.
    public final Object storeListShortcuts(ListShortcutsEntity listShortcuts, Continuation $completion) {
        // Unlike saveFavouriteEvents, this does not check for a transaction the caller already
        // holds; it always goes through CoroutinesRoom.execute.
        return CoroutinesRoom.execute(this.database, true, new EventDatabaseCallable(17, this, listShortcuts), $completion);
    }
}
