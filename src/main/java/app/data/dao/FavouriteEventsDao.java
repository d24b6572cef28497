/*
 * Reads and writes the single-row favourite events cache table. There are two reads: a one-shot
 * suspending read and a LiveData that re-runs the query whenever the table is invalidated. Both
 * hand the SQL to FavouriteEventsQuery, and its variant decides when the query object is released.
 * Writes go through EventDatabaseCallable variant 14. They run inline when the caller already
 * holds an open transaction and otherwise run through CoroutinesRoom in a new one.
 */
package app.data.dao;

import converters.JsonConverters;
import android.os.CancellationSignal;

import java.util.TreeMap;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import app.event.model.FavouriteEventsCache;
import nu.veldezo.event_core.data.model.Event;
import initializers.Initializer;
import kotlin.LazyKt;

public final class FavouriteEventsDao implements FavouriteEventsCacheDao {

    /**
     * Built on its first getValue(); FavouriteEventsQuery uses it to parse the events column.
     */
    public final Lazy<JsonConverters> converter;

    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertionAdapter;
    public FavouriteEventsDao(RoomDatabase appDatabase) {
        this.converter = LazyKt.lazy(new Initializer(appDatabase, 9));
        this.database = appDatabase;
        this.insertionAdapter = new DatabaseInsertAdapter(appDatabase, this, 19);
        new DeleteStatement(appDatabase, 12);
    }

    public final Object getFavouriteEvents(Continuation<? super FavouriteEventsCache<Event>> continuation) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;

        // Takes no bind arguments, hence 0. LIMIT 1 means at most the first row is read, and an
        // empty table yields null.
        RoomSQLiteQuery sqlQuery_acquire = RoomSQLiteQuery.acquire("SELECT * FROM favourite_events_cache LIMIT 1", 0);

        // ------- Cancellable query from statement ----------------------------------------------
        CancellationSignal cancellationSignal = new CancellationSignal();

        // Variant 1 releases the query as soon as its single run finishes, which fits a one-shot
        // read.
        FavouriteEventsQuery query = new FavouriteEventsQuery(this, sqlQuery_acquire, 1);

        // The cancellation signal lets a cancelled coroutine interrupt the running query.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, query, continuation);
    }

    /**
     * The first row of the favourite events cache, updated on every write to the table.
     */
    public final androidx.lifecycle.LiveData<FavouriteEventsCache<Event>> getFavouriteEventsCache() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favourite_events_cache LIMIT 1", 0);
        // Variant 0 keeps the query alive because the LiveData may run it many times. The false
        // argument means the read is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"favourite_events_cache"}, false, new FavouriteEventsQuery(this, query, 0));
    }

    public final Object saveFavouriteEvents(FavouriteEventsCache<Event> favouriteEventsCache, Continuation<? super Unit> continuation) {
        EventDatabaseCallable callable = new EventDatabaseCallable(14, this, favouriteEventsCache);

        RoomDatabase appDatabase = this.database;

        // The write runs directly when the caller is already inside a transaction on an open
        // database, so it joins that transaction rather than being dispatched separately.
        boolean z = appDatabase.isOpen() && appDatabase.inTransaction();
        Unit unit = Unit.INSTANCE;
        Object result;
        if (z) {
            callable.call();
            result = unit;
        } else {
            result = CoroutinesRoom.execute(appDatabase, true, callable, (Continuation) continuation);
        }

        // A suspended execute must pass its marker up unchanged so the coroutine resumes later;
        // otherwise the write has finished and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return unit;
    }
}
