/*
 * Exposes cached event notifications stored through Room. The constructor binds a lazy
 * JsonConverters, an insert adapter and a delete statement to one database. deleteNotifications
 * runs a clearing callable through CoroutinesRoom, and getCache hands the observation query to
 * NotificationDaoQueriesKt.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import app.event.model.NotificationsCache;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;

import converters.JsonConverters;
import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.room.RoomDatabase;
import initializers.Initializer;

public final class EventDao implements NotificationDao {
    public final Lazy<JsonConverters> converters;
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;
    public final DeleteStatement deleteStatement;

    public EventDao(RoomDatabase __db) {
        // Initializer runs only on the first getValue, so building the DAO does no converter work.
        this.converters = LazyKt.lazy(new Initializer(__db, 14));
        this.database = __db;

        this.insertAdapter = new DatabaseInsertAdapter(__db, this, 22);
        this.deleteStatement = new DeleteStatement(__db, 18);
    }

    // Variant 4 of ClearTableCallable clears notifications_cache in a transaction.
    public final Object deleteNotifications(Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new ClearTableCallable(4, this), $completion);
    }

    /** The cached notifications of the event, null when none; updated on every write to the table. */
    public final LiveData<NotificationsCache> getCache(final long eventId) {
        return NotificationDaoQueriesKt.observeNotificationsCache(this, eventId);
    }
}
