package app.chat.dao;

import android.database.Cursor;

import app.converters.DateConverter;
import app.cursor.CursorUtil;
import app.db.AppDatabase;
import app.db.SqlQuery;
import app.db.SqlQueryFactory;
import app.image.ImageKey;
import app.model2.PublicImage;
import com.garnoro.close.persistence.CloseDatabase;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import java.util.TreeMap;
import androidx.room.util.DBUtil;

public final class PublicImageDao {
    public final CloseDatabase database;
    public final PublicImageWriter deleteAdapter;
    /**
     * The number passed to DateConverter is kept as it stands.
     */
    public final DateConverter converters = new DateConverter(24);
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
        TreeMap queryPool = SqlQuery.queryPool;
        SqlQuery statement = SqlQueryFactory.acquire(1, "SELECT * FROM public_image where imageKey = ?");
        String keyString = DateConverter.toKeyString(key);
        // A null key binds NULL, which matches no row, so the result is null.
        if (keyString == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, keyString);
        }
        AppDatabase db = this.database;
        // A blocking read, so it must not run inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            int imageKeyColumn = CursorUtil.columnIndexOf(cursor, "imageKey");
            int urlColumn = CursorUtil.columnIndexOf(cursor, "url");
            int widthColumn = CursorUtil.columnIndexOf(cursor, "width");
            int heightColumn = CursorUtil.columnIndexOf(cursor, "height");
            int formatColumn = CursorUtil.columnIndexOf(cursor, "format");
            PublicImage publicImage = null;
            if (cursor.moveToFirst()) {
                // The stored string is turned back into an ImageKey, the reverse of toKeyString.
                ImageKey imageKey = DateConverter.fromKeyString(cursor.isNull(imageKeyColumn) ? null : cursor.getString(imageKeyColumn));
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
        AppDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // This calls the delete writer, so despite the method name it removes the row matching
            // the key; setTransactionSuccessful is only reached if the write does not throw.
            this.deleteAdapter.writeEntity(publicImage);
            db.setTransactionSuccessful();
        } finally {
            // Ending without a successful mark rolls the write back.
            db.endTransaction();
        }
    }
}
