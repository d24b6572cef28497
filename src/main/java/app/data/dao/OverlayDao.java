package app.data.dao;

import common.ConverterLazy;
import database.AppDatabase;
import helpers.LazyUtils;
import initializers.Initializer;

public final class OverlayDao {
    public final AppDatabase database;
    public final CacheInsertAdapter columnAdapter;
    public final TableDeleteStatement deleteStatement;

    public final ConverterLazy lazyDao;

    /**
     * The delete statement kind 2 clears the whole sponsor_category table, not one row.
     */
    public OverlayDao(final AppDatabase __db) {
        this.lazyDao = LazyUtils.lazy(new Initializer(__db, 26));
        this.database = __db;
        this.columnAdapter = new CacheInsertAdapter(__db, this, 3);
        this.deleteStatement = new TableDeleteStatement(__db, 2);
    }

}
