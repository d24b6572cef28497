/*
 * Deletes or rewrites one image_meta row matched by imageKey, choosing the statement from
 * statementIndex in both createQuery and bind so that the SQL and the bound values stay paired.
 */
package app.chat.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model2.ImageMeta;
import com.garnoro.close.persistence.CloseDatabase_Impl;

/**
 * Handles image_meta deletes and updates. imageKey goes through ChatConverters.keyToString at every
 * use, so a key the converter maps to null binds NULL and matches no row.
 */
public final class ImageMetaDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  /**
   * 0 selects the delete, and every other value, negatives included, selects the full-row update.
   */
  public final int statementIndex;
  public final ImageMetaDao owner;

  public ImageMetaDeleteUpdateAdapter(final ImageMetaDao owner,
      final CloseDatabase_Impl database, final int statementIndex) {
    super(database);
    this.statementIndex = statementIndex;
    this.owner = owner;
  }

  @Override
  public final String createQuery() {
    switch (statementIndex) {
      case 0: return "DELETE FROM `image_meta` WHERE `imageKey` = ?";
      default: return "UPDATE OR ABORT `image_meta` SET `imageKey` = ?,`width` = ?,`height` = ?,`format` = ?,`imagePath` = ?,`updatedAt` = ? WHERE `imageKey` = ?";
    }
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, final Object entity) {
    switch (statementIndex) {
      case 0: {
        final ImageMeta castedEntity = (ImageMeta)entity;
        final String _tmp = ChatConverters.keyToString(castedEntity.imageKey);
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        break;
      }
      // Binds seven values: the six SET columns in SQL order, then the key again at position 7 for
      // the WHERE clause.
      default: {
        final ImageMeta castedEntity = (ImageMeta)entity;
        final String _tmp = ChatConverters.keyToString(castedEntity.imageKey);
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        // width and height are bound as plain numbers without a null check.
        statement.bindLong(2, castedEntity.width);
        statement.bindLong(3, castedEntity.height);
        final String _tmpFormat = castedEntity.format;
        if (_tmpFormat == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpFormat);
        }
        final String _tmpImagePath = castedEntity.imagePath;
        if (_tmpImagePath == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpImagePath);
        }
        // updatedAt passes through ChatConverters.dateToLong and binds NULL when that returns
        // null.
        final Long _tmp_1 = ChatConverters.dateToLong(castedEntity.updatedAt);
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        // Converts the same imageKey again for the WHERE placeholder, so the row is located by the
        // key it is being rewritten with.
        final String _tmp_2 = ChatConverters.keyToString(castedEntity.imageKey);
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        break;
      }
    }
  }
}
