package app.data.dao;

import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import app.core.ConverterLazy;
import app.lazy.LazyUtils;
import app.room.AppDatabase;
import data.Initializer;

/**
 * Holds lazy converters, an insert adapter and a kept delete statement used to clear cached POIs.
 */
public final class PoiCacheDao {
    public final ConverterLazy converters;
    public final AppDatabase database;
    public final DatabaseInsertAdapter insertAdapter;
    public final DeleteStatement clearStatement;

    public PoiCacheDao(AppDatabase __db) {
        this.converters = LazyUtils.lazy(new Initializer(__db, 20));
        this.database = __db;
        this.insertAdapter = new DatabaseInsertAdapter(__db, this, 27);
        this.clearStatement = new DeleteStatement(__db, 24);
    }
}
