/*
 * Loads the link rows between chat messages and purchased-item collections, together with the
 * collections each link points to, as a Room callable. The cursor is read twice. The first pass
 * gathers the distinct collection uuids into an ArrayMap of empty lists, which is passed to the
 * dao's loadCollectionsInto. The second pass builds one ChatMessagePurchasedItemCollectionFull per
 * row, holding the list stored under its uuid. kind 0 returns only the first row's result or null,
 * and any other kind returns a list for all rows; both run inside one transaction and keep the
 * query for reuse until finalize.
 */
package app.chat.dao;



import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import app.model2.ChatMessagePurchasedItemCollection;
import app.chat3.ChatMessagePurchasedItemCollectionFull;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;

public final class ChatMessageGroupQuery implements Callable {
    /**
     * 0 gives a single result; any other value gives a list.
     */
    public final int kind;
    public final PurchasedItemCollectionDao dao;
    public final RoomSQLiteQuery query;

    public ChatMessageGroupQuery(PurchasedItemCollectionDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    // Single row
                    PurchasedItemCollectionDao dao = this.dao;
                    RoomDatabase db = dao.__db;
                    // The link query and the related load inside loadCollectionsInto run in one
                    // transaction, so both read the same state of the database.
                    db.beginTransaction();
                    Object result;
                    try {
                        Cursor cursor = DBUtil.query(db, query, true, null);
                        try {
                            int chatMessageUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatMessageUuid");
                            int collectionUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchasedItemCollectionUuid");
                            // Keys are collection uuids; each value starts empty and is shared by
                            // every row with that uuid.
                            ArrayMap collectionsByUuid = new ArrayMap(0);
                            while (cursor.moveToNext()) {
                                String key = cursor.isNull(collectionUuidIndex) ? null : cursor.getString(collectionUuidIndex);
                                // Null uuids are skipped and repeated ones are added once, so rows
                                // linking uuids a, b, a give a map with two keys.
                                if (key != null && !collectionsByUuid.containsKey(key)) {
                                    collectionsByUuid.put(key, new ArrayList<>());
                                }
                            }
                            cursor.moveToPosition(-1);
                            dao.loadCollectionsInto(collectionsByUuid);
                            result = null;
                            // Keys were gathered from every row, but only the first row is mapped;
                            // with no rows the result is null.
                            if (cursor.moveToFirst()) {
                                String chatMessageUuid = cursor.isNull(chatMessageUuidIndex) ? null : cursor.getString(chatMessageUuidIndex);
                                String collectionUuid = cursor.isNull(collectionUuidIndex) ? null : cursor.getString(collectionUuidIndex);
                                ChatMessagePurchasedItemCollection chatMessageCollection = new ChatMessagePurchasedItemCollection(chatMessageUuid, collectionUuid);
                                String key = cursor.isNull(collectionUuidIndex) ? null : cursor.getString(collectionUuidIndex);
                                // A row with a null uuid gets a new empty list of its own instead
                                // of a map entry.
                                ArrayList collections = key != null ? (ArrayList) collectionsByUuid.get(key) : new ArrayList<>();
                                ChatMessagePurchasedItemCollectionFull full = new ChatMessagePurchasedItemCollectionFull();
                                full.chatMessagePurchasedItemCollection = chatMessageCollection;
                                full.purchasedItemCollectionFullList = collections;
                                result = full;
                            }
                            // Marked successful only after mapping has finished; an exception
                            // before this point makes endTransaction roll back.
                            db.setTransactionSuccessful();
                        } finally {
                            cursor.close();
                        }
                    } finally {
                        db.endTransaction();
                    }
                    return result;
                }
            default:
                {
                    // All rows
                    PurchasedItemCollectionDao dao = this.dao;
                    RoomDatabase db = dao.__db;
                    db.beginTransaction();
                    ArrayList list;
                    try {
                        Cursor cursor = DBUtil.query(db, query, true, null);
                        try {
                            int chatMessageUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatMessageUuid");
                            int collectionUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchasedItemCollectionUuid");
                            ArrayMap collectionsByUuid = new ArrayMap(0);
                            while (cursor.moveToNext()) {
                                String key = cursor.isNull(collectionUuidIndex) ? null : cursor.getString(collectionUuidIndex);
                                if (key != null && !collectionsByUuid.containsKey(key)) {
                                    collectionsByUuid.put(key, new ArrayList<>());
                                }
                            }
                            // Rewinds to before the first row so the second pass starts from the
                            // beginning; without it the moveToNext loop below would find no rows.
                            cursor.moveToPosition(-1);
                            dao.loadCollectionsInto(collectionsByUuid);
                            // Sized from the row count, since one result is added per row,
                            // including rows with a null uuid.
                            list = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                String chatMessageUuid = cursor.isNull(chatMessageUuidIndex) ? null : cursor.getString(chatMessageUuidIndex);
                                String collectionUuid = cursor.isNull(collectionUuidIndex) ? null : cursor.getString(collectionUuidIndex);
                                ChatMessagePurchasedItemCollection chatMessageCollection = new ChatMessagePurchasedItemCollection(chatMessageUuid, collectionUuid);
                                String key;
                                if (cursor.isNull(collectionUuidIndex)) {
                                    key = null;
                                } else {
                                    key = cursor.getString(collectionUuidIndex);
                                }
                                // Rows with the same uuid receive the same list object from the
                                // map.
                                ArrayList collections = key != null ? (ArrayList) collectionsByUuid.get(key) : new ArrayList<>();
                                ChatMessagePurchasedItemCollectionFull full = new ChatMessagePurchasedItemCollectionFull();
                                full.chatMessagePurchasedItemCollection = chatMessageCollection;
                                full.purchasedItemCollectionFullList = collections;
                                list.add(full);
                            }
                            db.setTransactionSuccessful();
                        } finally {
                            cursor.close();
                        }
                    } finally {
                        db.endTransaction();
                    }
                    return list;
                }
        }
    }

    @Override
    public final void finalize() {
        // Releases the held query back to Room's pool, whatever the kind.
        switch (kind) {
            case 0:
                query.release();
                return;
            default:
                query.release();
                return;
        }
    }
}
