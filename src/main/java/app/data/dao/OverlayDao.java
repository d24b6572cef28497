/*
 * Stores and observes sponsor categories in Room. Both writes run a DaoCallable through
 * CoroutinesRoom.execute inside a transaction. getAll wraps a full-table read in LiveData from the
 * invalidation tracker, so observers receive a fresh list after every change to sponsor_category.
 */
package app.data.dao;

import nu.veldezo.event_core.data.model.SponsorCategory;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import java.util.ArrayList;
import java.util.List;

import converters.JsonConverters;
import kotlin.Lazy;
import androidx.room.RoomDatabase;
import kotlin.LazyKt;
import initializers.Initializer;

public final class OverlayDao implements SponsorCategoryDao {
    public final RoomDatabase database;
    public final CacheInsertAdapter columnAdapter;
    public final TableDeleteStatement deleteStatement;

    public final Lazy<JsonConverters> lazyDao;

    public OverlayDao(final RoomDatabase __db) {
        this.lazyDao = LazyKt.lazy(new Initializer(__db, 26));
        this.database = __db;
        this.columnAdapter = new CacheInsertAdapter(__db, this, 3);
        this.deleteStatement = new TableDeleteStatement(__db, 2);
    }

    // Variant 14 of DaoCallable deletes the categories whose ids are not kept, in a transaction.
    public final Object deleteSponsorCategories(List keptIds, Continuation $completion) {
        // The ids are copied into a new ArrayList before being handed over, so later changes to
        // the caller's list do not reach the delete.
        return CoroutinesRoom.execute(this.database, true, new DaoCallable(14, new ArrayList(keptIds), this), $completion);
    }

    // Variant 13 of DaoCallable writes the categories in a transaction.
    public final Object insertSponsorCategories(List sponsorCategories, Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new DaoCallable(13, this, sponsorCategories), $completion);
    }

    // Variant 12 of DaoCallable reads every category row.
    @Override
    public final LiveData<List<SponsorCategory>> getAll() {
        // The query has no bind placeholders, hence the count of 0.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sponsor_category", 0);
        // Listing sponsor_category names the table to watch for invalidation. The false flag means
        // the read is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"sponsor_category"}, false, (Callable) new DaoCallable(12, this, query));
    }
}
