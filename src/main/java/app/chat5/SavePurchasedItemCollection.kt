package app.chat5

import app.chat3.PurchasedItemCollectionFull

/**
 * Stores a purchased item collection fetched for chat message [chatMessageUuid]: a new collection
 * is inserted; a changed one replaces the stored copy, whose cached item images are dropped first;
 * an unchanged one is left as it is. The images the items are missing are then fetched.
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
    service.PurchasedItemImageSync_(collection)
}
