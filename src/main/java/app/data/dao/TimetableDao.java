package app.data.dao;

import converters.JsonConverters;
import kotlin.Lazy;
import androidx.room.RoomDatabase;
import kotlin.LazyKt;
import initializers.Initializer;

public final class TimetableDao {
    public final RoomDatabase database;
    public final CacheInsertAdapter columnAdapter;
    public final TableDeleteStatement deleteStatement;

    public final Lazy<JsonConverters> lazyDao;

    /**
     * The delete statement kind 3 removes every timeline row, with no argument to bind.
     */
    public TimetableDao(final RoomDatabase __db) {
        this.lazyDao = LazyKt.lazy(new Initializer(__db, 27));
        this.database = __db;
        this.columnAdapter = new CacheInsertAdapter(__db, this, 4);
        this.deleteStatement = new TableDeleteStatement(__db, 3);
    }

}
