/*
 * Runs single-entity deletes for chats and for chat-message-to-shop-product links, each wrapped in
 * its own Room transaction. The constructor builds three EntityDeleteUpdateAdapter instances with
 * indexes 10, 1 and 3, which select the chat-by-id, shop_product_property-by-uuid and
 * link-by-both-uuids statements.
 */
package app.chat.dao;

import androidx.room.RoomDatabase;
import app.model2.Chat;
import app.model2.ChatMessageShopProduct;
import com.garnoro.close.persistence.CloseDatabase;
import com.garnoro.close.persistence.CloseDatabase_Impl;

public final class ShopCleanupDao {
  public final CloseDatabase database;
  public final EntityDeleteUpdateAdapter chatDeletionAdapter;
  public final EntityDeleteUpdateAdapter deletionAdapter;
  public final EntityDeleteUpdateAdapter linkDeletionAdapter;

  public ShopCleanupDao(CloseDatabase_Impl database) {
    this.database = database;
    chatDeletionAdapter = new EntityDeleteUpdateAdapter(database, 10);
    deletionAdapter = new EntityDeleteUpdateAdapter(database, 1);
    linkDeletionAdapter = new EntityDeleteUpdateAdapter(database, 3);
  }

  public final void deleteChatMessageShopProductLinks(ChatMessageShopProduct entity) {
    final RoomDatabase db = this.database;
    // This is Room's check that the call is not made from inside a suspending transaction; it runs
    // before a blocking transaction is opened.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      linkDeletionAdapter.handle(entity);
      // Success is marked only after handle returns, so an exception skips it and endTransaction
      // in the finally block rolls the delete back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  public final void deleteChat(Chat entity) {
    final RoomDatabase db = this.database;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      chatDeletionAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
