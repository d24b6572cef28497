/*
 * Groups the Room handles for one table: a cache insert adapter bound to this DAO, a delete
 * statement, and a JsonConverters instance. The converter is built only on first access and reused
 * after that.
 */
package app.data.dao;

import converters.JsonConverters;
import app.chat.dao.DeleteStatement;
import kotlin.Lazy;
import androidx.room.RoomDatabase;
import kotlin.LazyKt;
import initializers.Initializer;

public final class TimingPointDao {
    public final RoomDatabase database;
    public final CacheInsertAdapter columnAdapter;
    public final DeleteStatement deleteAdapter;
    public final Lazy<JsonConverters> lazyDao;

    public TimingPointDao(final RoomDatabase __db) {
        this.lazyDao = LazyKt.lazy(new Initializer(__db, 25));
        this.database = __db;
        this.columnAdapter = new CacheInsertAdapter(__db, this, 1);
        this.deleteAdapter = new DeleteStatement(__db, 29);
    }

}
