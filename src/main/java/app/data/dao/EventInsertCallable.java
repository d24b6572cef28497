package app.data.dao;

import android.database.sqlite.SQLiteConstraintException;

import java.util.concurrent.Callable;

import app.chat.dao.EntityUpdateAdapter;
import kotlin.Unit;
import app.core.TaggedHolder;
import androidx.room.RoomDatabase;
import nu.veldezo.event_core.data.model.Event;

/**
 * caseIndex 0 inserts through eventDao; any other value upserts through the repository pair.
 */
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
                appDatabase.beginTransaction();

                try {
                    // Runs inside its own transaction so the insert commits only when it returns
                    // normally.
                    eventDaos.eventDao.insert(this.event);
                    appDatabase.setTransactionSuccessful();
                } finally {
                    appDatabase.endTransaction();
                }
                return Unit.INSTANCE;

            default:
                EventDaos eventDaos2 = this.daos;
                appDatabase = eventDaos2.database;
                appDatabase.beginTransaction();

                try {
                    TaggedHolder repository = eventDaos2.repository;
                    Event event = this.event;
                    // Insert, falling back to an update when the row already exists
                    try {
                        ((EventInsertAdapter) repository.first).insert(event);
                    } catch (SQLiteConstraintException e) {
                        // Only a unique-constraint failure should go on to the update; other
                        // constraint errors are expected to be rethrown here.
                        TaggedHolder.checkUniqueConstraint(e);
                        ((EntityUpdateAdapter) repository.second).update(event);
                    }
                    appDatabase.setTransactionSuccessful();
                } finally {
                    appDatabase.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
