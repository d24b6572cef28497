package app.data.dao

import androidx.room.RoomSQLiteQuery
import app.chat.dao.ChatConverters
import com.squareup.moshi.Types
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.event.model.AnonymousSettings
import app.event.model.EventFilter
import app.event.model.FavouriteEventsCache
import app.event.model.GpsLiveTrackingSession
import app.event.model.ListShortcutsEntity
import app.event.model.NotificationsCache
import app.event.model.ParticipantMultiSportStats
import app.event.model.ParticipantPassings
import app.event.model.ParticipantSplits
import app.update.ParticipantUpdate
import countries.CountryFactory
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlin.Unit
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

/**
 * The event-database kinds of app.chat.dao.DatabaseCallable (4 to 29): runs one read or write of an
 * event table, chosen by [kind].
 */
class EventDatabaseCallable : Callable<Any?> {

    val kind: Int
    val source: Any?
    val query: Any?

    constructor(kind: Int, param1: Any?, param2: Any?) {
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

    private fun readSearchFilter(): Any? {
        var filter: EventFilter? = null

        val db = (this.source as TeamDaos).database
        val converters = (this.source as TeamDaos).lazyDao
        val cursor = query(db, this.query as RoomSQLiteQuery, false, null)
        try {
            val colId = getColumnIndexOrThrow(cursor, "id")
            val colQuery = getColumnIndexOrThrow(cursor, "query")
            val colSport = getColumnIndexOrThrow(cursor, "sport")
            val colDate = getColumnIndexOrThrow(cursor, "date")
            val colDateAfter = getColumnIndexOrThrow(cursor, "date_after")
            val colCountry = getColumnIndexOrThrow(cursor, "country")
            val colDistance = getColumnIndexOrThrow(cursor, "distance")
            val colState = getColumnIndexOrThrow(cursor, "state")
            val colRadius = getColumnIndexOrThrow(cursor, "radius")
            val colSortBy = getColumnIndexOrThrow(cursor, "sort_by")
            val colSortDesc = getColumnIndexOrThrow(cursor, "sort_desc")
            // Only the first row is read. No row yields null, and extra rows are ignored.
            if (cursor.moveToFirst()) {
                val id = cursor.getInt(colId)
                val queryVal = if (cursor.isNull(colQuery)) null else cursor.getString(colQuery)
                val sportStr = if (cursor.isNull(colSport)) null else cursor.getString(colSport)
                val sportList = converters.value.toSportList(sportStr)
                val dateStr = if (cursor.isNull(colDate)) null else cursor.getString(colDate)
                // Null columns stay null in the filter; only non-null JSON strings are parsed.
                val date = if (dateStr != null) converters.value.moshi.adapter(DateRange::class.java).fromJson(dateStr) else null
                val dateAfterStr = if (cursor.isNull(colDateAfter)) null else cursor.getString(colDateAfter)
                val dateAfter = converters.value.toZonedDateTime(dateAfterStr)
                val countryStr = if (cursor.isNull(colCountry)) null else cursor.getString(colCountry)
                // Initialises the lazy country converter before the country is resolved
                (this.source as TeamDaos).lazyHelper.value
                val country = if (countryStr != null) CountryFactory.countryFor(countryStr) else null
                val distStr = if (cursor.isNull(colDistance)) null else cursor.getString(colDistance)
                val distance = if (distStr != null) {
                    val listType = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
                    converters.value.moshi.adapter<List<Int>>(listType).fromJson(distStr)
                } else null
                val stateStr = if (cursor.isNull(colState)) null else cursor.getString(colState)
                val state = if (stateStr != null) {
                    val listType = Types.newParameterizedType(List::class.java, RaceState::class.java)
                    converters.value.moshi.adapter<List<RaceState>>(listType).fromJson(stateStr)
                } else null
                val radiusStr = if (cursor.isNull(colRadius)) null else cursor.getString(colRadius)
                val radius = if (radiusStr != null) converters.value.moshi.adapter(EventFilterRadius::class.java).fromJson(radiusStr) else null
                val sortByStr = if (cursor.isNull(colSortBy)) null else cursor.getString(colSortBy)
                val sortBy = if (sortByStr != null) {
                    val listType = Types.newParameterizedType(List::class.java, String::class.java)
                    converters.value.moshi.adapter<List<String>>(listType).fromJson(sortByStr)
                } else null
                // A NULL column gives null instead of false, so "unset" stays distinct from
                // "ascending".
                val sortDescFlag: Boolean? = if (cursor.isNull(colSortDesc)) null else (cursor.getInt(colSortDesc) != 0)
                filter = EventFilter(
                    id,
                    queryVal,
                    sportList,
                    date,
                    dateAfter,
                    country,
                    distance,
                    state,
                    radius,
                    sortBy,
                    sortDescFlag
                )
            }
        } finally {
            cursor.close()
        }
        return filter
    }

    private fun readEventsOverview(): Any? {
        var result: EventsOverview? = null

        val db = (this.source as RaceDaos).database
        val converters = (this.source as RaceDaos).lazyHelper
        val cursor = query(db, this.query as RoomSQLiteQuery, false, null)
        try {
            val colId = getColumnIndexOrThrow(cursor, "id")
            val colSports = getColumnIndexOrThrow(cursor, "sports")
            val colToday = getColumnIndexOrThrow(cursor, "today")
            val colUpcoming = getColumnIndexOrThrow(cursor, "upcoming")
            val colFinished = getColumnIndexOrThrow(cursor, "finished")
            val colCountries = getColumnIndexOrThrow(cursor, "countries")
            // With no row the overview is null, but once a row exists every JSON column must
            // decode to a non-null value or this throws IllegalStateException.
            if (cursor.moveToFirst()) {
                val id = cursor.getInt(colId)
                val sportsStr = if (cursor.isNull(colSports)) null else cursor.getString(colSports)
                val sportsType = Types.newParameterizedType(List::class.java, SportCount::class.java)
                // A NULL column, or JSON that decodes to null, both throw here rather than
                // producing an overview with missing data.
                val sports = (if (sportsStr != null) converters.value.moshi.adapter<List<SportCount>>(sportsType).fromJson(sportsStr) else null)
                    ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.SportCount>', but it was NULL.")
                val todayStr = if (cursor.isNull(colToday)) null else cursor.getString(colToday)
                val today = (if (todayStr != null) converters.value.moshi.adapter(EventCategoryCollection::class.java).fromJson(todayStr) else null)
                    ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.EventCategoryCollection', but it was NULL.")
                val upcomingStr = if (cursor.isNull(colUpcoming)) null else cursor.getString(colUpcoming)
                val upcoming = (if (upcomingStr != null) converters.value.moshi.adapter(EventCategoryCollection::class.java).fromJson(upcomingStr) else null)
                    ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.EventCategoryCollection', but it was NULL.")
                val finishedStr = if (cursor.isNull(colFinished)) null else cursor.getString(colFinished)
                val finished = (if (finishedStr != null) converters.value.moshi.adapter(EventCategoryCollection::class.java).fromJson(finishedStr) else null)
                    ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.EventCategoryCollection', but it was NULL.")
                val countriesStr = if (cursor.isNull(colCountries)) null else cursor.getString(colCountries)
                val countriesType = Types.newParameterizedType(List::class.java, CountryCount::class.java)
                val countries = (if (countriesStr != null) converters.value.moshi.adapter<List<CountryCount>>(countriesType).fromJson(countriesStr) else null)
                    ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.CountryCount>', but it was NULL.")
                result = EventsOverview(id, sports, today, upcoming, finished, countries)
            }
        } finally {
            cursor.close()
        }
        return result
    }

    private fun insertShortcutList(): Any? {
        val db = (this.query as ResultDaos).database
        // The insert runs in its own transaction; p() marks success only after the adapter
        // returns, and the finally block always ends it so a thrown insert rolls back.
        db.beginTransaction()
        try {
            (this.query as ResultDaos).entityAdapter.insert(this.source as ListShortcutsEntity)
            db.setTransactionSuccessful()
            return Unit
        } finally {
            db.endTransaction()
        }
    }

    private fun insertLivePassing(): Any? {
        val db = (this.query as LivePassingUpdater).database
        db.beginTransaction()
        try {
            (this.query as LivePassingUpdater).insertAdapter.insert(this.source as LivePassing)
            db.setTransactionSuccessful()
            return Unit
        } finally {
            db.endTransaction()
        }
    }

    private fun insertLivePassings(): Any? {
        val db = (this.query as LivePassingUpdater).database
        db.beginTransaction()
        try {
            (this.query as LivePassingUpdater).insertAdapter.insert(this.source as List<LivePassing>)
            db.setTransactionSuccessful()
            return Unit
        } finally {
            db.endTransaction()
        }
    }

    private fun readEventNotifications(): Any? {
        var result: NotificationsCache? = null

        val db = (this.source as EventDao).database
        val cursor = query(db, this.query as RoomSQLiteQuery, false, null)
        try {
            val colEventId = getColumnIndexOrThrow(cursor, "eventId")
            val colNotifications = getColumnIndexOrThrow(cursor, "notifications")
            // Only the first matching row is used; no row returns null.
            if (cursor.moveToFirst()) {
                val eventId = cursor.getLong(colEventId)
                val notifsStr = if (cursor.isNull(colNotifications)) null else cursor.getString(colNotifications)
                val converters = (this.source as EventDao).converters.value
                val notifList = (if (notifsStr != null) {
                    val listType = Types.newParameterizedType(List::class.java, Notification::class.java)
                    converters.moshi.adapter<List<Notification>>(listType).fromJson(notifsStr)
                } else null) ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Notification>', but it was NULL.")
                result = NotificationsCache(eventId, notifList)
            }
        } finally {
            cursor.close()
        }
        return result
    }

    private fun insertEventNotifications(): Any? {
        val db = (this.query as EventDao).database
        db.beginTransaction()
        try {
            (this.query as EventDao).insertAdapter.insert(this.source as NotificationsCache)
            db.setTransactionSuccessful()
            return Unit
        } finally {
            db.endTransaction()
        }
    }

    private fun insertParticipant(): Any? {
        val db = (this.query as ParticipantDao).database
        db.beginTransaction()
        try {
            (this.query as ParticipantDao).insertAdapter.insert(this.source as Participant)
            db.setTransactionSuccessful()
            return Unit
        } finally {
            db.endTransaction()
        }
    }

    private fun deleteParticipantsNotIn(): Any? {
        val ids = this.query as ArrayList<Number>
        // The filter deletes only followed participants whose id is not in the list. With an empty
        // list the SQL becomes NOT IN (), and in SQLite that matches every row, so all followed
        // participants are removed.
        val sb = StringBuilder("DELETE FROM participant WHERE is_following AND id NOT IN (")
        val size = ids.size
        // g_2.k appends one placeholder per id, so for 3 ids the text ends "NOT IN (?,?,?)" and
        // binds 1 to 3 below. The placeholder count must match the list size.
        appendPlaceholders(sb, size)
        sb.append(")")
        val sql = sb.toString()
        val db = (this.source as ParticipantDao).database
        val stmt = db.compileStatement(sql)
        // SQLite bind indexes start at 1, not 0.
        var index = 1
        for (id in ids) {
            // Each id is bound as a long through Number.toLong(), so Int and Long ids both fit;
            // any fractional part would be truncated.
            stmt.bindLong(index, id.toLong())
            index++
        }
        val database = (this.source as ParticipantDao).database
        // The statement is compiled and bound before the transaction opens; only execution happens
        // inside it.
        database.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
            return Unit
        } finally {
            database.endTransaction()
        }
    }

    private fun insertParticipantRecord(): Any? {
        val db = (this.query as ParticipantDao).database
        db.beginTransaction()
        try {
            (this.query as ParticipantDao).updateAdapter.handle(this.source as ParticipantUpdate)
            db.setTransactionSuccessful()
            return Unit
        } finally {
            db.endTransaction()
        }
    }

    private fun readMultiSportStats(): Any? {
        var stats: ParticipantMultiSportStats? = null

        val db = (this.source as RaceDao).database
        val cursor = query(db, this.query as RoomSQLiteQuery, false, null)
        try {
            val colParticipantId = getColumnIndexOrThrow(cursor, "participantId")
            val colStats = getColumnIndexOrThrow(cursor, "stats")
            // Only the first row is read; a missing row returns null.
            if (cursor.moveToFirst()) {
                val participantId = cursor.getLong(colParticipantId)
                val statsStr = if (cursor.isNull(colStats)) null else cursor.getString(colStats)
                val converters = (this.source as RaceDao).converters.value
                val statsList = (if (statsStr != null) {
                    val listType = Types.newParameterizedType(List::class.java, MultiSportStatsItem::class.java)
                    converters.moshi.adapter<List<MultiSportStatsItem>>(listType).fromJson(statsStr)
                } else null) ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.MultiSportStatsItem>', but it was NULL.")
                stats = ParticipantMultiSportStats(participantId, statsList)
            }
        } finally {
            cursor.close()
        }
        return stats
    }

    private fun insertMultiSportStats(): Any? {
        val db = (this.query as RaceDao).database
        db.beginTransaction()
        try {
            (this.query as RaceDao).insertAdapter.insert(this.source as ParticipantMultiSportStats)
            db.setTransactionSuccessful()
            return Unit
        } finally {
            db.endTransaction()
        }
    }

    private fun readReplayPassings(): Any? {
        val db = (this.source as StageDao).database
        val cursor = query(db, this.query as RoomSQLiteQuery, false, null)
        try {
            // The list is sized to the row count up front. An empty result returns an empty list,
            // not null.
            val list = ArrayList<ParticipantPassings>(cursor.count)
            val colParticipantId = getColumnIndexOrThrow(cursor, "participantId")
            val colPassings = getColumnIndexOrThrow(cursor, "passings")
            // Unlike the single-row readers, every row becomes one entry, in cursor order.
            while (cursor.moveToNext()) {
                val participantId = cursor.getLong(colParticipantId)
                val passingsStr = if (cursor.isNull(colPassings)) null else cursor.getString(colPassings)
                val converters = (this.source as StageDao).converters.value
                val json = (if (passingsStr != null) {
                    val listType = Types.newParameterizedType(List::class.java, ReplayPassing::class.java)
                    converters.moshi.adapter<List<ReplayPassing>>(listType).fromJson(passingsStr)
                } else null) ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ReplayPassing>', but it was NULL.")
                list.add(ParticipantPassings(participantId, json))
            }
            return list
        } finally {
            cursor.close()
        }
    }

    private fun insertReplayPassings(): Any? {
        val db = (this.query as StageDao).database
        db.beginTransaction()
        try {
            (this.query as StageDao).insertAdapter.insert(this.source as ParticipantPassings)
            db.setTransactionSuccessful()
            return Unit
        } finally {
            db.endTransaction()
        }
    }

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

    override fun call(): Any? {
        when (this.kind) {
            4 -> {
                val db = (this.query as EventSettingsDao).database
                db.beginTransaction()
                try {
                    (this.query as EventSettingsDao).insertAdapter.insert(this.source as AnonymousSettings)
                    db.setTransactionSuccessful()
                    return Unit
                } finally {
                    db.endTransaction()
                }
            }
            5 -> {
                var result: Article? = null
                val db = (this.source as ArticleDao).database
                val cursor = query(db, this.query as RoomSQLiteQuery, false, null)
                try {
                    val colId = getColumnIndexOrThrow(cursor, "id")
                    val colType = getColumnIndexOrThrow(cursor, "type")
                    val colImageUrl = getColumnIndexOrThrow(cursor, "image_url")
                    val colTitle = getColumnIndexOrThrow(cursor, "title")
                    val colSubtitle = getColumnIndexOrThrow(cursor, "subtitle")
                    val colContents = getColumnIndexOrThrow(cursor, "contents")
                    val colBtnText = getColumnIndexOrThrow(cursor, "btn_text")
                    val colBtnUrl = getColumnIndexOrThrow(cursor, "btn_url")
                    val colPublishedFrom = getColumnIndexOrThrow(cursor, "published_from")
                    val colFeatured = getColumnIndexOrThrow(cursor, "featured")
                    val colSponsored = getColumnIndexOrThrow(cursor, "sponsored")
                    if (cursor.moveToFirst()) {
                        val id = cursor.getLong(colId)
                        // type, title, subtitle and contents are read without null checks and
                        // assigned to non-null Strings, so a NULL in any of them fails the read.
                        val typeStr: String = cursor.getString(colType)
                        // Only the exact names GENERAL and FEATURED map to an enum; any other
                        // stored text, including a different case, throws
                        // IllegalArgumentException.
                        val type = when (typeStr) {
                            "GENERAL" -> ArticleType.GENERAL
                            "FEATURED" -> ArticleType.FEATURED
                            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ".plus(typeStr))
                        }
                        val imageUrl = if (cursor.isNull(colImageUrl)) null else cursor.getString(colImageUrl)
                        val title: String = cursor.getString(colTitle)
                        val subtitle: String = cursor.getString(colSubtitle)
                        val contents: String = cursor.getString(colContents)
                        val btnText = if (cursor.isNull(colBtnText)) null else cursor.getString(colBtnText)
                        val btnUrl = if (cursor.isNull(colBtnUrl)) null else cursor.getString(colBtnUrl)
                        val publishedFromStr = if (cursor.isNull(colPublishedFrom)) null else cursor.getString(colPublishedFrom)
                        // published_from is required: a NULL column or an unparsable value that
                        // converts to null throws IllegalStateException.
                        val publishedFrom = (this.source as ArticleDao).lazyDao.value.toZonedDateTime(publishedFromStr)
                            ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        val featured = cursor.getInt(colFeatured) != 0
                        val sponsored = cursor.getInt(colSponsored) != 0
                        result = Article(
                            id,
                            type,
                            imageUrl,
                            title,
                            subtitle,
                            contents,
                            btnText,
                            btnUrl,
                            publishedFrom,
                            featured,
                            sponsored
                        )
                    }
                } finally {
                    cursor.close()
                }
                return result
            }
            6 -> {
                val db = (this.query as ArticleDao).database
                db.beginTransaction()
                try {
                    (this.query as ArticleDao).insertAdapter.insert(this.source as Article)
                    db.setTransactionSuccessful()
                    return Unit
                } finally {
                    db.endTransaction()
                }
            }
            7 -> {
                var result: ContactInfo? = null
                val db = (this.source as SponsorDao).database
                val converters = (this.source as SponsorDao).lazyDao
                val cursor = query(db, this.query as RoomSQLiteQuery, false, null)
                try {
                    val colId = getColumnIndexOrThrow(cursor, "id")
                    val colDescription = getColumnIndexOrThrow(cursor, "description")
                    val colAddress = getColumnIndexOrThrow(cursor, "address")
                    val colPhoneNumber = getColumnIndexOrThrow(cursor, "phone_number")
                    val colEmailAddress = getColumnIndexOrThrow(cursor, "email_address")
                    val colWebsite = getColumnIndexOrThrow(cursor, "website")
                    val colSocialLinks = getColumnIndexOrThrow(cursor, "social_links")
                    if (cursor.moveToFirst()) {
                        val id = cursor.getLong(colId)
                        // description is read as a non-null String; a NULL column fails the read.
                        val description: String = cursor.getString(colDescription)
                        val addressStr = if (cursor.isNull(colAddress)) null else cursor.getString(colAddress)
                        // Address and social links are both required; a NULL column or JSON that
                        // decodes to null throws.
                        val address = (if (addressStr != null) converters.value.moshi.adapter(Address::class.java).fromJson(addressStr) else null)
                            ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Address', but it was NULL.")
                        val phoneNumber = if (cursor.isNull(colPhoneNumber)) null else cursor.getString(colPhoneNumber)
                        val emailAddress = if (cursor.isNull(colEmailAddress)) null else cursor.getString(colEmailAddress)
                        val website = if (cursor.isNull(colWebsite)) null else cursor.getString(colWebsite)
                        val socialLinksStr = if (cursor.isNull(colSocialLinks)) null else cursor.getString(colSocialLinks)
                        val socialLinksType = Types.newParameterizedType(List::class.java, SocialLink::class.java)
                        val socialLinks = (if (socialLinksStr != null) converters.value.moshi.adapter<List<SocialLink>>(socialLinksType).fromJson(socialLinksStr) else null)
                            ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.SocialLink>', but it was NULL.")
                        result = ContactInfo(
                            id,
                            description,
                            address,
                            phoneNumber,
                            emailAddress,
                            website,
                            socialLinks
                        )
                    }
                } finally {
                    cursor.close()
                }
                return result
            }
            8 -> {
                val db = (this.query as SponsorDao).database
                db.beginTransaction()
                try {
                    (this.query as SponsorDao).insertAdapter.insert(this.source as ContactInfo)
                    db.setTransactionSuccessful()
                    return Unit
                } finally {
                    db.endTransaction()
                }
            }
            9 -> {
                val db = (this.query as EventDaos).database
                db.beginTransaction()
                try {
                    // Inserts each entity and updates it instead when it already exists (Room's upsert)
                    (this.query as EventDaos).repository.upsert(this.source as List<Any>)
                    db.setTransactionSuccessful()
                    return Unit
                } finally {
                    db.endTransaction()
                }
            }
            10 -> return this.readSearchFilter()
            11 -> {
                val db = (this.query as TeamDaos).database
                db.beginTransaction()
                try {
                    (this.query as TeamDaos).entityAdapter.insert(this.source as EventFilter)
                    db.setTransactionSuccessful()
                    return Unit
                } finally {
                    db.endTransaction()
                }
            }
            12 -> return this.readEventsOverview()
            13 -> {
                val db = (this.query as RaceDaos).database
                db.beginTransaction()
                try {
                    (this.query as RaceDaos).entityAdapter.insert(this.source as EventsOverview)
                    db.setTransactionSuccessful()
                    return Unit
                } finally {
                    db.endTransaction()
                }
            }
            14 -> {
                val db = (this.query as FavouriteEventsDao).database
                db.beginTransaction()
                try {
                    (this.query as FavouriteEventsDao).insertionAdapter.insert(this.source as FavouriteEventsCache<*>)
                    db.setTransactionSuccessful()
                    return Unit
                } finally {
                    db.endTransaction()
                }
            }
            15 -> {
                val db = (this.query as GpsSessionDao).database
                db.beginTransaction()
                try {
                    (this.query as GpsSessionDao).sessionAdapter.insert(this.source as GpsLiveTrackingSession)
                    db.setTransactionSuccessful()
                    return Unit
                } finally {
                    db.endTransaction()
                }
            }
            16 -> {
                var shortcuts: ListShortcutsEntity? = null
                val db = (this.source as ResultDaos).database
                val cursor = query(db, this.query as RoomSQLiteQuery, false, null)
                try {
                    val colEventId = getColumnIndexOrThrow(cursor, "eventId")
                    val colItems = getColumnIndexOrThrow(cursor, "items")
                    if (cursor.moveToFirst()) {
                        val eventId = cursor.getLong(colEventId)
                        val itemsStr = if (cursor.isNull(colItems)) null else cursor.getString(colItems)
                        // The converter result must be non-null; a NULL items column is only
                        // allowed if toShortcutList turns it into a list.
                        val listShortcut = (this.source as ResultDaos).lazyHelper.value.toShortcutList(itemsStr)
                            ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL.")
                        shortcuts = ListShortcutsEntity(eventId, listShortcut)
                    }
                } finally {
                    cursor.close()
                }
                return shortcuts
            }
            17 -> return this.insertShortcutList()
            18 -> return this.insertLivePassing()
            19 -> return this.insertLivePassings()
            20 -> return this.readEventNotifications()
            21 -> return this.insertEventNotifications()
            22 -> return this.insertParticipant()
            23 -> return this.deleteParticipantsNotIn()
            24 -> return this.insertParticipantRecord()
            25 -> return this.readMultiSportStats()
            26 -> return this.insertMultiSportStats()
            27 -> return this.readReplayPassings()
            28 -> return this.insertReplayPassings()
            else -> {
                val db = (this.query as ParticipantSplitsDao).database
                db.beginTransaction()
                try {
                    (this.query as ParticipantSplitsDao).insertAdapter.insert(this.source as ParticipantSplits)
                    db.setTransactionSuccessful()
                    return Unit
                } finally {
                    db.endTransaction()
                }
            }
        }
    }
}
