package app.data.dao;

import common.ConverterLazy;
import database.AppDatabase;
import helpers.LazyUtils;
import initializers.Initializer;

public final class CacheDao {
    public final AppDatabase database;
    public final CacheInsertAdapter columnAdapter;

    public final ConverterLazy lazyDao;

    /**
     * The TableDeleteStatement with kind 4, which needs a raceId, is created but not stored in a
     * field.
     */
    public CacheDao(final AppDatabase __db) {
        this.lazyDao = LazyUtils.lazy(new Initializer(__db, 28));
        this.database = __db;
        this.columnAdapter = new CacheInsertAdapter(__db, this, 5);
        new TableDeleteStatement(__db, 4);
    }

}
