/*
 * Stores contact info rows keyed by id and exposes one of them as a Flow. A read binds the id into
 * a pooled query and runs EventDatabaseCallable variant 7 each time Room reports a change to
 * contact_info. An insert runs variant 8 through CoroutinesRoom.execute in a transaction.
 */
package app.data.dao;

import java.util.concurrent.Callable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import nu.veldezo.event_core.data.model.ContactInfo;

import converters.JsonConverters;
import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import kotlin.Lazy;
import androidx.room.RoomDatabase;
import kotlin.LazyKt;
import initializers.Initializer;

public final class SponsorDao implements ContactInfoDao {
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;
    public final DeleteStatement deleteAdapter;

    public final Lazy<JsonConverters> lazyDao;

    public SponsorDao(final RoomDatabase __db) {
        this.lazyDao = LazyKt.lazy(new Initializer(__db, 3));
        this.database = __db;
        this.insertAdapter = new DatabaseInsertAdapter(__db, this, 16);
        this.deleteAdapter = new DeleteStatement(__db, 7);
    }

    /**
     * The eventId argument is matched against the id column. The Flow re-runs the query whenever
     * contact_info changes, so collectors see each new version of the row.
     */
    public final Flow<ContactInfo> observeContactInfo(long eventId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact_info WHERE id = ?", 1);
        // Placeholders are 1-based, so the single id goes to index 1.
        query.bindLong(1, eventId);
        // Variant 7 of EventDatabaseCallable reads the contact info row.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"contact_info"},
                (Callable) new EventDatabaseCallable(this, query, 7));
    }

    // Variant 8 of EventDatabaseCallable writes the contact info row in a transaction.
    public final Object insertContactInfo(ContactInfo contactInfo, Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new EventDatabaseCallable(8, this, contactInfo), $completion);
    }
}
