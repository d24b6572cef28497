package app.data.dao;

import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import common.ConverterLazy;
import database.AppDatabase;
import helpers.LazyUtils;
import initializers.Initializer;

public final class SponsorDao {
    public final AppDatabase database;
    public final DatabaseInsertAdapter insertAdapter;
    public final DeleteStatement deleteAdapter;

    public final ConverterLazy lazyDao;

    /**
     * Insert adapter kind 16 and delete kind 7 are fixed here; the converter stays lazy until
     * first read.
     */
    public SponsorDao(final AppDatabase __db) {
        this.lazyDao = LazyUtils.lazy(new Initializer(__db, 3));
        this.database = __db;
        this.insertAdapter = new DatabaseInsertAdapter(__db, this, 16);
        this.deleteAdapter = new DeleteStatement(__db, 7);
    }

}
