/*
 * Wraps one Event write as a Callable that runs in its own database transaction. caseIndex 0 does
 * a plain insert through eventDao and any other value does an upsert through repository. In both
 * paths the transaction is marked successful only after the write returns, so a thrown write is
 * rolled back and propagates. The result is always Unit.
 */
package app.data.dao;


import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import nu.veldezo.event_core.data.model.Event;

public final class EventInsertCallable implements Callable {
    public final EventDaos daos;
    public final Event event;
    public final int caseIndex;

    public EventInsertCallable(EventDaos daos, Event event, int caseIndex) {
        this.caseIndex = caseIndex;
        this.daos = daos;
        this.event = event;
    }

    @Override
    public final Object call() {
        switch (this.caseIndex) {
            case 0:
                EventDaos eventDaos = this.daos;
                RoomDatabase appDatabase = eventDaos.database;
                // beginTransaction sits before the try, so the finally only calls endTransaction
                // for a transaction that actually started.
                appDatabase.beginTransaction();

                try {
                    eventDaos.eventDao.insert(this.event);
                    appDatabase.setTransactionSuccessful();
                } finally {
                    appDatabase.endTransaction();
                }
                return Unit.INSTANCE;

            // Every caseIndex other than 0, such as 1 or -2, takes the upsert path.
            default:
                EventDaos eventDaos2 = this.daos;
                appDatabase = eventDaos2.database;
                appDatabase.beginTransaction();

                try {
                    // Insert, falling back to an update when the row already exists
                    // (only a unique-constraint failure goes on to the update; other constraint
                    // errors are rethrown).
                    eventDaos2.repository.upsert(this.event);
                    appDatabase.setTransactionSuccessful();
                } finally {
                    appDatabase.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
