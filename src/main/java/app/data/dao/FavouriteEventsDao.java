package app.data.dao;

import android.os.CancellationSignal;

import java.util.TreeMap;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.chat.dao.DatabaseCallable;
import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import common.ConverterLazy;
import common.UnitValue;
import coroutines.ContinuationFrame;
import db.AppDatabase;
import db.RoomDispatchers;
import db.SqlQuery;
import db.SqlQueryFactory;
import db.TransactionBlock;
import app.dispatch2.CoroutineLauncher;
import app.event.model.FavouriteEventsCache;
import provider.Initializer;
import util.LazyUtils;

public final class FavouriteEventsDao {

    public final ConverterLazy converter;

    public final AppDatabase database;
    public final DatabaseInsertAdapter insertionAdapter;
    public FavouriteEventsDao(AppDatabase appDatabase) {
        this.converter = LazyUtils.lazy(new Initializer(appDatabase, 9));
        this.database = appDatabase;
        this.insertionAdapter = new DatabaseInsertAdapter(appDatabase, this, 19);
        new DeleteStatement(appDatabase, 12);
    }

    /**
     * Suspends until the read finishes and resolves to null when the cache table is empty.
     */
    public final Object getFavouriteEvents(ContinuationFrame continuation) {
        TreeMap treeMap = SqlQuery.queryCache;

        // The 0 argument count matches the query, which binds no parameters.
        SqlQuery sqlQuery_acquire = SqlQueryFactory.acquire(0, "SELECT * FROM favourite_events_cache LIMIT 1");

        // ------- Cancellable query from statement ----------------------------------------------
        CancellationSignal cancellationSignal = new CancellationSignal();

        // Variant 1 releases the acquired query once the single read is done.
        FavouriteEventsQuery query = new FavouriteEventsQuery(this, sqlQuery_acquire, 1);

        return SqlQueryFactory.execute(this.database, cancellationSignal, query, continuation);
    }

    public final Object saveFavouriteEvents(FavouriteEventsCache favouriteEventsCache, ContinuationFrame continuation) {
        DatabaseCallable callable = new DatabaseCallable(14, this, favouriteEventsCache);

        AppDatabase appDatabase = this.database;

        // Already inside an open transaction the insert runs at once on the calling thread, so it
        // joins that transaction instead of waiting for the database dispatcher.
        boolean z = appDatabase.isOpen() && appDatabase.inTransaction();
        UnitValue unit = UnitValue.INSTANCE;
        Object result;
        if (z) {
            callable.call();
            result = unit;
        } else {
            result = CoroutineLauncher.withContext(androidx.camera.camera2.internal.v_2.h(continuation.getContext(), RoomDispatchers.KEY, appDatabase),
                    new TransactionBlock(callable, null), continuation);
        }

        // COROUTINE_SUSPENDED must be passed up unchanged so the caller resumes later; otherwise
        // the result is Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return unit;
    }
}
