/*
 * Runs a one-parameter shared statement inside a transaction, with rowId bound to parameter 1.
 * variant picks both the owner type and its statement. Variant 0 uses EventDaos.liveDao, 1 uses
 * LivePassingUpdater.thirdStatement, and any other value uses
 * RankingDao.unofficialDeleteStatement. arg must be an instance of the matching owner, or the cast
 * throws ClassCastException before any statement is acquired. Every branch releases its statement
 * in a finally, even when the transaction fails.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

public final class TimestampUpdateCallable implements Callable {
    public final int variant;
    /**
     * Its runtime type must match variant; call() casts it without checking.
     */
    public final Object arg;
    public final long rowId;

    /**
     * Argument order is variant, rowId, arg, which differs from the field order.
     */
    public TimestampUpdateCallable(int variant, long rowId, Object arg) {
        this.variant = variant;
        this.arg = arg;
        this.rowId = rowId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Runs one of the owners' shared statements bound to the row id, picked by variant
        switch (this.variant) {
            case 0:
                {
                    EventDaos eventDaos = (EventDaos) this.arg;
                    SharedSQLiteStatement sharedStatement = eventDaos.liveDao;
                    RoomDatabase appDatabase = eventDaos.database;
                    // Acquiring before the try means the outer finally only releases a statement
                    // that was actually acquired.
                    SupportSQLiteStatement statement = sharedStatement.acquire();
                    statement.bindLong(1, this.rowId);
                    try {
                        appDatabase.beginTransaction();
                        try {
                            // executeUpdateDelete returns the affected row count, which is
                            // discarded, so matching zero rows is not an error.
                            statement.executeUpdateDelete();
                            appDatabase.setTransactionSuccessful();

                        } finally {
                            // If setTransactionSuccessful was not reached, endTransaction rolls
                            // the change back.
                            appDatabase.endTransaction();
                        }

                    } finally {
                        sharedStatement.release(statement);
                    }
                    return Unit.INSTANCE;
                }
            // Same steps as variant 0, but on the LivePassingUpdater's third statement.
            case 1:
                {
                    LivePassingUpdater livePassingUpdater = (LivePassingUpdater) this.arg;
                    SharedSQLiteStatement sharedStatement = livePassingUpdater.thirdStatement;
                    RoomDatabase component = livePassingUpdater.database;
                    SupportSQLiteStatement statement = sharedStatement.acquire();
                    statement.bindLong(1, this.rowId);
                    try {
                        component.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            component.setTransactionSuccessful();

                        } finally {
                            component.endTransaction();
                        }

                    } finally {
                        sharedStatement.release(statement);
                    }
                    return Unit.INSTANCE;
                }
            // Any variant other than 0 or 1, for example 2 or -1, lands here and expects a
            // RankingDao.
            default:
                {
                    RankingDao rankingDao = (RankingDao) this.arg;
                    SharedSQLiteStatement sharedStatement = rankingDao.unofficialDeleteStatement;
                    RoomDatabase appDatabase3 = rankingDao.database;
                    SupportSQLiteStatement statement = sharedStatement.acquire();
                    statement.bindLong(1, this.rowId);
                    try {
                        appDatabase3.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            appDatabase3.setTransactionSuccessful();

                        } finally {
                            appDatabase3.endTransaction();
                        }

                    } finally {
                        sharedStatement.release(statement);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
