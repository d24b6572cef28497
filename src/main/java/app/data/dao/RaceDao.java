/*
 * Binds a lazily created JsonConverters and a DatabaseInsertAdapter to the given Room database.
 * The converters are created only on the first getValue.
 */
package app.data.dao;

import converters.JsonConverters;
import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.room.RoomDatabase;
import initializers.Initializer;

public final class RaceDao {
    public final Lazy<JsonConverters> converters;
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;

    public RaceDao(RoomDatabase __db) {
        this.converters = LazyKt.lazy(new Initializer(__db, 17));
        this.database = __db;
        this.insertAdapter = new DatabaseInsertAdapter(__db, this, 24);
        new DeleteStatement(__db, 21);
    }
}
