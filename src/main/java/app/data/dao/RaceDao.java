package app.data.dao;

import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import app.core.ConverterLazy;
import app.lazy.LazyUtils;
import app.room.AppDatabase;
import data.Initializer;

/**
 * The delete statement built here is not kept in a field, so this DAO holds only converters and
 * the insert adapter.
 */
public final class RaceDao {
    public final ConverterLazy converters;
    public final AppDatabase database;
    public final DatabaseInsertAdapter insertAdapter;

    public RaceDao(AppDatabase __db) {
        this.converters = LazyUtils.lazy(new Initializer(__db, 17));
        this.database = __db;
        this.insertAdapter = new DatabaseInsertAdapter(__db, this, 24);
        new DeleteStatement(__db, 21);
    }
}
