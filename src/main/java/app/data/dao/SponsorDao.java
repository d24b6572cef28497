package app.data.dao;

import converters.JsonConverters;
import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import kotlin.Lazy;
import androidx.room.RoomDatabase;
import kotlin.LazyKt;
import initializers.Initializer;

public final class SponsorDao {
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;
    public final DeleteStatement deleteAdapter;

    public final Lazy<JsonConverters> lazyDao;

    /**
     * Insert adapter kind 16 and delete kind 7 are fixed here; the converter stays lazy until
     * first read.
     */
    public SponsorDao(final RoomDatabase __db) {
        this.lazyDao = LazyKt.lazy(new Initializer(__db, 3));
        this.database = __db;
        this.insertAdapter = new DatabaseInsertAdapter(__db, this, 16);
        this.deleteAdapter = new DeleteStatement(__db, 7);
    }

}
