package app.data.dao;

import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import app.core.ConverterLazy;
import app.lazy.LazyUtils;
import app.room.AppDatabase;
import data.Initializer;

public final class EventDao {
    public final ConverterLazy converters;
    public final AppDatabase database;
    public final DatabaseInsertAdapter insertAdapter;
    public final DeleteStatement deleteStatement;

    /**
     * Converters are created lazily on first use; the numeric arguments select which initializer
     * or adapter variant is built.
     */
    public EventDao(AppDatabase __db) {
        this.converters = LazyUtils.lazy(new Initializer(__db, 14));
        this.database = __db;

        this.insertAdapter = new DatabaseInsertAdapter(__db, this, 22);
        this.deleteStatement = new DeleteStatement(__db, 18);
    }
}
