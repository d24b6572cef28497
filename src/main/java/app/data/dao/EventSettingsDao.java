package app.data.dao;

import app.chat.dao.DatabaseCallable;
import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import app.dispatch2.CoroutineLauncher;
import app.event.model.AnonymousSettings;
import common.ConverterLazy;
import common.UnitResult;
import continuation.ContinuationFrame;
import database.AppDatabase;
import database.CallableBlock;
import database.TransactionKey;
import helpers.LazyUtils;
import initializers.Initializer;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import tasks.DeleteRunnable;

/**
 * Stores and clears event settings, one row per event, with the settings held as JSON text.
 */
public final class EventSettingsDao {
    public final AppDatabase database;
    public final DatabaseInsertAdapter insertAdapter;
    public final DeleteStatement deleteAdapter;

    public final ConverterLazy lazyConverter;

    public EventSettingsDao(final AppDatabase __db) {
        // The JSON converter is built on first use, not at construction.
        this.lazyConverter = LazyUtils.lazy(new Initializer(__db, 1));
        this.database = __db;
        this.insertAdapter = new DatabaseInsertAdapter(__db, this, 14);
        this.deleteAdapter = new DeleteStatement(__db, 5);
    }

    /**
     * Returns Unit when done, or COROUTINE_SUSPENDED if the insert was handed to the transaction
     * context.
     */
    public final Object insertSettings(final AnonymousSettings settings,
                                 ContinuationFrame $completion) {
        final DatabaseCallable callable = new DatabaseCallable(4, this, settings);
        final AppDatabase db = this.database;
        final boolean isOpen = db.isOpenInternal();
        final UnitResult unit = UnitResult.INSTANCE;
        Object result;
        // Inside an open transaction the work runs directly, otherwise on the transaction context.
        if (isOpen && db.inTransaction()) {
            callable.call();
            result = unit;
        } else {
            // Binds the database to the coroutine context under TransactionKey so the work runs
            // within a transaction.
            result = CoroutineLauncher.runInContext(
                    androidx.camera.camera2.internal.v_2.h($completion.getContext(), TransactionKey.INSTANCE, db),
                    new CallableBlock(callable, null), $completion);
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
    public final Object deleteSettings(ContinuationFrame $completion) {
        final DeleteRunnable callable = new DeleteRunnable(4, this);
        final AppDatabase db = this.database;
        final boolean isOpen = db.isOpenInternal();
        final UnitResult unit = UnitResult.INSTANCE;
        Object result;
        if (isOpen && db.inTransaction()) {
            callable.call();
            result = unit;
        } else {
            result = CoroutineLauncher.runInContext(
                    androidx.camera.camera2.internal.v_2.h($completion.getContext(), TransactionKey.INSTANCE, db),
                    new CallableBlock(callable, null), $completion);
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

}
