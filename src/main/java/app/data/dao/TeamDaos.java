package app.data.dao;

import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import common.ConverterLazy;
import db.AppDatabase;
import provider.Initializer;
import util.LazyUtils;

public final class TeamDaos {

    public final ConverterLazy lazyDao;

    public final ConverterLazy lazyHelper;

    public final AppDatabase database;

    public final DatabaseInsertAdapter entityAdapter;
    /**
     * Insert adapter variant 17 and delete statement variant 10 select this DAO's queries.
     */
    public TeamDaos(AppDatabase appDatabase) {
        this.lazyDao = LazyUtils.lazy(new Initializer(appDatabase, 6));
        this.lazyHelper = LazyUtils.lazy(new Initializer(appDatabase, 7));
        this.database = appDatabase;
        this.entityAdapter = new DatabaseInsertAdapter(appDatabase, this, 17);
        // Built for its constructor's effects only; no field keeps it.
        new DeleteStatement(appDatabase, 10);
    }
}
