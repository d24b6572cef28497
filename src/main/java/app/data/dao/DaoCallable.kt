/*
 * Runs one Room database operation chosen by an integer kind, so a single Callable class serves
 * the inserts, deletes, updates and reads of several DAOs. call() casts target and argument to the
 * types its kind expects. A write is wrapped in a transaction on the DAO's database. A read runs a
 * prepared RoomSQLiteQuery and maps the cursor into a model, decoding JSON columns with the DAO's
 * Moshi instance. Writes return Unit, kind 5 returns the count from the update adapter, and reads
 * return a mapped row, null or a list. Read kinds 10, 12 and 15 keep their query until finalize()
 * releases it, so the query lasts as long as this object.
 */
package app.data.dao

import androidx.room.util.query

import androidx.room.util.getColumnIndexOrThrow


import androidx.room.RoomSQLiteQuery
import app.event.model.CurrentWeatherEntity
import app.event.model.RankingsCache
import app.event.model.TimetableCache
import app.update.RaceUpdate
import com.squareup.moshi.Types
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.shared.data.model.Pagination

/**
 * Callable shared by several DAOs: [kind] selects the insert, delete or
 * query that is run on [target] with [argument].
 */
class DaoCallable(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Callable<Any?> {

    /** Same as the primary constructor, with [argument] given before [target]. */
    constructor(kind: Int, argument: Any, target: Any, reversed: Boolean) : this(kind, target, argument)

    /**
     * Each branch returns from inside its own block. A target or argument of the wrong class for
     * the kind fails with ClassCastException before any database work starts.
     */
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val dao = target as PoiCacheDao
                val database = dao.database
                // This is the write pattern every write kind here uses. If the insert throws,
                // setTransactionSuccessful is skipped and endTransaction in finally rolls the
                // transaction back, so a failed write leaves no partial change behind.
                database.beginTransaction()
                try {
                    dao.insertAdapter.insert(argument as PoiCache)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Writes report no value, so callers get Unit rather than null.
                return Unit
            }
            1 -> {
                // Kind 1 stores a Profile through SportDao, the same DAO type ProfileQueryCallable
                // reads Profile rows from.
                val dao = target as SportDao
                val database = dao.database
                database.beginTransaction()
                try {
                    dao.insertAdapter.insert(argument as Profile)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            2 -> {
                // Kinds 2 and 3 share RaceDao2's insertAdapter: kind 2 inserts a single Race and
                // kind 3 inserts a list.
                val dao = target as RaceDao2
                val database = dao.database
                database.beginTransaction()
                try {
                    dao.insertAdapter.insert(argument as Race)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            3 -> {
                val dao = target as RaceDao2
                val database = dao.database
                database.beginTransaction()
                try {
                    // The whole list is inserted inside one transaction, so either every element
                    // is written or, if any insert throws, none are.
                    dao.insertAdapter.insert(argument as List<Any>)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            4 -> {
                // Kind 4 swaps the roles of the two fields: target is the list of race ids to
                // keep, and argument is the RaceDao2 whose database runs the delete.
                val events = target as ArrayList<Number>
                val sql = StringBuilder()
                sql.append("DELETE FROM race WHERE id NOT IN (")
                // appendPlaceholders writes one ? per id, separated by commas. For ids [3, 7, 9]
                // the SQL becomes DELETE FROM race WHERE id NOT IN (?,?,?), which removes every
                // race whose id is not 3, 7 or 9.
                androidx.room.util.appendPlaceholders(sql, events.size)
                sql.append(")")
                val statement = (argument as RaceDao2).database
                    .compileStatement(sql.toString())
                // SQLite parameter indexes start at 1, so the first id binds to index 1 and the
                // n-th id to index n. Each Number is narrowed with toLong(), so a Double such as
                // 4.9 is bound as 4.
                var i = 1
                for (eventId in events) {
                    statement.bindLong(i, eventId.toLong())
                    i++
                }
                val dao = argument as RaceDao2
                val database = dao.database
                // The statement is compiled and bound before the transaction begins; only
                // execute() runs inside it.
                database.beginTransaction()
                try {
                    statement.execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            5 -> {
                val dao = target as RaceDao2
                val database = dao.database
                database.beginTransaction()
                try {
                    // The count from handle is passed back unchanged. Returning from inside try
                    // still runs finally, so endTransaction commits the transaction already marked
                    // successful before the caller receives the count.
                    val count = dao.updateAdapter.handle(argument as RaceUpdate)
                    database.setTransactionSuccessful()
                    return count
                } finally {
                    database.endTransaction()
                }
            }
            6 -> {
                val dao = target as TimingDao
                val database = dao.database
                database.beginTransaction()
                try {
                    dao.columnAdapter.insert(argument as RankingFilter)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            7 -> {
                val dao = target as TimingPointDao
                val database = dao.database
                val raceId = argument as RoomSQLiteQuery
                val cursor = query(database, raceId, false)
                try {
                    // getColumnIndexOrThrow throws when the result lacks the named column, so the
                    // query must select every column this mapping reads.
                    val eventAt = getColumnIndexOrThrow(cursor, "eventId")
                    val rankingAt = getColumnIndexOrThrow(cursor, "rankingId")
                    val rankAt = getColumnIndexOrThrow(cursor, "rankings")
                    var res: RankingsCache? = null
                    // Only the first row is mapped. With no rows the result stays null, and the
                    // caller gets null rather than an exception.
                    if (cursor.moveToFirst()) {
                        val eventId = cursor.getLong(eventAt)
                        val rankingId = cursor.getLong(rankingAt)
                        val text = if (cursor.isNull(rankAt)) null else cursor.getString(rankAt)
                        val typeConverters = dao.lazyDao.value
                        val collection = if (text != null) {
                            typeConverters.moshi.adapter(RankingPagedCollection::class.java).fromJson(text)
                        } else {
                            null
                        }
                        // RankingsCache needs a collection, so a NULL rankings column, or text the
                        // adapter decodes to null, aborts the read with IllegalStateException.
                        // Malformed JSON fails earlier, inside fromJson.
                        if (collection == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RankingPagedCollection', but it was NULL.")
                        }
                        res = RankingsCache(eventId, rankingId, collection)
                    }
                    return res
                } finally {
                    // The cursor is closed before the query is released, both when the mapping
                    // returns and when it throws.
                    cursor.close()
                    raceId.release()
                }
            }
            8 -> {
                val dao = target as TimingPointDao
                val database = dao.database
                database.beginTransaction()
                try {
                    // Kind 8 writes the same RankingsCache type that kind 7 reads, through the
                    // same TimingPointDao.
                    dao.columnAdapter.insert(argument as RankingsCache)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            9 -> {
                val dao = target as RankingDao
                val database = dao.database
                database.beginTransaction()
                try {
                    // The list goes in as one transaction, so a failure partway leaves none of it
                    // written.
                    dao.columnAdapter.insert(argument as List<Any>)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            10 -> {
                val dao = target as StageDao2
                val stageId = argument as RoomSQLiteQuery
                // Kind 10 returns the first Shortcut row or null. name and subtitle are read
                // without a NULL check, while description, btn_url and btn_text keep NULL as null.
                val cursor = query(dao.database, stageId, false)
                try {
                    val idAt = getColumnIndexOrThrow(cursor, "id")
                    val nameAt = getColumnIndexOrThrow(cursor, "name")
                    val subAt = getColumnIndexOrThrow(cursor, "subtitle")
                    val descAt = getColumnIndexOrThrow(cursor, "description")
                    val btnUrlAt = getColumnIndexOrThrow(cursor, "btn_url")
                    val btnTextAt = getColumnIndexOrThrow(cursor, "btn_text")
                    var res: Shortcut? = null
                    if (cursor.moveToFirst()) {
                        res = Shortcut(
                            id = cursor.getLong(idAt),
                            name = cursor.getString(nameAt),
                            subtitle = cursor.getString(subAt),
                            description = if (cursor.isNull(descAt)) null else cursor.getString(descAt),
                            btnUrl = if (cursor.isNull(btnUrlAt)) null else cursor.getString(btnUrlAt),
                            btnText = if (cursor.isNull(btnTextAt)) null else cursor.getString(btnTextAt),
                        )
                    }
                    return res
                } finally {
                    cursor.close()
                }
            }
            11 -> {
                val dao = target as StageDao2
                val database = dao.database
                database.beginTransaction()
                try {
                    // Kind 11 writes a Shortcut through StageDao2, the same DAO type kind 10 reads
                    // Shortcut rows from.
                    dao.statementHelper.insert(argument as Shortcut)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            12 -> {
                val dao = target as OverlayDao
                val raceId = argument as RoomSQLiteQuery
                val cursor = query(dao.database, raceId, false)
                try {
                    val idAt = getColumnIndexOrThrow(cursor, "id")
                    val titleAt = getColumnIndexOrThrow(cursor, "title")
                    val itemsAt = getColumnIndexOrThrow(cursor, "items")
                    val descAt = getColumnIndexOrThrow(cursor, "description")
                    // Kind 12 maps every row, in cursor order, into a SponsorCategory. The list is
                    // presized to cursor.count, and it is empty rather than null when there are no
                    // rows.
                    val res = ArrayList<SponsorCategory>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idAt)
                        val title = if (cursor.isNull(titleAt)) null else cursor.getString(titleAt)
                        val jsonText = if (cursor.isNull(itemsAt)) null else cursor.getString(itemsAt)
                        val typeConverters = dao.lazyDao.value
                        // The parameterized List<Sponsor> type makes Moshi decode each element as
                        // a Sponsor; a raw List would give plain maps.
                        val itemsType = Types.newParameterizedType(List::class.java, Sponsor::class.java)
                        val items = if (jsonText != null) {
                            typeConverters.moshi.adapter<List<Sponsor>>(itemsType).fromJson(jsonText)
                        } else {
                            null
                        }
                        // A NULL items column, or JSON null, throws IllegalStateException for the
                        // whole read, so one bad row means no list is returned at all.
                        if (items == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Sponsor>', but it was NULL.")
                        }
                        // title and description stay nullable; only items is required.
                        val description = if (cursor.isNull(descAt)) null else cursor.getString(descAt)
                        res.add(SponsorCategory(id, title, items, description))
                    }
                    return res
                } finally {
                    cursor.close()
                }
            }
            13 -> {
                val dao = target as OverlayDao
                val database = dao.database
                database.beginTransaction()
                try {
                    // Kind 13 inserts a list through OverlayDao, the same DAO type kinds 12 and 14
                    // use, all in one transaction.
                    dao.columnAdapter.insert(argument as List<Any>)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            14 -> {
                // Kind 14 follows kind 4's pattern on the sponsor_category table: target holds the
                // ids to keep and argument is the OverlayDao. For ids [1, 2] the SQL is NOT IN
                // (?,?), and every other category is deleted.
                val events = target as ArrayList<Number>
                val sql = StringBuilder()
                sql.append("DELETE FROM sponsor_category WHERE id NOT IN (")
                androidx.room.util.appendPlaceholders(sql, events.size)
                sql.append(")")
                val statement = (argument as OverlayDao).database
                    .compileStatement(sql.toString())
                var i = 1
                for (categoryId in events) {
                    statement.bindLong(i, categoryId.toLong())
                    i++
                }
                val dao = argument as OverlayDao
                val database = dao.database
                database.beginTransaction()
                try {
                    statement.execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            15 -> {
                val dao = target as TimetableDao
                val database = dao.database
                // converters is the lazy holder itself. Its value is first read only once a row
                // exists, so a query with no rows never touches it.
                val converters = dao.lazyDao
                val eventId = argument as RoomSQLiteQuery
                val cursor = query(database, eventId, false)
                try {
                    val idAt = getColumnIndexOrThrow(cursor, "id")
                    val paginationAt = getColumnIndexOrThrow(cursor, "pagination")
                    val headerAt = getColumnIndexOrThrow(cursor, "header")
                    val shortcutsAt = getColumnIndexOrThrow(cursor, "shortcuts")
                    val updatesAt = getColumnIndexOrThrow(cursor, "updates")
                    var res: Timeline? = null
                    if (cursor.moveToFirst()) {
                        val id = cursor.getLong(idAt)
                        val paginationText = if (cursor.isNull(paginationAt)) null else cursor.getString(paginationAt)
                        val typeConverters = converters.value
                        // pagination is optional. A NULL column or JSON null gives a Timeline with
                        // null pagination, unlike the three list columns below, which throw.
                        val pagination = if (paginationText != null) {
                            typeConverters.moshi.adapter(Pagination::class.java).fromJson(paginationText)
                        } else {
                            null
                        }
                        val headerList = if (cursor.isNull(headerAt)) null else cursor.getString(headerAt)
                        val headerType = Types.newParameterizedType(List::class.java, TimelineHeaderComponent::class.java)
                        val headerParsed = if (headerList != null) {
                            typeConverters.moshi.adapter<List<TimelineHeaderComponent>>(headerType).fromJson(headerList)
                        } else {
                            null
                        }
                        if (headerParsed == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimelineHeaderComponent>', but it was NULL.")
                        }
                        val shortcuts = if (cursor.isNull(shortcutsAt)) null else cursor.getString(shortcutsAt)
                        // The shortcuts text is handed to monthsFromJson even when it is NULL, and
                        // a null result from that call throws.
                        val shortcutsParsed = converters.value.monthsFromJson(shortcuts)
                        if (shortcutsParsed == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL.")
                        }
                        val updates = if (cursor.isNull(updatesAt)) null else cursor.getString(updatesAt)
                        // updates follows the same rule as header: a NULL column or JSON null
                        // aborts the read.
                        val updatesType = Types.newParameterizedType(List::class.java, ListUpdate::class.java)
                        val updatesParsed = if (updates != null) {
                            typeConverters.moshi.adapter<List<ListUpdate>>(updatesType).fromJson(updates)
                        } else {
                            null
                        }
                        if (updatesParsed == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListUpdate>', but it was NULL.")
                        }
                        res = Timeline(
                            id = id,
                            pagination = pagination,
                            header = headerParsed,
                            shortcuts = shortcutsParsed,
                            updates = updatesParsed,
                        )
                    }
                    // The result is null when the query matched no row.
                    return res
                } finally {
                    cursor.close()
                }
            }
            16 -> {
                val dao = target as TimetableDao
                val database = dao.database
                database.beginTransaction()
                try {
                    // Kind 16 writes a Timeline through TimetableDao, the same DAO type kind 15
                    // reads Timeline rows from.
                    dao.columnAdapter.insert(argument as Timeline)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            17 -> {
                val dao = target as CacheDao
                val database = dao.database
                database.beginTransaction()
                try {
                    // Kind 17 stores a single TimetableCache through CacheDao's columnAdapter in
                    // its own transaction.
                    dao.columnAdapter.insert(argument as TimetableCache)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            18 -> {
                val dao = target as WeatherConverters
                val database = dao.database
                database.beginTransaction()
                try {
                    // Kinds 18 and 19 both take a WeatherConverters as target. Kind 18 writes one
                    // CurrentWeatherEntity through weatherDao, and kind 19 writes a list through
                    // alertDao.
                    dao.weatherDao.insert(argument as CurrentWeatherEntity)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            19 -> {
                val dao = target as WeatherConverters
                val database = dao.database
                database.beginTransaction()
                try {
                    // The whole list is inserted in one transaction, so an exception partway
                    // leaves none of the list written.
                    dao.alertDao.insert(argument as List<Any>)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            // Kinds 20 and up are the measurement SDK's app-instance-id lookups merged into this
            // class; they stand in AppInstanceIdCallable.
            else -> throw IllegalArgumentException("Unknown DaoCallable kind $kind")
        }
    }

    /**
     * Only kinds 10, 12 and 15 hold their query until finalization. Kind 7 releases its query
     * inside call(), and the other kinds hold no RoomSQLiteQuery.
     */
    fun finalize() {
        when (kind) {
            // The JVM runs finalize at most once, and only when the object is collected. Until
            // then, the query for kinds 10, 12 and 15 stays held even after call() has returned.
            10, 12, 15 -> (argument as RoomSQLiteQuery).release()
        }
    }
}
