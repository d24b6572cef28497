/*
 * Reads, inserts, rewrites and deletes EventTypeTranslation rows of the event_type_translation
 * table. The reader walks every row into a presized list, and each write runs one adapter inside
 * its own transaction. The transaction is committed only when the adapter call returns normally,
 * and it is ended in every case. All three write adapters share the CloseDatabase passed to the
 * constructor.
 */
package app.chat.dao;




import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import app.model2.EventTypeTranslation;
import com.garnoro.close.persistence.CloseDatabase;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import java.util.ArrayList;
import java.util.TreeMap;

public final class EventTypeTranslationDao {
    public final CloseDatabase __db;
    public final MultiEntityInsertionAdapter __insertionAdapterOfEventTypeTranslation;
    public final EntityDeleteUpdateAdapter __deleteAdapterOfEventTypeTranslation;
    public final EntityStatementAdapter __preparedStmtOfClearTranslations;

    /**
     * Each adapter is built once over the same database and reused for every call. The numbers
     * select the adapter's own variant and are kept as they stand.
     */
    public EventTypeTranslationDao(CloseDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfEventTypeTranslation = new MultiEntityInsertionAdapter(__db, 9);
        this.__deleteAdapterOfEventTypeTranslation = new EntityDeleteUpdateAdapter(__db, 28);
        this.__preparedStmtOfClearTranslations = new EntityStatementAdapter(__db, 0);
    }

    /**
     * Returns every row with no filter or ordering, and an empty table gives an empty list rather
     * than null. Example: two stored rows give a two-element list in cursor order.
     */
    public final ArrayList<EventTypeTranslation> findAllTranslations() {
        RoomSQLiteQuery _statement;
        String eventType;
        String label;
        String translation;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        _statement = RoomSQLiteQuery.acquire("SELECT * FROM event_type_translation", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int eventTypeColumn = CursorUtil.getColumnIndex(cursor, "eventType");
            int labelColumn = CursorUtil.getColumnIndex(cursor, "label");
            int translationColumn = CursorUtil.getColumnIndex(cursor, "translation");
            int idColumn = CursorUtil.getColumnIndex(cursor, "id");
            // The list is sized by the cursor's row count, so adding all rows never needs a
            // regrow.
            ArrayList<EventTypeTranslation> translations = new ArrayList<>(cursor.getCount());
            // moveToNext starts before the first row, so every row, the first included, is visited
            // exactly once.
            while (cursor.moveToNext()) {
                if (cursor.isNull(eventTypeColumn)) {
                    eventType = null;
                } else {
                    eventType = cursor.getString(eventTypeColumn);
                }
                if (cursor.isNull(labelColumn)) {
                    label = null;
                } else {
                    label = cursor.getString(labelColumn);
                }
                if (cursor.isNull(translationColumn)) {
                    translation = null;
                } else {
                    translation = cursor.getString(translationColumn);
                }
                // The constructor takes only the three text columns.
                EventTypeTranslation eventTypeTranslation = new EventTypeTranslation(eventType, label, translation);
                // The database id is set afterwards, so the returned objects carry the row id
                // needed by the update and delete paths.
                eventTypeTranslation.setTranslationId(cursor.getLong(idColumn));
                translations.add(eventTypeTranslation);
            }
            return translations;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    /**
     * Stores one translation in its own transaction. If the adapter throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the write back.
     */
    public final void insert(EventTypeTranslation eventTypeTranslation) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfEventTypeTranslation.insert(eventTypeTranslation);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Writes the translation over the row with its id (the update statement, kind 0).
     */
    public final void update(EventTypeTranslation eventTypeTranslation) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter named for clearing translations, built with kind 0, receives the single
            // translation here.
            this.__preparedStmtOfClearTranslations.handle(eventTypeTranslation);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Passes the translation to the delete adapter inside its own transaction. Nothing is
     * committed if the adapter throws.
     */
    public final void delete(EventTypeTranslation eventTypeTranslation) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deleteAdapterOfEventTypeTranslation.handle(eventTypeTranslation);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
