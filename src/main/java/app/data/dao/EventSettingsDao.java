package app.data.dao;

import converters.JsonConverters;
import androidx.room.CoroutinesRoom;
import app.chat.dao.DatabaseCallable;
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
import app.tasks.DeleteRunnable;

/**
 * Stores and clears event settings, one row per event, with the settings held as JSON text.
 */
public final class EventSettingsDao {
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;
    public final DeleteStatement deleteAdapter;

    public final Lazy<JsonConverters> lazyConverter;

    public EventSettingsDao(final RoomDatabase __db) {
        // The JSON converter is built on first use, not at construction.
        this.lazyConverter = LazyKt.lazy(new Initializer(__db, 1));
        this.database = __db;
        this.insertAdapter = new DatabaseInsertAdapter(__db, this, 14);
        this.deleteAdapter = new DeleteStatement(__db, 5);
    }

    /**
     * Returns Unit when done, or COROUTINE_SUSPENDED if the insert was handed to the transaction
     * context.
     */
    public final Object insertSettings(final AnonymousSettings settings,
                                 Continuation $completion) {
        final DatabaseCallable callable = new DatabaseCallable(4, this, settings);
        final RoomDatabase db = this.database;
        final boolean isOpen = db.isOpenInternal();
        final Unit unit = Unit.INSTANCE;
        Object result;
        // Inside an open transaction the work runs directly, otherwise on the transaction context.
        if (isOpen && db.inTransaction()) {
            callable.call();
            result = unit;
        } else {
            // Binds the database to the coroutine context under TransactionKey so the work runs
            // within a transaction.
            result = CoroutinesRoom.execute(db, true, callable, $completion);
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    /**
     * Deletes through the same transaction routing as insertSettings, so the two cannot interleave
     * inside a caller's open transaction.
     */
    public final Object deleteSettings(Continuation $completion) {
        final DeleteRunnable callable = new DeleteRunnable(4, this);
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

}
