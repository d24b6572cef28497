/*
 * Writes ranking filters to Room. insert wraps the filter in DaoCallable variant 6 and runs it
 * through CoroutinesRoom.execute as one transaction, returning the suspend result to the caller.
 */
package app.data.dao;

import app.chat.dao.DeleteStatement;
import converters.JsonConverters;
import kotlin.Lazy;
import androidx.room.RoomDatabase;
import kotlin.LazyKt;
import initializers.Initializer;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import nu.veldezo.event_core.data.model.RankingFilter;

public final class TimingDao implements RankingFilterDao {
    public final RoomDatabase database;
    public final CacheInsertAdapter columnAdapter;

    /**
     * Built on the first getValue, so a DAO that never converts JSON never creates it. LazyKt.lazy
     * guards that first build with a lock.
     */
    public final Lazy<JsonConverters> lazyDao;

    public TimingDao(final RoomDatabase __db) {
        this.lazyDao = LazyKt.lazy(new Initializer(__db, 24));
        this.database = __db;
        this.columnAdapter = new CacheInsertAdapter(__db, this, 0);
        new DeleteStatement(__db, 27);
        new DeleteStatement(__db, 28);
    }

    /**
     * Inserts or replaces the ranking filter in a transaction.
     */
    public final Object insert(RankingFilter filter, Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new DaoCallable(6, this, filter), $completion);
    }
}
