package app.data.dao;

import converters.JsonConverters;
import kotlin.Lazy;
import androidx.room.RoomDatabase;
import kotlin.LazyKt;
import initializers.Initializer;

public final class OverlayDao {
    public final RoomDatabase database;
    public final CacheInsertAdapter columnAdapter;
    public final TableDeleteStatement deleteStatement;

    public final Lazy<JsonConverters> lazyDao;

    /**
     * The delete statement kind 2 clears the whole sponsor_category table, not one row.
     */
    public OverlayDao(final RoomDatabase __db) {
        this.lazyDao = LazyKt.lazy(new Initializer(__db, 26));
        this.database = __db;
        this.columnAdapter = new CacheInsertAdapter(__db, this, 3);
        this.deleteStatement = new TableDeleteStatement(__db, 2);
    }

}
