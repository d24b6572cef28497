/*
 * Stores and looks up image metadata rows keyed by an ImageKey, which ChatConverters turns into
 * its text form before binding. findImageMeta and findImageMetaBatch run at once and map width,
 * height, format, path and update time; the time is stored as a number and turned back into a
 * Date. insert, update and delete each wrap one adapter call in a transaction. Every method
 * asserts that it is not on the main thread.
 */
package app.chat.dao;




import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import app.model2.ImageKey;
import android.database.Cursor;

import com.garnoro.close.persistence.CloseDatabase;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import app.model2.ImageMeta;

import java.util.Date;
import java.util.List;
import java.util.ArrayList;
import java.util.TreeMap;
import androidx.room.util.DBUtil;

public final class ImageMetaDao {
    public final ChatConverters converters = new ChatConverters(24);
    public final CloseDatabase __db;
    public final DatabaseInsertAdapter insertAdapter;
    public final ImageMetaDeleteUpdateAdapter writeAdapter;
    public final ImageMetaDeleteUpdateAdapter secondWriteAdapter;

    /**
     * writeAdapter (kind 0) serves delete and secondWriteAdapter (kind 1) serves update.
     */
    public ImageMetaDao(CloseDatabase_Impl db) {
        this.__db = db;
        insertAdapter = new DatabaseInsertAdapter(this, db, 0);
        writeAdapter = new ImageMetaDeleteUpdateAdapter(this, db, 0);
        secondWriteAdapter = new ImageMetaDeleteUpdateAdapter(this, db, 1);
    }

    public final ImageMeta findImageMeta(ImageKey imageKey) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM image_meta where imageKey = ?", 1);
        // A key that converts to null is bound as NULL. Since imageKey = NULL is never true in
        // SQL, such a key finds no row and the method returns null.
        String key = ChatConverters.imageKeyToString(imageKey);
        if (key == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }
        RoomDatabase db = this.__db;
        db.assertNotMainThread();
        Cursor cursor = DBUtil.query(db, query, false, null);
        ImageMeta imageMeta;
        try {
            int imageKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageKey");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
            int imagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagePath");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            imageMeta = null;
            // Only the first row is mapped; an unknown key gives null.
            if (cursor.moveToFirst()) {
                ImageKey storedKey = ChatConverters.stringToImageKey(cursor.isNull(imageKeyIndex) ? null : cursor.getString(imageKeyIndex));
                long width = cursor.getLong(widthIndex);
                long height = cursor.getLong(heightIndex);
                String format = cursor.isNull(formatIndex) ? null : cursor.getString(formatIndex);
                String imagePath = cursor.isNull(imagePathIndex) ? null : cursor.getString(imagePathIndex);
                // updatedAt is read as a Long only when the column is non-null, so the converter
                // receives null for a missing time instead of 0.
                Date updatedAt = ChatConverters.fromTimestamp(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex)));
                imageMeta = new ImageMeta(storedKey, width, height, format, imagePath, updatedAt);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return imageMeta;
    }

    /**
     * Writes through insertAdapter inside its own transaction, so a failed write is rolled back.
     */
    public final void insertImageMeta(ImageMeta imageMeta) {
        RoomDatabase db = this.__db;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            insertAdapter.insert(imageMeta);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Stores the metadata of an image not yet known (the same write as insertImageMeta).
     */
    public final void insert(ImageMeta imageMeta) {
        insertImageMeta(imageMeta);
    }

    /**
     * Rewrites the stored row of the image's key through the update adapter, in its own transaction.
     */
    public final void update(ImageMeta imageMeta) {
        RoomDatabase db = this.__db;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            secondWriteAdapter.handle(imageMeta);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes the stored row of the image's key through the delete adapter, in its own transaction.
     */
    public final void delete(ImageMeta imageMeta) {
        RoomDatabase db = this.__db;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            writeAdapter.handle(imageMeta);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The stored metadata of the given keys (at most one row per key; keys without a row give
     * none). The keys are bound as parameters, so a batch must stay under SQLite's limit of 999.
     */
    public final List<ImageMeta> findImageMetaBatch(List<ImageKey> imageKeys) {
        StringBuilder sql = new StringBuilder("SELECT * FROM image_meta WHERE imageKey IN (");
        for (int i = 0; i < imageKeys.size(); i++) {
            // Builds one placeholder per key, so for three keys the SQL ends in IN (?,?,?).
            sql.append(i == 0 ? "?" : ",?");
        }
        sql.append(")");
        // The argument count passed to acquire matches the number of placeholders, so binding runs
        // from index 1 up to the list size.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), imageKeys.size());
        for (int i = 0; i < imageKeys.size(); i++) {
            String key = ChatConverters.imageKeyToString(imageKeys.get(i));
            if (key == null) {
                // SQL parameters count from 1, hence i + 1; a key that converts to null matches no
                // row.
                query.bindNull(i + 1);
            } else {
                query.bindString(i + 1, key);
            }
        }
        RoomDatabase db = this.__db;
        db.assertNotMainThread();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int imageKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageKey");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
            int imagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagePath");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            // Rows come back in the order SQLite returns them, which need not follow the order of
            // imageKeys.
            List<ImageMeta> metas = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ImageKey storedKey = ChatConverters.stringToImageKey(cursor.isNull(imageKeyIndex) ? null : cursor.getString(imageKeyIndex));
                long width = cursor.getLong(widthIndex);
                long height = cursor.getLong(heightIndex);
                String format = cursor.isNull(formatIndex) ? null : cursor.getString(formatIndex);
                String imagePath = cursor.isNull(imagePathIndex) ? null : cursor.getString(imagePathIndex);
                Date updatedAt = ChatConverters.fromTimestamp(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex)));
                metas.add(new ImageMeta(storedKey, width, height, format, imagePath, updatedAt));
            }
            return metas;
        } finally {
            cursor.close();
            // The query is released together with the cursor, unlike the callables that keep their
            // query for later runs.
            query.release();
        }
    }
}
