package app.data.dao;

import app.chat.dao.MultiEntityInsertionAdapter;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import nu.veldezo.event_core.data.model.Shortcut;

public final class StageDao2 {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter statementHelper;

    /**
     * Holds only the insertion adapter, built with kind 13; there is no delete statement or
     * converter here.
     */
    public StageDao2(final RoomDatabase __db) {
        this.database = __db;
        this.statementHelper = new MultiEntityInsertionAdapter(__db, 13);
    }

    /** The stored shortcut with this id, null when none; updated on every write to the table. */
    public final LiveData<Shortcut> getShortcut(final long id) {
        return ShortcutDaoQueriesKt.observeShortcut(this, id);
    }
}
