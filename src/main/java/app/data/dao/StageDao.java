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

public final class StageDao {
    public final Lazy<JsonConverters> converters;
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;

    public StageDao(RoomDatabase __db) {
        this.converters = LazyKt.lazy(new Initializer(__db, 18));
        this.database = __db;

        this.insertAdapter = new DatabaseInsertAdapter(__db, this, 25);
        new DeleteStatement(__db, 22);
    }
}
