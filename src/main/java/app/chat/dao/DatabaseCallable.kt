/*
 * Wraps single Room database operations as Callables whose behaviour is picked by an integer kind:
 * kinds 0 and 1 load chat-message link rows together with their related shop-product or timetable
 * lists, kind 2 maps one row into a Show, and kind 3 inserts a User. The constructors only store
 * the kind and two untyped references. call() casts those references to the DAO, query, holder or
 * entity that each kind expects, so a mismatched pairing fails with ClassCastException only when
 * call() runs. call() never releases a RoomSQLiteQuery; finalize() does that when the object is
 * collected. The insert and the two relation loads run inside a transaction that is always ended
 * in a finally block.
 */
package app.chat.dao



import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import app.chat3.ChatMessageShopProductFull
import app.chat3.ChatMessageTimetableFull
import app.data.dao.ArticleDao
import app.data.dao.EventDao
import app.data.dao.EventDaos
import app.data.dao.EventInsertAdapter
import app.data.dao.EventSettingsDao
import app.data.dao.FavouriteEventsDao
import app.data.dao.GpsSessionDao
import app.data.dao.LivePassingUpdater
import app.data.dao.ParticipantDao
import app.data.dao.ParticipantSplitsDao
import app.data.dao.RaceDao
import app.data.dao.RaceDaos
import app.data.dao.ResultDaos
import app.data.dao.SponsorDao
import app.data.dao.StageDao
import app.data.dao.TeamDaos
import app.event.model.AnonymousSettings
import app.event.model.EventFilter
import app.event.model.FavouriteEventsCache
import app.event.model.GpsLiveTrackingSession
import app.event.model.ListShortcutsEntity
import app.event.model.NotificationsCache
import app.event.model.ParticipantMultiSportStats
import app.event.model.ParticipantPassings
import app.event.model.ParticipantSplits
import countries.CountryFactory
import app.model2.ChatMessageShopProduct
import app.model2.ChatMessageTimetable
import app.model2.Show
import app.database.DatabaseHolder
import app.update.ParticipantUpdate
import androidx.collection.ArrayMap
import app.chat3.ShopProductFull
import app.chat3.TimetableFull
import nu.veldezo.event_core.data.model.Address
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.ArticleType
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.EventFilterRadius
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.MultiSportStatsItem
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.SocialLink
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.sportid.data.model.User
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlin.Unit
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow

/**
 * Runs one database read or write, chosen by [kind]. On the database object,
 * c() begins a transaction, p() marks it successful and l() ends it.
 */
class DatabaseCallable : Callable<Any?> {

    /**
     * Selects the branch in both call() and finalize(). Only 0, 1, 2 and 3 have a branch in
     * call(); every other value makes call() throw IllegalArgumentException.
     */
    val kind: Int
    /**
     * For kinds 0 to 2 this holds the DAO whose database runs the query. For kind 3 it holds the
     * User being inserted.
     */
    val source: Any?
    val query: Any?

    constructor(kind: Int, param1: Any?, param2: Any?) {
        // The first argument goes to query and the second to source. Kind 3 is therefore built
        // here as (holder, user). A read kind built through this constructor needs the
        // RoomSQLiteQuery first and the DAO second.
        this.kind = kind
        this.query = param1
        this.source = param2
    }

    /**
     * Argument order is swapped relative to the other constructor: here the first argument becomes
     * source and the RoomSQLiteQuery becomes query. Kinds that read run the RoomSQLiteQuery query against the DAO held in
     * source.
     */
    constructor(param1: Any?, param2: RoomSQLiteQuery, kind: Int) {
        this.kind = kind
        this.query = param2
        this.source = param1
    }

    /**
     * The statement is released only when the garbage collector finalizes this object, not when
     * call() returns. Until then the same RoomSQLiteQuery stays held and can be run again by
     * further calls.
     */
    @Throws(Throwable::class)
    fun finalize() {
        when (this.kind) {
            // These are exactly the kinds whose query is a RoomSQLiteQuery statement; calling g() on query for
            // any other kind would cast a DAO or a list to RoomSQLiteQuery and throw. When a kind is added
            // that reads through a RoomSQLiteQuery, it must also be listed here.
            0, 1, 2, 5, 7, 10, 12, 16, 20, 25, 27 -> (this.query as RoomSQLiteQuery).release()
            else -> {
                // Object.finalize() has nothing to run
            }
        }
    }

    /**
     * Dispatches on kind and returns an untyped result. The caller must cast it: a list for kinds
     * 0 and 1, a nullable Show for kind 2 and Unit for kind 3.
     */
    override fun call(): Any? {
        when (this.kind) {
            0 -> {
                // The DAO's database runs both the link query and the product lookup, so they
                // share one transaction and see the same data.
                val db = (this.source as ShopProductDao).database
                db.beginTransaction()
                try {
                    // Reads the link rows with the same RoomSQLiteQuery for every call; the cursor
                    // is closed in the inner finally block before the transaction ends.
                    val cursor = query(db, this.query as RoomSQLiteQuery, true, null)
                    try {
                        val colChatMessageUuid = getColumnIndexOrThrow(cursor, "chatMessageUuid")
                        val colShopProductUuid = getColumnIndexOrThrow(cursor, "shopProductUuid")
                        // First pass collects each distinct non-NULL shopProductUuid as a key with
                        // an empty list. The DAO fills these lists in one batch instead of
                        // querying once per row.
                        val keysMap = ArrayMap<String, ArrayList<ShopProductFull>>(0)
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(colShopProductUuid)) {
                                val key = cursor.getString(colShopProductUuid)
                                if (key != null && !keysMap.containsKey(key)) {
                                    keysMap.put(key, ArrayList())
                                }
                            }
                        }
                        // Rewinds to before the first row so the second loop's moveToNext lands on
                        // row 0 again. Without it the second pass would see no rows and return an
                        // empty list.
                        cursor.moveToPosition(-1)
                        (this.source as ShopProductDao).loadShopProductsInto(keysMap)
                        // Sized to the row count, since each row yields exactly one result item.
                        val result = ArrayList<ChatMessageShopProductFull>(cursor.count)
                        while (cursor.moveToNext()) {
                            val chatMessageUuid = if (cursor.isNull(colChatMessageUuid)) null else cursor.getString(colChatMessageUuid)
                            val shopProductUuid = if (cursor.isNull(colShopProductUuid)) null else cursor.getString(colShopProductUuid)
                            // A NULL in either column makes the !! throw NullPointerException. No
                            // success mark is set in that case, and the transaction ends without
                            // committing.
                            val item1 = ChatMessageShopProduct(chatMessageUuid!!, shopProductUuid!!)
                            val productKey = if (cursor.isNull(colShopProductUuid)) null else cursor.getString(colShopProductUuid)
                            // Every non-NULL key was inserted by the first pass, so the lookup
                            // finds a list. Rows with the same product share one list instance:
                            // for rows (m1,p1), (m2,p1), (m3,p2), the items for m1 and m2 hold the
                            // same p1 list.
                            val item2 = if (productKey != null) keysMap.get(productKey)!! else ArrayList()
                            val messageFull = ChatMessageShopProductFull()
                            messageFull.chatMessageShopProduct = item1
                            messageFull.shopProductFullList = item2
                            result.add(messageFull)
                        }
                        // Marked successful only after every row is built, so any exception above
                        // skips it.
                        db.setTransactionSuccessful()
                        return result
                    } finally {
                        cursor.close()
                    }
                } finally {
                    // Runs after the cursor is closed, on both the return and the exception path.
                    db.endTransaction()
                }
            }
            1 -> {
                // Same two-pass shape as kind 0, keyed by timetableUuid and filled through the
                // timetable DAO within one transaction.
                val db = (this.source as TimetableDao).database
                db.beginTransaction()
                try {
                    val cursor = query(db, this.query as RoomSQLiteQuery, true, null)
                    try {
                        val colChatMessageUuid = getColumnIndexOrThrow(cursor, "chatMessageUuid")
                        val colTimetableUuid = getColumnIndexOrThrow(cursor, "timetableUuid")
                        val keysMap = ArrayMap<String, ArrayList<TimetableFull>>(0)
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(colTimetableUuid)) {
                                val key = cursor.getString(colTimetableUuid)
                                if (key != null && !keysMap.containsKey(key)) {
                                    keysMap.put(key, ArrayList())
                                }
                            }
                        }
                        // Rewind needed for the same reason as in kind 0: the key-collection pass
                        // leaves the cursor after the last row.
                        cursor.moveToPosition(-1)
                        (this.source as TimetableDao).loadTimetablesByUuid(keysMap)
                        val result = ArrayList<ChatMessageTimetableFull>(cursor.count)
                        while (cursor.moveToNext()) {
                            val chatMessageUuid = if (cursor.isNull(colChatMessageUuid)) null else cursor.getString(colChatMessageUuid)
                            val timetableUuid = if (cursor.isNull(colTimetableUuid)) null else cursor.getString(colTimetableUuid)
                            // A NULL chatMessageUuid or timetableUuid throws here, leaving the
                            // transaction uncommitted.
                            val item1 = ChatMessageTimetable(chatMessageUuid!!, timetableUuid!!)
                            val timetableKey = if (cursor.isNull(colTimetableUuid)) null else cursor.getString(colTimetableUuid)
                            // The key was added in the first pass, so the non-null lookup
                            // succeeds, and rows with the same timetable share one list.
                            val item2 = if (timetableKey != null) keysMap.get(timetableKey)!! else ArrayList()
                            val messageFull = ChatMessageTimetableFull()
                            messageFull.chatMessageTimetable = item1
                            messageFull.timetableFullList = item2
                            result.add(messageFull)
                        }
                        // Reached only after all rows are mapped.
                        db.setTransactionSuccessful()
                        return result
                    } finally {
                        cursor.close()
                    }
                } finally {
                    db.endTransaction()
                }
            }
            2 -> {
                // Stays null when the query returns no rows, so callers must handle a null Show.
                var result: Show? = null
                val db = (this.source as ShowDao).__db
                // Unlike kinds 0 and 1, this single-table read opens no transaction.
                val cursor = query(db, this.query as RoomSQLiteQuery, false, null)
                try {
                    val colId = getColumnIndexOrThrow(cursor, "id")
                    val colPublisherId = getColumnIndexOrThrow(cursor, "publisherId")
                    val colName = getColumnIndexOrThrow(cursor, "name")
                    val colEventType = getColumnIndexOrThrow(cursor, "eventType")
                    val colChatNickname = getColumnIndexOrThrow(cursor, "chatNickname")
                    val colStartDateTime = getColumnIndexOrThrow(cursor, "startDateTime")
                    val colEndDateTime = getColumnIndexOrThrow(cursor, "endDateTime")
                    val colDisplayStartDateTime = getColumnIndexOrThrow(cursor, "displayStartDateTime")
                    val colVenue = getColumnIndexOrThrow(cursor, "venue")
                    val colOptInText = getColumnIndexOrThrow(cursor, "optInText")
                    val colOptOutText = getColumnIndexOrThrow(cursor, "optOutText")
                    val colUseServerSms = getColumnIndexOrThrow(cursor, "useServerSms")
                    val colSmsInvitationMessage = getColumnIndexOrThrow(cursor, "smsInvitationMessage")
                    val colChatMessageBackgroundColor = getColumnIndexOrThrow(cursor, "chatMessageBackgroundColor")
                    val colChatMessageTextColor = getColumnIndexOrThrow(cursor, "chatMessageTextColor")
                    val colInviteFriendsEnabled = getColumnIndexOrThrow(cursor, "inviteFriendsEnabled")
                    val colPublicId = getColumnIndexOrThrow(cursor, "publicId")
                    // Only the first row is mapped; any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        val id = cursor.getLong(colId)
                        val publisherId = cursor.getLong(colPublisherId)
                        val name = if (cursor.isNull(colName)) null else cursor.getString(colName)
                        val eventType = if (cursor.isNull(colEventType)) null else cursor.getString(colEventType)
                        val chatNickname = if (cursor.isNull(colChatNickname)) null else cursor.getString(colChatNickname)
                        // NULL timestamps stay null before ChatConverters.toDate, so the converter
                        // sees null instead of 0.
                        val startValue = if (cursor.isNull(colStartDateTime)) null else cursor.getLong(colStartDateTime)
                        // ChatConverters.toDate turns the stored number into the date type Show
                        // expects.
                        val startDateTime = ChatConverters.toDate(startValue)
                        val endValue = if (cursor.isNull(colEndDateTime)) null else cursor.getLong(colEndDateTime)
                        val endDateTime = ChatConverters.toDate(endValue)
                        // Booleans are stored as integers: 0 gives false and any other value, such
                        // as 1 or 2, gives true.
                        val displayStartDateTime = cursor.getInt(colDisplayStartDateTime) != 0
                        val venue = if (cursor.isNull(colVenue)) null else cursor.getString(colVenue)
                        val optInText = if (cursor.isNull(colOptInText)) null else cursor.getString(colOptInText)
                        val optOutText = if (cursor.isNull(colOptOutText)) null else cursor.getString(colOptOutText)
                        val useServerSms = cursor.getInt(colUseServerSms) != 0
                        val smsInvitationMessage = if (cursor.isNull(colSmsInvitationMessage)) null else cursor.getString(colSmsInvitationMessage)
                        val chatMessageBackgroundColor = if (cursor.isNull(colChatMessageBackgroundColor)) null else cursor.getString(colChatMessageBackgroundColor)
                        val chatMessageTextColor = if (cursor.isNull(colChatMessageTextColor)) null else cursor.getString(colChatMessageTextColor)
                        val inviteFriendsEnabled = cursor.getInt(colInviteFriendsEnabled) != 0
                        val publicId = if (cursor.isNull(colPublicId)) null else cursor.getString(colPublicId)
                        // Every text and date field is forced non-null, so a NULL in any of those
                        // columns throws NullPointerException after the cursor has been read. The
                        // finally block still closes the cursor.
                        result = Show(
                            id,
                            publisherId,
                            name!!,
                            eventType!!,
                            chatNickname!!,
                            startDateTime!!,
                            endDateTime!!,
                            displayStartDateTime,
                            venue!!,
                            optInText!!,
                            optOutText!!,
                            useServerSms,
                            smsInvitationMessage!!,
                            chatMessageBackgroundColor!!,
                            chatMessageTextColor!!,
                            inviteFriendsEnabled,
                            publicId!!
                        )
                    }
                } finally {
                    // Closes the cursor whether mapping succeeded or threw.
                    cursor.close()
                }
                return result
            }
            3 -> {
                // Here query holds a DatabaseHolder and source holds the User, matching the first
                // constructor's order.
                val db = (this.query as DatabaseHolder).database
                db.beginTransaction()
                try {
                    (this.query as DatabaseHolder).inserter.insert(this.source as User)
                    // Set only after the insert returns, so a failed insert ends the transaction
                    // uncommitted.
                    db.setTransactionSuccessful()
                    // Returns Unit so the callable still yields a non-null value for a write.
                    return Unit
                } finally {
                    db.endTransaction()
                }
            }
            else -> throw IllegalArgumentException("Unknown kind: " + this.kind)
        }
    }
}
