package app.chat.dao

import android.database.Cursor
import androidx.collection.ArrayMap
import app.chat3.PurchasedItemCollectionFull
import app.chat3.PurchasedItemFull
import app.model2.ChatMessagePurchasedItemCollection
import app.model2.PurchasedItem
import app.model2.PurchasedItemCollection
import app.model2.PurchasedItemProperty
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
    @JvmField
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

    /** The stored collection of this uuid with its items and their properties, or null. */
    fun findCollection(uuid: String): PurchasedItemCollectionFull? {
        val collectionsByUuid = ArrayMap<String, ArrayList<PurchasedItemCollectionFull>>()
        collectionsByUuid[uuid] = ArrayList()
        loadCollectionsInto(collectionsByUuid)
        return collectionsByUuid[uuid]?.firstOrNull()
    }

    /** Adds to each uuid's list its stored collection, with items and properties. */
    fun loadCollectionsInto(collectionsByUuid: ArrayMap<String, ArrayList<PurchasedItemCollectionFull>>) {
        val itemsByCollectionUuid = ArrayMap<String, ArrayList<PurchasedItemFull>>()
        queryByKeys("SELECT `uuid` FROM `purchased_item_collection` WHERE `uuid` IN (", collectionsByUuid.keys) { cursor ->
            val uuid = cursor.getString(0)
            if (!itemsByCollectionUuid.containsKey(uuid)) {
                itemsByCollectionUuid[uuid] = ArrayList()
            }
        }
        loadItemsInto(itemsByCollectionUuid)
        for ((uuid, items) in itemsByCollectionUuid) {
            val collectionFull = PurchasedItemCollectionFull()
            collectionFull.purchasedItemCollection = PurchasedItemCollection(uuid)
            collectionFull.purchasedItems = items
            collectionsByUuid[uuid]?.add(collectionFull)
        }
    }

    /** Adds to each collection uuid's list its stored items, each with its properties. */
    fun loadItemsInto(itemsByCollectionUuid: ArrayMap<String, ArrayList<PurchasedItemFull>>) {
        val items = ArrayList<PurchasedItem>()
        queryByKeys("SELECT * FROM `purchased_item` WHERE `purchasedItemCollectionUuid` IN (", itemsByCollectionUuid.keys) { cursor ->
            items.add(
                PurchasedItem(
                    cursor.getString(cursor.getColumnIndexOrThrow("uuid")),
                    cursor.getString(cursor.getColumnIndexOrThrow("purchasedItemCollectionUuid")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("typeCode")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("templateCode")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("sortOrder")),
                    stringOrNull(cursor, "scanCode"),
                    stringOrNull(cursor, "humanReadableCode"),
                    cursor.getInt(cursor.getColumnIndexOrThrow("numberOfImages")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("numberOfTicketImages")),
                    stringOrNull(cursor, "name"),
                    stringOrNull(cursor, "description"),
                    stringOrNull(cursor, "currency"),
                    intOrNull(cursor, "price"),
                    intOrNull(cursor, "tax"),
                    intOrNull(cursor, "priceInclTax"),
                    stringOrNull(cursor, "infoUrl"),
                    stringOrNull(cursor, "infoButtonText"),
                    stringOrNull(cursor, "buyMoreUrl"),
                    stringOrNull(cursor, "buyMoreButtonText"),
                    stringOrNull(cursor, "receiver"),
                    cursor.getString(cursor.getColumnIndexOrThrow("receiverState"))
                )
            )
        }
        val propertiesByItemUuid = ArrayMap<String, ArrayList<PurchasedItemProperty>>()
        for (item in items) {
            propertiesByItemUuid[item.uuid] = ArrayList()
        }
        loadPropertiesInto(propertiesByItemUuid)
        for (item in items) {
            val itemFull = PurchasedItemFull()
            itemFull.purchasedItem = item
            itemFull.properties = propertiesByItemUuid[item.uuid]!!
            itemsByCollectionUuid[item.purchasedItemCollectionUuid]?.add(itemFull)
        }
    }

    /** Adds to each item uuid's list its stored properties. */
    fun loadPropertiesInto(propertiesByItemUuid: ArrayMap<String, ArrayList<PurchasedItemProperty>>) {
        queryByKeys("SELECT * FROM `purchased_item_property` WHERE `purchasedItemUuid` IN (", propertiesByItemUuid.keys) { cursor ->
            val property = PurchasedItemProperty(
                cursor.getString(cursor.getColumnIndexOrThrow("uuid")),
                cursor.getString(cursor.getColumnIndexOrThrow("purchasedItemUuid")),
                cursor.getInt(cursor.getColumnIndexOrThrow("groupCode")),
                cursor.getInt(cursor.getColumnIndexOrThrow("groupSortOrder")),
                cursor.getString(cursor.getColumnIndexOrThrow("groupName")),
                cursor.getInt(cursor.getColumnIndexOrThrow("keyCode")),
                cursor.getInt(cursor.getColumnIndexOrThrow("keySortOrder")),
                cursor.getString(cursor.getColumnIndexOrThrow("keyName")),
                cursor.getString(cursor.getColumnIndexOrThrow("value"))
            )
            propertiesByItemUuid[property.purchasedItemUuid]?.add(property)
        }
    }

    /** Runs the query once per 999 keys (SQLite's parameter limit), the keys bound as parameters. */
    private fun queryByKeys(sqlPrefix: String, keys: Collection<String>, onRow: (Cursor) -> Unit) {
        for (chunk in keys.toList().chunked(999)) {
            val sql = sqlPrefix + chunk.joinToString(",") { "?" } + ")"
            val cursor = database.query(sql, chunk.toTypedArray())
            try {
                while (cursor.moveToNext()) {
                    onRow(cursor)
                }
            } finally {
                cursor.close()
            }
        }
    }

    private fun stringOrNull(cursor: Cursor, column: String): String? {
        val index = cursor.getColumnIndexOrThrow(column)
        return if (cursor.isNull(index)) null else cursor.getString(index)
    }

    private fun intOrNull(cursor: Cursor, column: String): Int? {
        val index = cursor.getColumnIndexOrThrow(column)
        return if (cursor.isNull(index)) null else cursor.getInt(index)
    }

    /** The link of chat message [chatMessageUuid] to its collection, or null. */
    fun getPurchasedItemCollectionChatMessage(chatMessageUuid: String): ChatMessagePurchasedItemCollection? =
        queryChatLinks(
            "SELECT `chatMessageUuid`,`purchasedItemCollectionUuid` FROM `chat_message_x_purchased_item_collection` WHERE `chatMessageUuid` = ?",
            chatMessageUuid
        ).firstOrNull()

    /** The links of all chat messages to collection [collectionUuid]. */
    fun getPurchasedItemChatLinksWithCollectionUuid(collectionUuid: String): List<ChatMessagePurchasedItemCollection> =
        queryChatLinks(
            "SELECT `chatMessageUuid`,`purchasedItemCollectionUuid` FROM `chat_message_x_purchased_item_collection` WHERE `purchasedItemCollectionUuid` = ?",
            collectionUuid
        )

    /** Deletes one chat message's link to a collection. */
    fun deletePurchasedItemChatLink(link: ChatMessagePurchasedItemCollection) {
        database.assertNotSuspendingTransaction()
        val statement = database.compileStatement(
            "DELETE FROM `chat_message_x_purchased_item_collection` WHERE `chatMessageUuid` = ? AND `purchasedItemCollectionUuid` = ?"
        )
        statement.bindString(1, link.chatMessageUuid)
        statement.bindString(2, link.purchasedItemCollectionUuid)
        statement.executeUpdateDelete()
    }

    /** Deletes the collection with its items and their properties, in one transaction. */
    fun deletePurchasedItemCollection(collection: PurchasedItemCollection) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val deleteProperties = database.compileStatement(
                "DELETE FROM purchased_item_property WHERE purchasedItemUuid IN " +
                    "(SELECT uuid FROM purchased_item WHERE purchasedItemCollectionUuid = ?)"
            )
            deleteProperties.bindString(1, collection.uuid)
            deleteProperties.executeUpdateDelete()
            val deleteItems = database.compileStatement("DELETE FROM purchased_item WHERE purchasedItemCollectionUuid = ?")
            deleteItems.bindString(1, collection.uuid)
            deleteItems.executeUpdateDelete()
            val deleteCollection = database.compileStatement("DELETE FROM purchased_item_collection WHERE uuid = ?")
            deleteCollection.bindString(1, collection.uuid)
            deleteCollection.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    private fun queryChatLinks(sql: String, value: String): List<ChatMessagePurchasedItemCollection> {
        val links = ArrayList<ChatMessagePurchasedItemCollection>()
        val cursor = database.query(sql, arrayOf(value))
        try {
            while (cursor.moveToNext()) {
                links.add(ChatMessagePurchasedItemCollection(cursor.getString(0), cursor.getString(1)))
            }
        } finally {
            cursor.close()
        }
        return links
    }
}
