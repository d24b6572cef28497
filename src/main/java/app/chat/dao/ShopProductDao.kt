/*
 * Reads and writes shop products, their properties and their links to chat messages through a
 * Room-backed SQLite database. Reads go from link rows to product rows to property rows:
 * observeByChatMessageUuids gathers product uuids from chat_message_x_shop_product,
 * loadShopProductsInto fills a uuid-keyed map with ShopProductFull objects, and it asks
 * loadPropertiesInto to fill a second map keyed by product uuid. Both loaders expect the caller to
 * have put each wanted key in the map with an empty list, and they append results to those lists.
 * Writes go through the adapter fields, each in its own short transaction, and
 * upsertShopProductFull compares incoming properties with stored ones by uuid.
 */
package app.chat.dao




import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.appendPlaceholders
import app.chat3.ShopProductFull
import app.model2.ShopProduct
import app.model2.ShopProductProperty
import app.model2.ChatMessageShopProduct
import androidx.collection.ArrayMap
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl
import java.util.concurrent.Callable
import androidx.lifecycle.LiveData as TrackingLiveData
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow

/**
 * Holds no state of its own beyond the database and the adapter objects built once from it, so
 * every method reads or writes straight through to the database.
 */
class ShopProductDao(database: CloseDatabase_Impl) {

    /**
     * loadShopProductsInto is its only caller here: it turns the stored paymentOptions text,
     * possibly null, into the value the ShopProduct constructor takes.
     */
    val paymentOptionsConverter = ListConverters(22)

    /**
     * Typed as CloseDatabase although the constructor receives the implementation class; every
     * query, transaction and invalidation tracker used below comes from this one reference.
     */
    val database: CloseDatabase = database

    /**
     * Used by insertShopProductFull for the product row; it is the only adapter here that is also
     * given this DAO.
     */
    val shopProductInsertAdapter = DatabaseInsertAdapter(this, database, 12)

    /**
     * insertProperty writes each ShopProductProperty through this adapter, for both
     * insertShopProductFull and new properties found by upsertShopProductFull.
     */
    val shopProductPropertyInsertAdapter = MultiEntityInsertionAdapter(database, 11)

    val shopProductPropertyReplaceAdapter = MultiEntityInsertionAdapter(database, 12)

    /**
     * deleteShopProduct passes the ShopProduct row to this adapter.
     */
    val shopProductDeleteAdapter = EntityDeleteUpdateAdapter(database, 0)

    /**
     * upsertShopProductFull passes it the stored properties whose uuid no longer appears in the
     * incoming product.
     */
    val shopProductPropertyDeleteAdapter = EntityDeleteUpdateAdapter(database, 1)

    /**
     * deleteChatMessageShopProduct hands it a ChatMessageShopProduct link rather than a
     * ShopProduct.
     */
    val shopProductReplaceAdapter = EntityDeleteUpdateAdapter(database, 3)

    /**
     * upsertShopProductFull hands the product row to this adapter before it reconciles the
     * properties.
     */
    val shopProductUpdateAdapter = EntityUpdateAdapter(this, database, 1)

    /**
     * Receives each incoming property whose uuid is already stored for the product.
     */
    val shopProductPropertyUpdateAdapter = EntityDeleteUpdateAdapter(database, 5)

    /**
     * insertMessageLink stores ChatMessageShopProduct rows through it.
     */
    val chatMessageShopProductInsertAdapter = MultiEntityInsertionAdapter(database, 12)

    /**
     * Returns a LiveData that recomputes the full products linked to the given chat messages
     * whenever any of the three tables it lists changes. For uuids ["m1","m2"] and link rows
     * (m1,p1), (m2,p1), (m2,p2), the result is [p1, p1, p2]: one entry per link row, in cursor
     * order, so a product linked to two of the messages appears twice.
     */
    fun observeByChatMessageUuids(chatMessageUuids: List<String?>): TrackingLiveData<List<ShopProductFull>> {
        val stringBuilder = StringBuilder()
        stringBuilder.append("SELECT * FROM ")
        stringBuilder.append(" ")
        stringBuilder.append("chat_message_x_shop_product")
        stringBuilder.append(" ")
        stringBuilder.append(" WHERE ")
        stringBuilder.append("chatMessageUuid")
        stringBuilder.append(" in (")
        // One placeholder per uuid, so two uuids give "in (?,?)" and the statement is acquired
        // with room for exactly that many arguments.
        val size = chatMessageUuids.size
        appendPlaceholders(stringBuilder, size)
        stringBuilder.append(")")
        val sql = stringBuilder.toString()
        val acquire = RoomSQLiteQuery.acquire(sql, size)
        var stmtIndex = 1
        // Arguments are bound from index 1 in list order; a null uuid is bound as SQL NULL, which
        // never equals a column value, so it matches no row.
        for (chatMessageUuid in chatMessageUuids) {
            if (chatMessageUuid == null) {
                acquire.bindNull(stmtIndex)
            } else {
                acquire.bindString(stmtIndex, chatMessageUuid)
            }
            stmtIndex++
        }
        // The table names tell the invalidation tracker what to watch; the product and property
        // tables are listed because the Callable reads them through loadShopProductsInto, not only
        // the link table. The true flag is Room's inTransaction argument, so each recomputation
        // runs inside one transaction.
        return database.invalidationTracker.createLiveData(
            arrayOf(
                "shop_product_property",
                "shop_product",
                "chat_message_x_shop_product"),
            true,
            Callable<List<ShopProductFull>?> {
                // The same bound statement is queried again on every recomputation.
                val _cursor = query(database, acquire, true, null)
                try {
                    val _cursorIndexOfShopProductUuid = getColumnIndexOrThrow(_cursor, "shopProductUuid")
                    // Starts empty; the first pass over the cursor adds one key per distinct
                    // non-null product uuid, each with an empty list for loadShopProductsInto to
                    // fill.
                    val _collectionShopProduct = ArrayMap<String, ArrayList<ShopProductFull>>(0)
                    while (_cursor.moveToNext()) {
                        val _tmpKey: String?
                        if (_cursor.isNull(_cursorIndexOfShopProductUuid)) {
                            _tmpKey = null
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfShopProductUuid)
                        }
                        // containsKey keeps a product linked to several messages from being loaded
                        // more than once.
                        if (_tmpKey != null && !_collectionShopProduct.containsKey(_tmpKey)) {
                            _collectionShopProduct.put(_tmpKey, ArrayList())
                        }
                    }
                    // Rewinds the cursor so the second pass can visit the same link rows again
                    // after the products are loaded.
                    _cursor.moveToPosition(-1)
                    // Fills the lists in this same map in place; a product uuid with no
                    // shop_product row keeps an empty list.
                    loadShopProductsInto(_collectionShopProduct)
                    val _result = ArrayList<ShopProductFull>()
                    // Second pass over the link rows: each row contributes the loaded products for
                    // its uuid, which keeps the result in link-row order and repeats shared
                    // products.
                    while (_cursor.moveToNext()) {
                        val _tmpKey_1: String?
                        if (_cursor.isNull(_cursorIndexOfShopProductUuid)) {
                            _tmpKey_1 = null
                        } else {
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfShopProductUuid)
                        }
                        if (_tmpKey_1 != null) {
                            val _tmpRelation = _collectionShopProduct.get(_tmpKey_1)
                            if (_tmpRelation != null) {
                                // addAll rather than add because the relation is held as a list;
                                // an empty list, from a missing product, adds nothing.
                                _result.addAll(_tmpRelation)
                            }
                        }
                    }
                    // The last expression of the lambda is its value; the cursor is closed by
                    // finally after the list has been built.
                    _result
                } finally {
                    _cursor.close()
                }
            })
    }

    /**
     * Fills each list in the map with the ShopProductFull objects whose shop_product uuid equals
     * that list's key, properties included. Keys not found in the table keep their empty list, and
     * nothing is returned: callers read the results back out of the map they passed in.
     */
    fun loadShopProductsInto(shopProductsByUuid: ArrayMap<String, ArrayList<ShopProductFull>>) {
        val __mapKeySet: Set<String> = shopProductsByUuid.keys
        // No keys means no query at all, not an empty IN list.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Too many keys for one statement: fetch in chunks
        if (shopProductsByUuid.size > 999) {
            // recursiveFetchArrayMap calls this method again on smaller maps, so each statement
            // binds fewer arguments than one statement allows.
            recursiveFetchArrayMap(shopProductsByUuid, true) { _tmpInnerMap ->
                loadShopProductsInto(_tmpInnerMap)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        // The column order here fixes the numeric cursor positions used below: uuid is position 0
        // and paymentOptions position 14, so any change to this list must move those positions
        // with it.
        _stringBuilder.append("SELECT `uuid`,`typeCode`,`templateCode`,`numberOfImages`,`name`,`description`,`minimumQuantity`,`maximumQuantity`,`startQuantity`,`buyButtonText`,`currency`,`price`,`tax`,`priceInclTax`,`paymentOptions` FROM `shop_product` WHERE `uuid` IN (")
        val _inputSize = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        // Sized to the key count; keys are bound in key-set order starting at index 1.
        val _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        val _cursor = query(database, _stmt, true, null)
        try {
            // uuid is read from the fixed position 0 while the lookup below asks the cursor for it
            // by name; both refer to the same first column.
            val _cursorIndexOfUuid = 0
            val _itemKeyIndex = getColumnIndex(_cursor, "uuid")
            // Without a uuid column the method returns early, still inside try, so finally closes
            // the cursor and every list stays empty.
            if (_itemKeyIndex == -1) {
                return
            }
            // Collects the product uuids actually found so properties are fetched only for
            // products that exist.
            val _collectionProperties = ArrayMap<String, ArrayList<ShopProductProperty>>(0)
            while (_cursor.moveToNext()) {
                val _tmpPropertiesKey: String?
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpPropertiesKey = null
                } else {
                    _tmpPropertiesKey = _cursor.getString(_cursorIndexOfUuid)
                }
                if (_tmpPropertiesKey != null && !_collectionProperties.containsKey(_tmpPropertiesKey)) {
                    _collectionProperties.put(_tmpPropertiesKey, ArrayList())
                }
            }
            // Rewinds so the product rows can be read a second time once their properties are
            // loaded.
            _cursor.moveToPosition(-1)
            // Must run before products are built: the later property lookup uses a non-null
            // assertion and relies on every found uuid already being a key here.
            loadPropertiesInto(_collectionProperties)
            // These positions mirror the SELECT column list above; they do not come from the
            // cursor.
            val _cursorIndexOfUuid_1 = 0
            val _cursorIndexOfTypeCode = 1
            val _cursorIndexOfTemplateCode = 2
            val _cursorIndexOfNumberOfImages = 3
            val _cursorIndexOfName = 4
            val _cursorIndexOfDescription = 5
            val _cursorIndexOfMinimumQuantity = 6
            val _cursorIndexOfMaximumQuantity = 7
            val _cursorIndexOfStartQuantity = 8
            val _cursorIndexOfBuyButtonText = 9
            val _cursorIndexOfCurrency = 10
            val _cursorIndexOfPrice = 11
            val _cursorIndexOfTax = 12
            val _cursorIndexOfPriceInclTax = 13
            val _cursorIndexOfPaymentOptions = 14
            // One ShopProductFull is built per product row whose uuid is a requested key; rows for
            // other uuids are skipped.
            while (_cursor.moveToNext()) {
                val _tmpKey: String?
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex)
                }
                if (_tmpKey != null) {
                    // A null result means the row's uuid was not requested, which also covers a
                    // uuid that differs from the key only by case.
                    val _tmpRelation: ArrayList<ShopProductFull>? = shopProductsByUuid.get(_tmpKey)
                    if (_tmpRelation != null) {
                        val _item_1: ShopProductFull?
                        val _tmpShopProduct: ShopProduct
                        val _tmpuuid: String?
                        if ((_cursor.isNull(_cursorIndexOfUuid_1))) {
                            _tmpuuid = null
                        } else {
                            _tmpuuid = _cursor.getString(_cursorIndexOfUuid_1)
                        }
                        val _tmptypeCode: Long
                        _tmptypeCode = _cursor.getLong(_cursorIndexOfTypeCode)
                        val _tmptemplateCode: Long
                        _tmptemplateCode = _cursor.getLong(_cursorIndexOfTemplateCode)
                        val _tmpnumberOfImages: Int
                        _tmpnumberOfImages = _cursor.getInt(_cursorIndexOfNumberOfImages)
                        val _tmpname: String?
                        if ((_cursor.isNull(_cursorIndexOfName))) {
                            _tmpname = null
                        } else {
                            _tmpname = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpdescription: String?
                        if ((_cursor.isNull(_cursorIndexOfDescription))) {
                            _tmpdescription = null
                        } else {
                            _tmpdescription = _cursor.getString(_cursorIndexOfDescription)
                        }
                        val _tmpminimumQuantity: Int
                        _tmpminimumQuantity = _cursor.getInt(_cursorIndexOfMinimumQuantity)
                        val _tmpmaximumQuantity: Int
                        _tmpmaximumQuantity = _cursor.getInt(_cursorIndexOfMaximumQuantity)
                        val _tmpstartQuantity: Int
                        _tmpstartQuantity = _cursor.getInt(_cursorIndexOfStartQuantity)
                        val _tmpbuyButtonText: String?
                        if ((_cursor.isNull(_cursorIndexOfBuyButtonText))) {
                            _tmpbuyButtonText = null
                        } else {
                            _tmpbuyButtonText = _cursor.getString(_cursorIndexOfBuyButtonText)
                        }
                        val _tmpcurrency: String?
                        if ((_cursor.isNull(_cursorIndexOfCurrency))) {
                            _tmpcurrency = null
                        } else {
                            _tmpcurrency = _cursor.getString(_cursorIndexOfCurrency)
                        }
                        val _tmpprice: Int?
                        if (_cursor.isNull(_cursorIndexOfPrice)) {
                            _tmpprice = null
                        } else {
                            _tmpprice = _cursor.getInt(_cursorIndexOfPrice)
                        }
                        val _tmptax: Int?
                        if (_cursor.isNull(_cursorIndexOfTax)) {
                            _tmptax = null
                        } else {
                            _tmptax = _cursor.getInt(_cursorIndexOfTax)
                        }
                        val _tmppriceInclTax: Int?
                        if (_cursor.isNull(_cursorIndexOfPriceInclTax)) {
                            _tmppriceInclTax = null
                        } else {
                            _tmppriceInclTax = _cursor.getInt(_cursorIndexOfPriceInclTax)
                        }
                        val _tmppaymentOptions: String?
                        if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
                            _tmppaymentOptions = null
                        } else {
                            _tmppaymentOptions = _cursor.getString(_cursorIndexOfPaymentOptions)
                        }
                        // uuid is asserted non-null, so a NULL uuid in the row throws a
                        // NullPointerException here; price, tax and priceInclTax stay null when
                        // their columns are NULL, while the Int and Long columns are read with no
                        // null check.
                        _tmpShopProduct = ShopProduct(_tmpuuid!!, _tmptypeCode, _tmptemplateCode,
                            _tmpnumberOfImages, _tmpname, _tmpdescription, _tmpminimumQuantity,
                            _tmpmaximumQuantity, _tmpstartQuantity, _tmpbuyButtonText, _tmpcurrency,
                            _tmpprice, _tmptax, _tmppriceInclTax, paymentOptionsConverter.fromString(_tmppaymentOptions))
                        val _tmpPropertiesCollection: ArrayList<ShopProductProperty>
                        val _tmpuuid_1: String?
                        if ((_cursor.isNull(_cursorIndexOfUuid))) {
                            _tmpuuid_1 = null
                        } else {
                            _tmpuuid_1 = _cursor.getString(_cursorIndexOfUuid)
                        }
                        if (_tmpuuid_1 != null) {
                            // Safe to assert because the first pass put every non-null uuid into
                            // the property map, so a product with no properties gets its empty
                            // list rather than null.
                            _tmpPropertiesCollection = _collectionProperties.get(_tmpuuid_1)!!
                        } else {
                            // Only reached for a NULL uuid, which the constructor call above has
                            // already rejected.
                            _tmpPropertiesCollection = arrayListOf()
                        }
                        _item_1 = ShopProductFull()
                        _item_1.shopProduct = _tmpShopProduct
                        _item_1.properties = _tmpPropertiesCollection
                        // Appends to the caller's list for that key; the caller reads it back out
                        // of the map.
                        _tmpRelation.add(_item_1)
                    }
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Fills each list in the map, keyed by product uuid, with that product's shop_product_property
     * rows. Rows are added in cursor order, and the SQL has no ORDER BY, so neither group nor key
     * sort order is applied here.
     */
    fun loadPropertiesInto(propertiesByUuid: ArrayMap<String, ArrayList<ShopProductProperty>>) {
        val __mapKeySet: Set<String> = propertiesByUuid.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Too many keys for one statement: fetch in chunks
        if (propertiesByUuid.size > 999) {
            recursiveFetchArrayMap(propertiesByUuid, true) { _tmpInnerMap ->
                loadPropertiesInto(_tmpInnerMap)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        // As with products, the fixed cursor positions below follow this column list: uuid 0,
        // shopProductUuid 1, through value 8.
        _stringBuilder.append("SELECT `uuid`,`shopProductUuid`,`groupCode`,`groupSortOrder`,`groupName`,`keyCode`,`keySortOrder`,`keyName`,`value` FROM `shop_product_property` WHERE `shopProductUuid` IN (")
        val _inputSize = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex = 1
        for (_item in __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        // The query runs without the true flag that loadShopProductsInto passes.
        val _cursor = query(database, _stmt, false, null)
        try {
            // The relation key is shopProductUuid, found by name, so each property row is filed
            // under its product's list.
            val _itemKeyIndex = getColumnIndex(_cursor, "shopProductUuid")
            if (_itemKeyIndex == -1) {
                return
            }
            val _cursorIndexOfUuid = 0
            val _cursorIndexOfShopProductUuid = 1
            val _cursorIndexOfGroupCode = 2
            val _cursorIndexOfGroupSortOrder = 3
            val _cursorIndexOfGroupName = 4
            val _cursorIndexOfKeyCode = 5
            val _cursorIndexOfKeySortOrder = 6
            val _cursorIndexOfKeyName = 7
            val _cursorIndexOfValue = 8
            while (_cursor.moveToNext()) {
                val _tmpKey: String?
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex)
                }
                if (_tmpKey != null) {
                    // A property of a product that was not requested finds no list and is dropped.
                    val _tmpRelation: ArrayList<ShopProductProperty>? = propertiesByUuid.get(_tmpKey)
                    if (_tmpRelation != null) {
                        val _item_1: ShopProductProperty?
                        val _tmpuuid: String?
                        if ((_cursor.isNull(_cursorIndexOfUuid))) {
                            _tmpuuid = null
                        } else {
                            _tmpuuid = _cursor.getString(_cursorIndexOfUuid)
                        }
                        val _tmpshopProductUuid: String?
                        if ((_cursor.isNull(_cursorIndexOfShopProductUuid))) {
                            _tmpshopProductUuid = null
                        } else {
                            _tmpshopProductUuid = _cursor.getString(_cursorIndexOfShopProductUuid)
                        }
                        val _tmpgroupCode: Int
                        _tmpgroupCode = _cursor.getInt(_cursorIndexOfGroupCode)
                        val _tmpgroupSortOrder: Int
                        _tmpgroupSortOrder = _cursor.getInt(_cursorIndexOfGroupSortOrder)
                        val _tmpgroupName: String?
                        if ((_cursor.isNull(_cursorIndexOfGroupName))) {
                            _tmpgroupName = null
                        } else {
                            _tmpgroupName = _cursor.getString(_cursorIndexOfGroupName)
                        }
                        val _tmpkeyCode: Int
                        _tmpkeyCode = _cursor.getInt(_cursorIndexOfKeyCode)
                        val _tmpkeySortOrder: Int
                        _tmpkeySortOrder = _cursor.getInt(_cursorIndexOfKeySortOrder)
                        val _tmpkeyName: String?
                        if ((_cursor.isNull(_cursorIndexOfKeyName))) {
                            _tmpkeyName = null
                        } else {
                            _tmpkeyName = _cursor.getString(_cursorIndexOfKeyName)
                        }
                        val _tmpvalue: String?
                        if ((_cursor.isNull(_cursorIndexOfValue))) {
                            _tmpvalue = null
                        } else {
                            _tmpvalue = _cursor.getString(_cursorIndexOfValue)
                        }
                        // uuid, shopProductUuid, groupName, keyName and value are all asserted
                        // non-null, so a NULL in any of them throws a NullPointerException and
                        // stops the whole load; the Int columns take no null check.
                        _item_1 = ShopProductProperty(_tmpuuid!!, _tmpshopProductUuid!!, _tmpgroupCode,
                            _tmpgroupSortOrder, _tmpgroupName!!, _tmpkeyCode, _tmpkeySortOrder,
                            _tmpkeyName!!, _tmpvalue!!)
                        // Several properties of one product go into that product's one list.
                        _tmpRelation.add(_item_1)
                    }
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Writes the product row and then each property, and each write commits in its own
     * transaction: if a property insert throws, the product and the properties before it stay
     * stored.
     */
    fun insertShopProductFull(shopProductFull: ShopProductFull) {
        val __tmpshopProduct: ShopProduct = shopProductFull.shopProduct
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // Commits before any property is written.
            shopProductInsertAdapter.insert(__tmpshopProduct)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        val __tmpproperties: List<ShopProductProperty> = shopProductFull.properties
        // Each property goes through insertProperty, which opens its own transaction.
        for (__item in __tmpproperties) {
            insertProperty(__item)
        }
    }

    /**
     * Each call is one transaction around a single insert through
     * shopProductPropertyInsertAdapter; upsertShopProductFull also calls it for properties it does
     * not find stored.
     */
    fun insertProperty(property: ShopProductProperty) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            shopProductPropertyInsertAdapter.insert(property)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Writes the product row, reads the properties stored for it, then sorts the incoming ones by
     * uuid: known uuids are updated, new ones inserted, and stored ones missing from the input
     * deleted. With stored {a, b} and incoming {b, c}, b goes to the update adapter, c to
     * insertProperty and a to the delete adapter. Each step runs in its own transaction.
     */
    fun upsertShopProductFull(shopProductFull: ShopProductFull) {
        val __tmpshopProduct: ShopProduct = shopProductFull.shopProduct
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // Commits before the properties are read, so the read below already sees the new
            // product row.
            shopProductUpdateAdapter.handle(__tmpshopProduct)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        val __tmpproperties: List<ShopProductProperty> = shopProductFull.properties
        // Load the properties currently stored for this product
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM shop_product_property WHERE shopProductUuid = ?", 1)
        // The uuid is read from the product again and bound; a null would bind SQL NULL and match
        // no stored property.
        val _tmpShopProductUuid: String? = shopProductFull.shopProduct.uuid
        if (_tmpShopProductUuid == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, _tmpShopProductUuid)
        }
        // The read of stored properties gets its own transaction, and the result is only assigned
        // if the query finishes.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        val _currentProperties: ArrayList<ShopProductProperty>
        try {
            val _cursor = query(database, _statement, false, null)
            try {
                val _cursorIndexOfUuid = getColumnIndexOrThrow(_cursor, "uuid")
                val _cursorIndexOfShopProductUuid = getColumnIndexOrThrow(_cursor, "shopProductUuid")
                val _cursorIndexOfGroupCode = getColumnIndexOrThrow(_cursor, "groupCode")
                val _cursorIndexOfGroupSortOrder = getColumnIndexOrThrow(_cursor, "groupSortOrder")
                val _cursorIndexOfGroupName = getColumnIndexOrThrow(_cursor, "groupName")
                val _cursorIndexOfKeyCode = getColumnIndexOrThrow(_cursor, "keyCode")
                val _cursorIndexOfKeySortOrder = getColumnIndexOrThrow(_cursor, "keySortOrder")
                val _cursorIndexOfKeyName = getColumnIndexOrThrow(_cursor, "keyName")
                val _cursorIndexOfValue = getColumnIndexOrThrow(_cursor, "value")
                // Sized to the row count, since every stored row becomes one element.
                _currentProperties = ArrayList(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _tmpuuid: String?
                    if (_cursor.isNull(_cursorIndexOfUuid)) {
                        _tmpuuid = null
                    } else {
                        _tmpuuid = _cursor.getString(_cursorIndexOfUuid)
                    }
                    val _tmpshopProductUuid: String?
                    if (_cursor.isNull(_cursorIndexOfShopProductUuid)) {
                        _tmpshopProductUuid = null
                    } else {
                        _tmpshopProductUuid = _cursor.getString(_cursorIndexOfShopProductUuid)
                    }
                    val _tmpgroupCode: Int = _cursor.getInt(_cursorIndexOfGroupCode)
                    val _tmpgroupSortOrder: Int = _cursor.getInt(_cursorIndexOfGroupSortOrder)
                    val _tmpgroupName: String?
                    if (_cursor.isNull(_cursorIndexOfGroupName)) {
                        _tmpgroupName = null
                    } else {
                        _tmpgroupName = _cursor.getString(_cursorIndexOfGroupName)
                    }
                    val _tmpkeyCode: Int = _cursor.getInt(_cursorIndexOfKeyCode)
                    val _tmpkeySortOrder: Int = _cursor.getInt(_cursorIndexOfKeySortOrder)
                    val _tmpkeyName: String?
                    if (_cursor.isNull(_cursorIndexOfKeyName)) {
                        _tmpkeyName = null
                    } else {
                        _tmpkeyName = _cursor.getString(_cursorIndexOfKeyName)
                    }
                    val _tmpvalue: String?
                    if (_cursor.isNull(_cursorIndexOfValue)) {
                        _tmpvalue = null
                    } else {
                        _tmpvalue = _cursor.getString(_cursorIndexOfValue)
                    }
                    _currentProperties.add(ShopProductProperty(_tmpuuid!!, _tmpshopProductUuid!!, _tmpgroupCode,
                        _tmpgroupSortOrder, _tmpgroupName!!, _tmpkeyCode, _tmpkeySortOrder,
                        _tmpkeyName!!, _tmpvalue!!))
                }
                // Marked successful before finally closes the cursor and releases the statement;
                // endTransaction comes last.
                database.setTransactionSuccessful()
            } finally {
                _cursor.close()
                _statement.release()
            }
        } finally {
            database.endTransaction()
        }
        // Keyed by property uuid, so membership checks and removals below are map lookups.
        val currentPropertiesMap = _currentProperties.associateBy { it.uuid }.toMutableMap()
        for (__item in __tmpproperties) {
            // Checks the uuids still left in the map, not the full stored set.
            if (__item.uuid in currentPropertiesMap.keys) {
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    shopProductPropertyUpdateAdapter.handle(__item)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Removing the uuid keeps it from being deleted below; a second incoming property
                // with the same uuid then goes to insertProperty instead of the update adapter.
                currentPropertiesMap.remove(__item.uuid)
            } else {
                // Any uuid not stored for this product, including one already handled above, is
                // inserted.
                insertProperty(__item)
            }
        }
        // Stored properties that are no longer part of the product are deleted
        if (currentPropertiesMap.isNotEmpty()) {
            // What is left was stored but is not in the incoming list; each is deleted in its own
            // transaction.
            for (__item in currentPropertiesMap.values) {
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    shopProductPropertyDeleteAdapter.handle(__item)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    /** The (first) shop product link of this chat message, or null. */
    fun getChatMessageProduct(chatMessageUuid: String): ChatMessageShopProduct? =
        readChatMessageShopProducts("SELECT * FROM chat_message_x_shop_product WHERE chatMessageUuid = ?", chatMessageUuid)
            .firstOrNull()

    /** Every chat message link of this shop product. */
    fun getChatMessageProductsWithShopProductUuid(shopProductUuid: String): List<ChatMessageShopProduct> =
        readChatMessageShopProducts("SELECT * FROM chat_message_x_shop_product WHERE shopProductUuid = ?", shopProductUuid)

    /** The stored shop product row of this uuid, read without any chat message link, or null. */
    fun getShopProductWithoutChatMessage(uuid: String): ShopProduct? {
        // A one-key map with an empty list is the input loadShopProductsInto expects.
        val productsByUuid = ArrayMap<String, ArrayList<ShopProductFull>>(1)
        productsByUuid.put(uuid, ArrayList())
        // The transaction covers both queries of the load, the product read and the property read
        // it triggers.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            loadShopProductsInto(productsByUuid)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        // Properties are loaded as well, but only the ShopProduct part of the first match is
        // returned; a missing row leaves the list empty and gives null.
        return productsByUuid.get(uuid)?.firstOrNull()?.shopProduct
    }

    /** The stored shop product of this uuid with its properties, or null. */
    fun loadShopProduct(uuid: String): ShopProductFull? {
        // Same one-key map setup as getShopProductWithoutChatMessage.
        val productsByUuid = ArrayMap<String, ArrayList<ShopProductFull>>(1)
        productsByUuid.put(uuid, ArrayList())
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            loadShopProductsInto(productsByUuid)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        // Returns the first entry of the filled list, or null if the product row is missing.
        return productsByUuid.get(uuid)?.firstOrNull()
    }

    /** The link of this chat message to this shop product, or null. */
    fun loadMessageLink(chatMessageUuid: String, shopProductUuid: String): ChatMessageShopProduct? =
        readChatMessageShopProducts("SELECT * FROM chat_message_x_shop_product WHERE chatMessageUuid = ?", chatMessageUuid)
            .firstOrNull { it.shopProductUuid == shopProductUuid }

    /** Stores the link of a chat message to a shop product in its own transaction. */
    fun insertMessageLink(chatMessageShopProduct: ChatMessageShopProduct) {
        // Room's check before a blocking transaction, done the same way before every transaction
        // in this class.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            chatMessageShopProductInsertAdapter.insert(chatMessageShopProduct)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** Removes the link of a chat message to a shop product (delete kind 3) in its own transaction. */
    fun deleteChatMessageShopProduct(chatMessageShopProduct: ChatMessageShopProduct) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // The link is passed to shopProductReplaceAdapter, not to a link-specific adapter.
            shopProductReplaceAdapter.handle(chatMessageShopProduct)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** Deletes the shop product row in its own transaction. */
    fun deleteShopProduct(shopProduct: ShopProduct) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // Only the product row is passed; its properties and message links are not touched by
            // this method.
            shopProductDeleteAdapter.handle(shopProduct)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Shared reader for the link queries above: binds one string argument at index 1 and maps
     * every row to a ChatMessageShopProduct. It opens no transaction, and finally closes the
     * cursor and releases the statement even if a column is missing.
     */
    private fun readChatMessageShopProducts(sql: String, arg: String): List<ChatMessageShopProduct> {
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        // The argument is non-null by type, so no NULL binding is needed here.
        statement.bindString(1, arg)
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            val chatMessageUuidIndex = getColumnIndexOrThrow(cursor, "chatMessageUuid")
            val shopProductUuidIndex = getColumnIndexOrThrow(cursor, "shopProductUuid")
            // Column positions are looked up by name because the SQL uses SELECT * and gives no
            // column order.
            val result = ArrayList<ChatMessageShopProduct>(cursor.count)
            while (cursor.moveToNext()) {
                // Both columns are read with getString and no null check, in the order
                // chatMessageUuid then shopProductUuid that the constructor call uses.
                result.add(ChatMessageShopProduct(cursor.getString(chatMessageUuidIndex), cursor.getString(shopProductUuidIndex)))
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
