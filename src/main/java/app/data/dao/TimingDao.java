package app.data.dao;

import app.chat.dao.DeleteStatement;
import common.ConverterLazy;
import database.AppDatabase;
import helpers.LazyUtils;
import initializers.Initializer;

public final class TimingDao {
    public final AppDatabase database;
    public final CacheInsertAdapter columnAdapter;

    public final ConverterLazy lazyDao;

    /**
     * The two DeleteStatement instances are created but not kept in fields.
     */
    public TimingDao(final AppDatabase __db) {
        // The converter is created only on first use of lazyDao.
        this.lazyDao =  LazyUtils.lazy(new Initializer(__db, 24));
        this.database = __db;
        this.columnAdapter = new CacheInsertAdapter(__db, this, 0);
        new DeleteStatement(__db, 27);
        new DeleteStatement(__db, 28);
    }

}
