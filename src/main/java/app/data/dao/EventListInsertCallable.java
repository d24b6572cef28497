/*
 * Inserts a list of rows through one of two WeatherConverters adapters in a single transaction, so
 * if any element's insert throws, no part of the batch is kept. caseIndex 0 sends the list to
 * severityDao and any other value sends it to conditionDao.
 */
package app.data.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;

public final class EventListInsertCallable implements Callable {
    public final WeatherConverters converters;
    /**
     * Stored as Object and cast to Iterable when called; the constructor accepts only a List, so
     * the cast holds for any instance built here.
     */
    public final Object events;
    public final int caseIndex;

    public EventListInsertCallable(WeatherConverters converters, List list, int caseIndex) {
        this.caseIndex = caseIndex;
        this.converters = converters;
        this.events = list;
    }

    @Override
    public final Object call() {
        switch (this.caseIndex) {
            case 0:
                WeatherConverters weatherConverters = this.converters;
                RoomDatabase appDatabase = weatherConverters.database;
                appDatabase.beginTransaction();

                try {
                    weatherConverters.severityDao.insert((Iterable) events);
                    // Reached only after the whole batch has been inserted.
                    appDatabase.setTransactionSuccessful();
                } finally {
                    appDatabase.endTransaction();
                }
                return Unit.INSTANCE;

            // Any caseIndex other than 0, for example 1 or 7, inserts through conditionDao.
            default:
                WeatherConverters weatherConverters2 = this.converters;
                appDatabase = weatherConverters2.database;
                appDatabase.beginTransaction();

                try {
                    weatherConverters2.conditionDao.insert((Iterable) events);
                    appDatabase.setTransactionSuccessful();
                } finally {
                    appDatabase.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
