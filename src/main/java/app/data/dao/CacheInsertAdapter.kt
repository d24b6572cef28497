/*
 * Writes one cached entity into one of six tables using INSERT OR REPLACE. entityKind chooses both
 * the SQL text in createQuery and the field order in bind. Room's EntityInsertionAdapter prepares
 * the createQuery text and calls bind for each entity, so each statement's placeholder order must
 * match the 1-based indexes that bind uses for the same kind. Nested objects and lists become JSON
 * text through the Moshi instance held by the converters of self. Null values become SQL NULL. The
 * kind, the entity's class and the class of self must agree, or the casts in bind throw
 * ClassCastException.
 */
package app.data.dao

import androidx.room.EntityInsertionAdapter

import androidx.sqlite.db.SupportSQLiteStatement

import androidx.room.RoomDatabase

import com.squareup.moshi.Types
import app.event.model.RankingsCache
import app.event.model.TimetableCache
import converters.JsonConverters
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.event_core.data.model.RankingStatus
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.data.model.TimetableItem
import nu.veldezo.event_core.data.model.TimingType
import nu.veldezo.shared.data.model.Pagination

/**
 * Insert-or-replace adapter shared by several DAOs: [entityKind] selects the table,
 * [self] is the DAO that owns the JSON converters.
 */
class CacheInsertAdapter(
    database: RoomDatabase,
    val `self`: Any,
    val entityKind: Int,
) : EntityInsertionAdapter<Any>(database) {
    /**
     * Kinds 0 to 4 map to fixed tables, and any other value falls through to timetable_cache.
     * REPLACE means a row that conflicts on a unique key is removed before the new row goes in.
     */
    override fun createQuery(): String {
        return when (entityKind) {
            0 -> "INSERT OR REPLACE INTO `ranking_filter` (`rankingId`,`eventId`,`name`,`parameters`) VALUES (?,?,?,?)"
            1 -> "INSERT OR REPLACE INTO `rankings_cache` (`eventId`,`rankingId`,`rankings`) VALUES (?,?,?)"
            2 -> "INSERT OR REPLACE INTO `ranking` (`id`,`name`,`race_id`,`status`,`filterable`,`timingType`) VALUES (?,?,?,?,?,?)"
            // nullif(?, 0) turns a bound id of 0 into NULL, so a SponsorCategory with id 0 is
            // inserted with a NULL id rather than 0.
            3 -> "INSERT OR REPLACE INTO `sponsor_category` (`id`,`title`,`items`,`description`) VALUES (nullif(?, 0),?,?,?)"
            4 -> "INSERT OR REPLACE INTO `timeline` (`id`,`pagination`,`header`,`shortcuts`,`updates`) VALUES (?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `timetable_cache` (`raceId`,`items`) VALUES (?,?)"
        }
    }

    /**
     * Each branch casts entity, and where needed self, to the types its kind expects, then binds
     * the columns in the order of its INSERT. A mismatched entity or self throws
     * ClassCastException.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (entityKind) {
            0 -> {
                entity as RankingFilter
                statement.bindLong(1, entity.rankingId)
                statement.bindLong(2, entity.eventId)
                statement.bindString(3, entity.name)
                // The map is written as a JSON object, so parameters {"sort":"asc"} binds the text
                // {"sort":"asc"}. It is bound with no null check, so this column always receives a
                // string.
                val _tmp: JsonConverters = (`self` as TimingDao).lazyDao.value
                val _tmpType = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
                _tmp.moshi.adapter<Map<String, String>>(_tmpType).toJson(entity.parameters).let { _tmp_1 ->
                    statement.bindString(4, _tmp_1)
                }
                return
            }
            1 -> {
                entity as RankingsCache
                statement.bindLong(1, entity.eventId)
                statement.bindLong(2, entity.rankingId)
                val _tmpRankings: JsonConverters = (`self` as TimingPointDao).lazyDao.value
                // A null rankings value skips serialization, so the outer let sees null and binds
                // NULL. Otherwise the whole RankingPagedCollection is stored as one JSON string.
                entity.rankings?.let { _tmp ->
                    _tmpRankings.moshi.adapter(RankingPagedCollection::class.java).toJson(_tmp)
                }.let { _tmp_1 ->
                    if (_tmp_1 == null) statement.bindNull(3) else statement.bindString(3, _tmp_1)
                }
                return
            }
            2 -> {
                entity as Ranking
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.name)
                statement.bindLong(3, entity.raceId)
                // Enums are stored by their constant names, so RankingStatus.OFFICIAL becomes
                // "OFFICIAL". The when is exhaustive, so a new constant in either enum will not
                // compile until a branch is added here.
                val _tmp_2: String = when (entity.status) {
                    RankingStatus.UNOFFICIAL -> "UNOFFICIAL"
                    RankingStatus.OFFICIAL -> "OFFICIAL"
                }
                statement.bindString(4, _tmp_2)
                // The boolean is stored as an integer: true as 1 and false as 0. RankingLoader
                // treats any nonzero value as true.
                val _tmp_3: Int = if (entity.filterable) 1 else 0
                statement.bindLong(5, _tmp_3.toLong())
                val _tmp_4: String = when (entity.timingType) {
                    TimingType.GUNTIME -> "GUNTIME"
                    TimingType.CHIPTIME -> "CHIPTIME"
                    TimingType.RACETIME -> "RACETIME"
                }
                statement.bindString(6, _tmp_4)
                return
            }
            3 -> {
                entity as SponsorCategory
                statement.bindLong(1, entity.id)
                val _tmp_5: String? = entity.title
                if (_tmp_5 == null) statement.bindNull(2) else statement.bindString(2, _tmp_5)
                // Items are serialized through OverlayDao's converters as a JSON array of Sponsor.
                // A null list binds NULL, while an empty list binds the text [].
                val _tmp_6: JsonConverters = (`self` as OverlayDao).lazyDao.value
                val _tmpItemsType = Types.newParameterizedType(List::class.java, Sponsor::class.java)
                entity.items?.let { _tmp_6.moshi.adapter<List<Sponsor>>(_tmpItemsType).toJson(it) }.let { _tmp_7 ->
                    if (_tmp_7 == null) statement.bindNull(3) else statement.bindString(3, _tmp_7)
                }
                val _tmp_8: String? = entity.description
                if (_tmp_8 == null) statement.bindNull(4) else statement.bindString(4, _tmp_8)
                return
            }
            4 -> {
                entity as Timeline
                statement.bindLong(1, entity.id)
                // All four lookups in this branch use the same TimetableDao converters.
                // Pagination, header, shortcuts and updates are each serialized on their own, so
                // any subset can be NULL while the others still hold JSON.
                val _tmpPagination: JsonConverters = (`self` as TimetableDao).lazyDao.value
                entity.pagination?.let { _tmpPagination.moshi.adapter(Pagination::class.java).toJson(it) }.let { _tmp_9 ->
                    if (_tmp_9 == null) statement.bindNull(2) else statement.bindString(2, _tmp_9)
                }
                val _tmp_10: JsonConverters = (`self` as TimetableDao).lazyDao.value
                val _tmpHeaderType = Types.newParameterizedType(List::class.java, TimelineHeaderComponent::class.java)
                entity.header?.let { _tmp_10.moshi.adapter<List<TimelineHeaderComponent>>(_tmpHeaderType).toJson(it) }.let { _tmp_11 ->
                    if (_tmp_11 == null) statement.bindNull(3) else statement.bindString(3, _tmp_11)
                }
                val _tmpShortcuts: JsonConverters = (`self` as TimetableDao).lazyDao.value
                val _tmpShortcutsType = Types.newParameterizedType(List::class.java, ListShortcut::class.java)
                entity.shortcuts?.let { _tmpShortcuts.moshi.adapter<List<ListShortcut>>(_tmpShortcutsType).toJson(it) }.let { _tmp_12 ->
                    if (_tmp_12 == null) statement.bindNull(4) else statement.bindString(4, _tmp_12)
                }
                val _tmp_13: JsonConverters = (`self` as TimetableDao).lazyDao.value
                val _tmpUpdatesType = Types.newParameterizedType(List::class.java, ListUpdate::class.java)
                entity.updates?.let { _tmp_13.moshi.adapter<List<ListUpdate>>(_tmpUpdatesType).toJson(it) }.let { _tmp_14 ->
                    if (_tmp_14 == null) statement.bindNull(5) else statement.bindString(5, _tmp_14)
                }
                return
            }
            else -> {
                // This fallback handles every kind other than 0 to 4 and expects self to be a
                // CacheDao. The timetable items are stored as a JSON array next to raceId.
                entity as TimetableCache
                statement.bindLong(1, entity.raceId)
                val _tmp_15: JsonConverters = (`self` as CacheDao).lazyDao.value
                val _tmpTimetableType = Types.newParameterizedType(List::class.java, TimetableItem::class.java)
                entity.items?.let { _tmp_15.moshi.adapter<List<TimetableItem>>(_tmpTimetableType).toJson(it) }.let { _tmp_16 ->
                    if (_tmp_16 == null) statement.bindNull(2) else statement.bindString(2, _tmp_16)
                }
            }
        }
    }
}
