package app.chat.dao;





import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import app.model2.ImageKey;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import app.model2.PublicImage;
import com.garnoro.close.persistence.CloseDatabase;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import java.util.TreeMap;

public final class PublicImageDao {
    public final CloseDatabase database;
    public final PublicImageWriter deleteAdapter;
    /**
     * The number passed to ChatConverters is kept as it stands.
     */
    public final ChatConverters converters = new ChatConverters(24);
    public final DatabaseInsertAdapter insertionAdapter;
    public final PublicImageWriter updateAdapter;

    public PublicImageDao(CloseDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new DatabaseInsertAdapter(this, database, 11);
        // kind 0 is the delete writer and kind 1 is the update writer; see
        // PublicImageWriter.createQuery.
        this.deleteAdapter = new PublicImageWriter(this, database, 0);
        this.updateAdapter = new PublicImageWriter(this, database, 1);
    }

    public final PublicImage findByImageKey(ImageKey key) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM public_image where imageKey = ?", 1);
        String keyString = ChatConverters.toKeyString(key);
        // A null key binds NULL, which matches no row, so the result is null.
        if (keyString == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, keyString);
        }
        RoomDatabase db = this.database;
        // A blocking read, so it must not run inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            int imageKeyColumn = CursorUtil.getColumnIndex(cursor, "imageKey");
            int urlColumn = CursorUtil.getColumnIndex(cursor, "url");
            int widthColumn = CursorUtil.getColumnIndex(cursor, "width");
            int heightColumn = CursorUtil.getColumnIndex(cursor, "height");
            int formatColumn = CursorUtil.getColumnIndex(cursor, "format");
            PublicImage publicImage = null;
            if (cursor.moveToFirst()) {
                // The stored string is turned back into an ImageKey, the reverse of toKeyString.
                ImageKey imageKey = ChatConverters.fromKeyString(cursor.isNull(imageKeyColumn) ? null : cursor.getString(imageKeyColumn));
                String url = cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn);
                // Width and height are read as plain longs, so a NULL value becomes 0.
                long width = cursor.getLong(widthColumn);
                long height = cursor.getLong(heightColumn);
                String format = cursor.isNull(formatColumn) ? null : cursor.getString(formatColumn);
                PublicImage loaded = new PublicImage(imageKey, url, width, height, format);
                publicImage = loaded;
            }
            // null when no row has the key.
            return publicImage;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    // Runs the delete statement for the given image inside a transaction.
    public final void insert(PublicImage publicImage) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // setTransactionSuccessful is only reached if the insert does not throw.
            this.insertionAdapter.insert(publicImage);
            db.setTransactionSuccessful();
        } finally {
            // Ending without a successful mark rolls the write back.
            db.endTransaction();
        }
    }
}
