package app.data.dao;

import app.chat.dao.MultiEntityInsertionAdapter;
import database.AppDatabase;

public final class StageDao2 {
    public final AppDatabase database;
    public final MultiEntityInsertionAdapter statementHelper;

    /**
     * Holds only the insertion adapter, built with kind 13; there is no delete statement or
     * converter here.
     */
    public StageDao2(final AppDatabase __db) {
        this.database = __db;
        this.statementHelper = new MultiEntityInsertionAdapter(__db, 13);
    }
}
