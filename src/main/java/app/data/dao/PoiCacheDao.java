/*
 * Holds the Room objects for Poi caches: a lazy JsonConverters, an insert adapter and a clear
 * statement, all bound to the constructor's database. PoiCacheQuery reads the converters through
 * its dao field to decode the pois column.
 */
package app.data.dao;

import converters.JsonConverters;
import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.room.RoomDatabase;
import initializers.Initializer;

public final class PoiCacheDao {
    public final Lazy<JsonConverters> converters;
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;
    public final DeleteStatement clearStatement;

    public PoiCacheDao(RoomDatabase __db) {
        this.converters = LazyKt.lazy(new Initializer(__db, 20));
        this.database = __db;
        this.insertAdapter = new DatabaseInsertAdapter(__db, this, 27);
        this.clearStatement = new DeleteStatement(__db, 24);
    }
}
