package app.data.dao;

import converters.JsonConverters;
import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import kotlin.Lazy;
import androidx.room.RoomDatabase;
import initializers.Initializer;
import kotlin.LazyKt;

public final class ResultDaos {

    public final Lazy<JsonConverters> lazyHelper;

    public final RoomDatabase database;

    public final DatabaseInsertAdapter entityAdapter;

    /**
     * Insert adapter variant 20 and delete statement variant 14 select the result queries.
     */
    public ResultDaos(RoomDatabase appDatabase) {
        this.lazyHelper = LazyKt.lazy(new Initializer(appDatabase, 11));
        this.database = appDatabase;
        entityAdapter = new DatabaseInsertAdapter(appDatabase, this, 20);
        // Built for its constructor's effects only; no field keeps it.
        new DeleteStatement(appDatabase, 14);
    }
}
