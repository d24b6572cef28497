package app.data.dao;

import app.chat.dao.DeleteStatement;
import common.ConverterLazy;
import database.AppDatabase;
import helpers.LazyUtils;
import initializers.Initializer;

public final class TimingPointDao {
    public final AppDatabase database;
    public final CacheInsertAdapter columnAdapter;
    public final DeleteStatement deleteAdapter;
    public final ConverterLazy lazyDao;

    /**
     * Builds the insert adapter with kind 1 and a delete statement with kind 29; the converter
     * stays lazy until first read.
     */
    public TimingPointDao(final AppDatabase __db) {
        this.lazyDao = LazyUtils.lazy(new Initializer(__db, 25));
        this.database = __db;
        this.columnAdapter = new CacheInsertAdapter(__db, this, 1);
        this.deleteAdapter = new DeleteStatement(__db, 29);
    }

}
