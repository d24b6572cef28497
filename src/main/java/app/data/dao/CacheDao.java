/*
 * Binds one Room database to a cache insert adapter that receives this DAO and to a JsonConverters
 * instance made only on first access. The constructor also builds a table delete statement, which
 * it does not keep.
 */
package app.data.dao;

import converters.JsonConverters;
import kotlin.Lazy;
import androidx.room.RoomDatabase;
import kotlin.LazyKt;
import initializers.Initializer;

public final class CacheDao {
    public final RoomDatabase database;
    public final CacheInsertAdapter columnAdapter;

    public final Lazy<JsonConverters> lazyDao;

    public CacheDao(final RoomDatabase __db) {
        this.lazyDao = LazyKt.lazy(new Initializer(__db, 28));
        this.database = __db;
        this.columnAdapter = new CacheInsertAdapter(__db, this, 5);
        new TableDeleteStatement(__db, 4);
    }

}
