package app.data.dao;

import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import app.core.ConverterLazy;
import app.lazy.LazyUtils;
import app.room.AppDatabase;
import data.Initializer;

/**
 * Builds two lazy values and stores both insert and clear statements; the initializer numbers pick
 * the variants built.
 */
public final class SportDao {
    public final ConverterLazy converters;
    public final ConverterLazy helperLazy;
    public final AppDatabase database;
    public final DatabaseInsertAdapter insertAdapter;
    public final DeleteStatement clearStatement;
    
    public SportDao(AppDatabase database) {
        this.converters = LazyUtils.lazy(new Initializer(database, 21));
        this.helperLazy = LazyUtils.lazy(new Initializer(database, 22));
        this.database = database;
        
        this.insertAdapter = new DatabaseInsertAdapter(database, this, 28);
        
        this.clearStatement = new DeleteStatement(database, 25);
    }
}
