/*
 * Supplies the DELETE or UPDATE statement for public_image rows and binds a PublicImage's fields
 * into it. Kind 0 selects delete-by-key and any other kind the full-row update. Room's
 * EntityDeletionOrUpdateAdapter asks for createQuery once, then calls bind for each entity it
 * handles. The owning PublicImageDao is kept so that each bind can reach that DAO's converters.
 */
package app.chat.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import app.model2.PublicImage;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garnoro.close.persistence.CloseDatabase_Impl;

public final class PublicImageWriter extends EntityDeletionOrUpdateAdapter {
    public final int kind;
    public final PublicImageDao owner;

    public PublicImageWriter(PublicImageDao pImagDao, CloseDatabase_Impl db,int kind) {
        super(db);
        this.kind = kind;
        this.owner = pImagDao;
    }

    @Override
    public final String createQuery() {
        // Kind 0 is DELETE and every other kind is UPDATE OR ABORT, which in SQLite aborts the
        // statement on a constraint violation.
        switch (this.kind) {
            case 0:
                return "DELETE FROM `public_image` WHERE `imageKey` = ?";
            default:
                return "UPDATE OR ABORT `public_image` SET `imageKey` = ?,`url` = ?,`width` = ?,`height` = ?,`format` = ? WHERE `imageKey` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // i tracks the next 1-based placeholder index for the update branch. The delete branch
        // uses only index 1.
        int i = 1;
        switch (this.kind) {
            case 0: {
                // The delete binds one argument, the converted key, and binds NULL when the key
                // converts to null.
                PublicImage publicImage = (PublicImage) obj;
                ChatConverters converters = this.owner.converters;
                String keyString = ChatConverters.toKeyString(publicImage.imageKey);
                if (keyString == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, keyString);
                    return;
                }
            }
            default: {
                PublicImage image = (PublicImage) obj;
                ChatConverters converters = this.owner.converters;
                String keyString = ChatConverters.toKeyString(image.imageKey);
                if (keyString == null) {
                    statement.bindNull(i);
                } else {
                    statement.bindString(i, keyString);
                }
                // Placeholder 2 is url, after the key at 1.
                i = 2;
                String url = image.url;
                if (url == null) {
                    statement.bindNull(i);
                } else {
                    statement.bindString(i, url);
                }
                // index is 3, so width goes to 3, height to 4, format to 5 and the WHERE key to 6,
                // matching the six placeholders in the UPDATE text.
                int index = i + 1;
                long width = image.width;
                statement.bindLong(index, width);
                long height = image.height;
                statement.bindLong(index + 1, height);
                String format = image.format;
                if (format == null) {
                    statement.bindNull(index + 2);
                } else {
                    statement.bindString(index + 2, format);
                }
                // The key is converted a second time for the WHERE clause. The row is therefore
                // matched by the same key written into it, and imageKey is in effect left
                // unchanged.
                String whereKey = ChatConverters.toKeyString(image.imageKey);
                if (whereKey == null) {
                    statement.bindNull(index + 3);
                    return;
                } else {
                    statement.bindString(index + 3, whereKey);
                    return;
                }
            }
        }
    }
}
