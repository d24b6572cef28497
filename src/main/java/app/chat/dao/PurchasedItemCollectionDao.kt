package app.chat.dao

import app.chat3.PurchasedItemCollectionFull
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl

/**
 * DAO of the purchased item collections: a collection row, its items and each item's properties
 * (tables purchased_item_collection, purchased_item, purchased_item_property), and the links from
 * chat messages to collections (chat_message_x_purchased_item_collection).
 */
class PurchasedItemCollectionDao(database: CloseDatabase_Impl) {
    @JvmField
    val __db: CloseDatabase = database
    val database: CloseDatabase = database
    private val collectionInserter = MultiEntityInsertionAdapter(database, 2)
    private val itemInserter = MultiEntityInsertionAdapter(database, 3)
    private val propertyInserter = MultiEntityInsertionAdapter(database, 4)
    @JvmField
    val chatLinkInserter = MultiEntityInsertionAdapter(database, 5)

    /**
     * Stores the collection, every item and every item property (rows with the same key are
     * replaced).
     */
    fun insertCollectionFull(collectionFull: PurchasedItemCollectionFull) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            collectionInserter.insert(collectionFull.purchasedItemCollection)
            for (itemFull in collectionFull.purchasedItems) {
                itemInserter.insert(itemFull.purchasedItem)
                propertyInserter.insert(itemFull.properties)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Replaces the stored collection of the same uuid: its old items and their properties are
     * deleted, then the collection is stored as given, so items no longer in it do not linger.
     */
    fun replaceCollectionFull(collectionFull: PurchasedItemCollectionFull) {
        val uuid = collectionFull.purchasedItemCollection.uuid
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val deleteProperties = database.compileStatement(
                "DELETE FROM purchased_item_property WHERE purchasedItemUuid IN " +
                    "(SELECT uuid FROM purchased_item WHERE purchasedItemCollectionUuid = ?)"
            )
            deleteProperties.bindString(1, uuid)
            deleteProperties.executeUpdateDelete()
            val deleteItems = database.compileStatement("DELETE FROM purchased_item WHERE purchasedItemCollectionUuid = ?")
            deleteItems.bindString(1, uuid)
            deleteItems.executeUpdateDelete()
            insertCollectionFull(collectionFull)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
