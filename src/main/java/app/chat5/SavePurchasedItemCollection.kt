package app.chat5

import app.chat3.PurchasedItemCollectionFull

/**
 * Stores a purchased item collection fetched for chat message [chatMessageUuid]: a new collection
 * is inserted; a changed one replaces the stored copy, whose cached item images are dropped first;
 * an unchanged one is left as it is. The message is then linked to the collection unless the link
 * exists (as SyncCollectionCoroutine does), and the images the items are missing are fetched.
 */
fun savePurchasedItemCollection(service: PurchasedItemImageSync, collection: PurchasedItemCollectionFull, chatMessageUuid: String) {
    val dao = service.purchasedItemCollectionDao
    val storedCollection = dao.findCollection(collection.purchasedItemCollection.uuid)
    if (storedCollection == null) {
        dao.insertCollectionFull(collection)
    } else if (storedCollection != collection) {
        service.PurchasedItemImageSync(storedCollection)
        dao.replaceCollectionFull(collection)
    }
    val collectionUuid = collection.purchasedItemCollection.uuid
    if (dao.getPurchasedItemChatLinksWithCollectionUuid(collectionUuid).none { it.chatMessageUuid == chatMessageUuid }) {
        dao.database.runInTransaction {
            app.chat.dao.MultiEntityInsertionAdapter(dao.database, 5)
                .insert(app.model2.ChatMessagePurchasedItemCollection(chatMessageUuid, collectionUuid))
        }
    }
    service.PurchasedItemImageSync_(collection)
}
