package app.chat.dao;

import com.garnoro.close.persistence.CloseDatabase;
import com.garnoro.close.persistence.CloseDatabase_Impl;

/**
 * Holds one insert adapter and two shared statements over the same database; the number passed to
 * each selects its statement.
 */
public final class DaoAdapters {
    public final CloseDatabase __db;
    public final BasicInsertAdapter insertionAdapter;
    public final SharedStatement firstStatement;
    public final SharedStatement secondStatement;

    public DaoAdapters(CloseDatabase_Impl db) {
        this.__db = db;
        insertionAdapter = new BasicInsertAdapter(db, 1);
        firstStatement = new SharedStatement(db, 8);
        secondStatement = new SharedStatement(db, 11);
    }
}
