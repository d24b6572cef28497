package app.data.dao;

import app.chat.dao.DatabaseInsertAdapter;
import app.chat.dao.DeleteStatement;
import common.ConverterLazy;
import database.AppDatabase;
import helpers.LazyUtils;
import initializers.Initializer;

public final class ArticleDao {
    public final AppDatabase database;
    public final DatabaseInsertAdapter insertAdapter;

    public final ConverterLazy lazyDao;

    public ArticleDao(final AppDatabase __db) {
        // Converter is built lazily; the DeleteStatement below is created but not stored in a
        // field.
        this.lazyDao = LazyUtils.lazy(new Initializer(__db, 2));
        this.database = __db;
        this.insertAdapter = new DatabaseInsertAdapter(__db, this, 15);
        new DeleteStatement(__db, 6);
    }

}
