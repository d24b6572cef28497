/*
 * Reads and writes anonymous settings rows in Room through suspend-style methods that take a
 * Continuation. Each write wraps its work in a Callable. If the caller already holds an open
 * transaction, the Callable runs at once; otherwise it goes to CoroutinesRoom.execute, which runs
 * it in a transaction. Each write returns either Unit or the suspension marker. Reads go through
 * EventSettingsLoader, which uses this DAO's lazy JsonConverters to decode the settings column.
 */
package app.data.dao;

import converters.JsonConverters;
import androidx.room.CoroutinesRoom;
import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import app.event.model.AnonymousSettings;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import kotlin.LazyKt;
import initializers.Initializer;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class EventSettingsDao implements AnonymousSettingsDao {
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;
    public final DeleteStatement deleteAdapter;

    /**
     * Created on the first getValue and reused after that by the loaders that decode the settings
     * text.
     */
    public final Lazy<JsonConverters> lazyConverter;

    public EventSettingsDao(final RoomDatabase __db) {
        this.lazyConverter = LazyKt.lazy(new Initializer(__db, 1));
        this.database = __db;
        this.insertAdapter = new DatabaseInsertAdapter(__db, this, 14);
        this.deleteAdapter = new DeleteStatement(__db, 5);
    }

    public final Object insertAnonymousSettings(final AnonymousSettings settings,
                                 Continuation $completion) {
        // The callable captures this DAO and the settings, so the same unit of work can run either
        // inline or on Room's transaction context.
        final EventDatabaseCallable callable = new EventDatabaseCallable(4, this, settings);
        final RoomDatabase db = this.database;
        final boolean isOpen = db.isOpenInternal();
        final Unit unit = Unit.INSTANCE;
        Object result;
        // Inside an open transaction the work runs directly, otherwise on the transaction context.
        if (isOpen && db.inTransaction()) {
            callable.call();
            result = unit;
        } else {
            result = CoroutinesRoom.execute(db, true, callable, $completion);
        }
        // COROUTINE_SUSPENDED must go back unchanged so the caller's coroutine suspends and
        // resumes later. Any other result means the work already finished, and Unit is the
        // completed value.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    /**
     * Deletes through the same transaction routing as insertAnonymousSettings, so the two cannot interleave
     * inside a caller's open transaction.
     */
    public final Object clear(Continuation $completion) {
        final ClearTableCallable callable = new ClearTableCallable(5, this);
        final RoomDatabase db = this.database;
        final boolean isOpen = db.isOpenInternal();
        final Unit unit = Unit.INSTANCE;
        Object result;
        if (isOpen && db.inTransaction()) {
            callable.call();
            result = unit;
        } else {
            result = CoroutinesRoom.execute(db, true, callable, $completion);
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    /** Same delete as {@link #clear}: the table holds only the anonymous settings rows. */
    public final Object clearAll(Continuation $completion) {
        return clear($completion);
    }

    /**
     * Resolves to an AnonymousSettings built from the first row whose eventId matches, or to null
     * when no row matches.
     */
    public final Object getSettings(long eventId, Continuation $completion) {
        // The 1 is the count of bind placeholders. Placeholders are indexed from 1, so eventId
        // goes to index 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM anonymous_settings WHERE eventId = ?", 1);
        query.bindLong(1, eventId);
        // Variant 1 of the loader releases the query once the single read is done.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(),
                new EventSettingsLoader(this, query, 1), $completion);
    }
}
