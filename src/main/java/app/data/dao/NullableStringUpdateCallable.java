/*
 * Executes LivePassingUpdater's firstStatement inside a transaction, with key bound as parameter 1
 * and timestamp as parameter 2, and returns Unit.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

// Runs the owner's update statement with a nullable string and a long argument
public final class NullableStringUpdateCallable implements Callable {
    public final LivePassingUpdater owner;

    public final String key;
    public final long timestamp;

    public NullableStringUpdateCallable(LivePassingUpdater livePassingUpdater, String str, long timestamp) {
        this.owner = livePassingUpdater;
        this.key = str;
        this.timestamp = timestamp;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        LivePassingUpdater livePassingUpdater = this.owner;
        SharedSQLiteStatement sharedStatement = livePassingUpdater.firstStatement;
        RoomDatabase appDatabase = livePassingUpdater.database;
        // acquire hands out the owner's shared compiled statement, which must be given back with
        // release once the update finishes.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        String str = this.key;
        // bindString does not accept null, so a null key is bound as SQL NULL instead.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindLong(2, this.timestamp);
        // The outer finally returns the statement even if the update throws. The inner finally
        // ends the transaction, which rolls back unless setTransactionSuccessful was reached.
        try {
            appDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                appDatabase.setTransactionSuccessful();

            } finally {
                appDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
