/*
 * Holds the Room database, a lazily created JsonConverters and a DatabaseInsertAdapter built with
 * this instance as its owner.
 */
package app.data.dao;

import converters.JsonConverters;
import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import kotlin.Lazy;
import androidx.room.RoomDatabase;
import initializers.Initializer;
import kotlin.LazyKt;

public final class RaceDaos {


    public final Lazy<JsonConverters> lazyHelper;


    public final RoomDatabase database;

    public final DatabaseInsertAdapter entityAdapter;
    public RaceDaos(RoomDatabase appDatabase) {
        // The converter is built only on its first getValue().
        this.lazyHelper = LazyKt.lazy(new Initializer(appDatabase, 8));
        this.database = appDatabase;

        this.entityAdapter = new DatabaseInsertAdapter(appDatabase, this, 18);

        new DeleteStatement(appDatabase, 11);
    }
}
