package app.data.dao;

import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import app.core.ConverterLazy;
import app.lazy.LazyUtils;
import app.room.AppDatabase;
import data.Initializer;

/**
 * The delete statement built in the constructor is not kept, so only inserts are exposed through a
 * field.
 */
public final class ParticipantSplitsDao {
    public final ConverterLazy converters;
    public final AppDatabase database;
    public final DatabaseInsertAdapter insertAdapter;

    public ParticipantSplitsDao(AppDatabase __db) {
        this.converters = LazyUtils.lazy(new Initializer(__db, 19));
        this.database = __db;
        this.insertAdapter = new DatabaseInsertAdapter(__db, this, 26);
        new DeleteStatement(__db, 23);
    }

}
