/*
 * Wires a Room database to lazily created JsonConverters and GenderParser helpers, an insert
 * adapter and a clear statement. Both helpers are built by Initializer on the first getValue, so
 * constructing the DAO creates neither of them.
 */
package app.data.dao;

import data.gender.GenderParser;
import converters.JsonConverters;
import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.room.RoomDatabase;
import initializers.Initializer;

public final class SportDao {
    public final Lazy<JsonConverters> converters;
    public final Lazy<GenderParser> helperLazy;
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;
    public final DeleteStatement clearStatement;
    
    public SportDao(RoomDatabase database) {
        this.converters = LazyKt.lazy(new Initializer(database, 21));
        this.helperLazy = LazyKt.lazy(new Initializer(database, 22));
        this.database = database;
        
        this.insertAdapter = new DatabaseInsertAdapter(database, this, 28);
        
        this.clearStatement = new DeleteStatement(database, 25);
    }
}
