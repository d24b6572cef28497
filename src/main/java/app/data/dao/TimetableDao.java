package app.data.dao;

import common.ConverterLazy;
import database.AppDatabase;
import helpers.LazyUtils;
import initializers.Initializer;

public final class TimetableDao {
    public final AppDatabase database;
    public final CacheInsertAdapter columnAdapter;
    public final TableDeleteStatement deleteStatement;

    public final ConverterLazy lazyDao;

    /**
     * The delete statement kind 3 removes every timeline row, with no argument to bind.
     */
    public TimetableDao(final AppDatabase __db) {
        this.lazyDao = LazyUtils.lazy(new Initializer(__db, 27));
        this.database = __db;
        this.columnAdapter = new CacheInsertAdapter(__db, this, 4);
        this.deleteStatement = new TableDeleteStatement(__db, 3);
    }

}
