package app.data.dao;

import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import app.core.ConverterLazy;
import app.lazy.LazyUtils;
import app.room.AppDatabase;
import data.Initializer;

/**
 * Keeps converters lazy and an insert adapter; the delete statement built in the constructor is
 * not stored.
 */
public final class StageDao {
    public final ConverterLazy converters;
    public final AppDatabase database;
    public final DatabaseInsertAdapter insertAdapter;

    public StageDao(AppDatabase __db) {
        this.converters = LazyUtils.lazy(new Initializer(__db, 18));
        this.database = __db;

        this.insertAdapter = new DatabaseInsertAdapter(__db, this, 25);
        new DeleteStatement(__db, 22);
    }
}
