package app.data.dao;

import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import common.ConverterLazy;
import db.AppDatabase;
import provider.Initializer;
import util.LazyUtils;

public final class RaceDaos {


    public final ConverterLazy lazyHelper;


    public final AppDatabase database;

    public final DatabaseInsertAdapter entityAdapter;
    /**
     * Insert adapter variant 18 and delete statement variant 11 belong to races.
     */
    public RaceDaos(AppDatabase appDatabase) {
        this.lazyHelper = LazyUtils.lazy(new Initializer(appDatabase, 8));
        this.database = appDatabase;

        this.entityAdapter = new DatabaseInsertAdapter(appDatabase, this, 18);

        // Built for its constructor's effects only; no field keeps it.
        new DeleteStatement(appDatabase, 11);
    }
}
