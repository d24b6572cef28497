/*
 * Reads and writes rows of the invitation table. getInvitations maps every row on the calling
 * thread. insert, update and delete each pass one Invitation to an adapter built in the
 * constructor and wrap that single write in its own transaction, so a failure rolls it back.
 */
package app.chat.dao;

import android.database.Cursor;

import app.model2.Invitation;
import com.garnoro.close.persistence.CloseDatabase;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

public final class DaoAdapters {
    public final CloseDatabase __db;
    public final MultiEntityInsertionAdapter insertionAdapter;
    public final EntityDeleteUpdateAdapter firstStatement;
    public final EntityDeleteUpdateAdapter secondStatement;

    /**
     * firstStatement serves delete and secondStatement serves update.
     */
    public DaoAdapters(CloseDatabase_Impl db) {
        this.__db = db;
        insertionAdapter = new MultiEntityInsertionAdapter(db, 1);
        firstStatement = new EntityDeleteUpdateAdapter(db, 8);
        secondStatement = new EntityDeleteUpdateAdapter(db, 11);
    }

    /**
     * Every stored invitation (table invitation).
     */
    public final List<Invitation> getInvitations() {
        __db.assertNotSuspendingTransaction();
        Cursor cursor = __db.query("SELECT * FROM invitation", null);
        try {
            // Column positions are looked up once by name; a missing column throws
            // IllegalArgumentException.
            int id = cursor.getColumnIndexOrThrow("id");
            int chatId = cursor.getColumnIndexOrThrow("chatId");
            int showId = cursor.getColumnIndexOrThrow("showId");
            int invitedByUserId = cursor.getColumnIndexOrThrow("invitedByUserId");
            int collectionUuid = cursor.getColumnIndexOrThrow("purchasedItemCollectionUuid");
            // Sized to the row count; an empty table gives an empty list.
            ArrayList<Invitation> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new Invitation(cursor.getLong(id), cursor.getLong(chatId), cursor.getLong(showId),
                        cursor.getLong(invitedByUserId), cursor.getString(collectionUuid)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    public final void insert(Invitation invitation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            insertionAdapter.insert(invitation);
            // Reached only when insert did not throw, so a failed insert leaves no row behind.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public final void update(Invitation invitation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            secondStatement.handle(invitation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public final void delete(Invitation invitation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            firstStatement.handle(invitation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
