package app.data.dao;

import data.gender.GenderParser;
import converters.JsonConverters;
import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import kotlin.Lazy;
import androidx.room.RoomDatabase;
import initializers.Initializer;
import kotlin.LazyKt;

public final class TeamDaos {

    public final Lazy<JsonConverters> lazyDao;

    public final Lazy<GenderParser> lazyHelper;

    public final RoomDatabase database;

    public final DatabaseInsertAdapter entityAdapter;
    /**
     * Insert adapter variant 17 and delete statement variant 10 select this DAO's queries.
     */
    public TeamDaos(RoomDatabase appDatabase) {
        this.lazyDao = LazyKt.lazy(new Initializer(appDatabase, 6));
        this.lazyHelper = LazyKt.lazy(new Initializer(appDatabase, 7));
        this.database = appDatabase;
        this.entityAdapter = new DatabaseInsertAdapter(appDatabase, this, 17);
        // Built for its constructor's effects only; no field keeps it.
        new DeleteStatement(appDatabase, 10);
    }
}
