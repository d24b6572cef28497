/*
 * Wires one Room database to an insert adapter that receives this DAO and to a JsonConverters
 * instance that is built only on first access. Construction therefore does no converter work. The
 * constructor also creates a delete statement, which it does not store.
 */
package app.data.dao;

import converters.JsonConverters;
import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import kotlin.Lazy;
import androidx.room.RoomDatabase;
import kotlin.LazyKt;
import initializers.Initializer;

public final class ArticleDao {
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;

    public final Lazy<JsonConverters> lazyDao;

    public ArticleDao(final RoomDatabase __db) {
        this.lazyDao = LazyKt.lazy(new Initializer(__db, 2));
        this.database = __db;
        this.insertAdapter = new DatabaseInsertAdapter(__db, this, 15);
        new DeleteStatement(__db, 6);
    }

}
