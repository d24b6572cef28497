package app.chat.dao;

import androidx.room.RoomDatabase;
import app.model2.ShopCleanup;
import com.garnoro.close.persistence.CloseDatabase;
import com.garnoro.close.persistence.CloseDatabase_Impl;

/**
 * A holder of adapters bound to the single database it was built with; each public method runs one
 * adapter inside its own transaction.
 */
public final class ShopCleanupDao {
  public final CloseDatabase database;
  public final TableDeletionAdapter chatDeletionAdapter;
  public final DeletionAdapter deletionAdapter;
  public final DeletionAdapter linkDeletionAdapter;

  public ShopCleanupDao(CloseDatabase_Impl database) {
    this.database = database;
    chatDeletionAdapter = new TableDeletionAdapter(database, 10);
    deletionAdapter = new DeletionAdapter(database, 1);
    linkDeletionAdapter = new DeletionAdapter(database, 3);
  }

  public final void deleteChatMessageShopProductLinks(ShopCleanup entity) {
    final RoomDatabase db = this.database;
    // Fails fast when called from inside a suspending transaction; the calls below are blocking.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    // Deleting by chatMessageUuid removes every survey row tied to that message, not just a single
    // survey.
    try {
      linkDeletionAdapter.handle(entity);
      // Marking success before endTransaction commits; if the adapter throws, this line is skipped
      // and endTransaction rolls back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  public final void deleteChat(ShopCleanup entity) {
    final RoomDatabase db = this.database;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      chatDeletionAdapter.delete(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
