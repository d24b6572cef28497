/*
 * Binds a lazily created JsonConverters and a DatabaseInsertAdapter to the given Room database.
 * ParticipantSplitsQuery reads the converters through its dao field to decode the stored splits
 * column.
 */
package app.data.dao;

import converters.JsonConverters;
import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.room.RoomDatabase;
import initializers.Initializer;

public final class ParticipantSplitsDao {
    public final Lazy<JsonConverters> converters;
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;

    public ParticipantSplitsDao(RoomDatabase __db) {
        this.converters = LazyKt.lazy(new Initializer(__db, 19));
        this.database = __db;
        this.insertAdapter = new DatabaseInsertAdapter(__db, this, 26);
        new DeleteStatement(__db, 23);
    }

}
