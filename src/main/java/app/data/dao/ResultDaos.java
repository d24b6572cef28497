package app.data.dao;

import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import common.ConverterLazy;
import db.AppDatabase;
import provider.Initializer;
import util.LazyUtils;

public final class ResultDaos {

    public final ConverterLazy lazyHelper;

    public final AppDatabase database;

    public final DatabaseInsertAdapter entityAdapter;

    /**
     * Insert adapter variant 20 and delete statement variant 14 select the result queries.
     */
    public ResultDaos(AppDatabase appDatabase) {
        this.lazyHelper = LazyUtils.lazy(new Initializer(appDatabase, 11));
        this.database = appDatabase;
        entityAdapter = new DatabaseInsertAdapter(appDatabase, this, 20);
        // Built for its constructor's effects only; no field keeps it.
        new DeleteStatement(appDatabase, 14);
    }
}
