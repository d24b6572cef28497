package app.data.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.squareup.moshi.Types
import app.geojson.FeatureCollectionGeometry
import app.update.ParticipantUpdate
import app.update.RaceUpdate
import nu.veldezo.event_core.data.model.Application
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * The event-database update adapters of app.chat.dao.EntityUpdateAdapter: [entityKind] 10 event,
 * 11 participant, any other race; [dependencies] is the DAO that supplies the type converters.
 */
class EventUpdateAdapter : EntityDeletionOrUpdateAdapter<Any> {
    /**
     * Selects both the SQL text returned by c() and the binding branch used in m(). The two must
     * always agree on the table.
     */
    @JvmField
    val entityKind: Int

    /**
     * Holder for the converters used by the branch matching entityKind. Each branch casts it to
     * its own type, so a mismatched holder throws ClassCastException on the first bind.
     */
    @JvmField
    val dependencies: Any

    constructor(database: RoomDatabase, dependencies: Any, entityKind: Int) : super(database) {
        this.entityKind = entityKind
        this.dependencies = dependencies
    }


    /**
     * Each statement lists every column once in SET and ends with one WHERE key. The placeholder
     * count must equal the highest index bound in the matching branch of m(). For example,
     * app_user has 26 SET placeholders plus the key, so 27 in all.
     */
    public override fun createQuery(): String {
        when (entityKind) {
            // This is the only statement without OR ABORT. SQLite's default conflict resolution is
            // ABORT, so constraint violations behave the same way.
            10 -> return "UPDATE `event` SET `id` = ?,`name` = ?,`image_url` = ?,`logo_url` = ?,`timeline_welcome_image_url` = ?,`timeline_welcome_title` = ?,`timeline_welcome_text` = ?,`tracking_image_url` = ?,`live_tracking_title` = ?,`live_tracking_text` = ?,`date_from` = ?,`color_primary` = ?,`color_secondary` = ?,`color_primary_dark` = ?,`color_secondary_dark` = ?,`city` = ?,`country` = ?,`latitude` = ?,`longitude` = ?,`description` = ?,`all_sports` = ?,`state` = ?,`register_url` = ?,`website` = ?,`active_runner_count` = ?,`application` = ?,`is_favorite` = ?,`privacy_policy_url` = ?,`terms_conditions_url` = ?,`selfie_overlay_type` = ?,`results_url` = ?,`features` = ?,`access_denied` = ?,`hide_country_option` = ?,`external_link` = ?,`close_code` = ? WHERE `id` = ?"
            // Any entityKind outside 0..11, including negative values, falls to the race
            // statement. m() makes the same choice.
            11 -> return "UPDATE OR ABORT `participant` SET `id` = ?,`first_name` = ?,`last_name` = ?,`chip_code` = ?,`start_number` = ?,`start` = ?,`finish_time` = ?,`race_id` = ?,`race_distance` = ?,`current_position` = ?,`gender` = ?,`state` = ?,`positions` = ?,`speed` = ?,`is_following` = ?,`last_passing` = ?,`is_linked_participant` = ?,`gps_enabled` = ?,`paused_at` = ?,`tracx_plus` = ? WHERE `id` = ?"
            else -> return "UPDATE OR ABORT `race` SET `id` = ?,`name` = ?,`start` = ?,`distance` = ?,`state` = ?,`route` = ?,`timelines` = ?,`has_gps_timelines` = ? WHERE `id` = ?"
        }
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val deps = dependencies
        when (entityKind) {
            // Table event has 37 placeholders. eventId is widened to Long for both index 1 and the
            // WHERE key.
            10 -> {
                val event = entity as Event
                val eventId = event.eventId
                statement.bindLong(1, eventId.toLong())
                // eventName is bound with no null check, so it must be non-null.
                statement.bindString(2, event.eventName)
                val imageUrl = event.imageUrl
                if (imageUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, imageUrl)
                }
                val logoUrl = event.logoUrl
                if (logoUrl == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, logoUrl)
                }
                val welcomeImageUrl = event.timelineWelcomeImageUrl
                if (welcomeImageUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, welcomeImageUrl)
                }
                val welcomeTitle = event.timelineWelcomeTitle
                if (welcomeTitle == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, welcomeTitle)
                }
                val welcomeText = event.timelineWelcomeText
                if (welcomeText == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, welcomeText)
                }
                val trackingImageUrl = event.trackingImageUrl
                if (trackingImageUrl == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, trackingImageUrl)
                }
                val trackingTitle = event.liveTrackingTitle
                if (trackingTitle == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, trackingTitle)
                }
                val trackingText = event.liveTrackingText
                if (trackingText == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, trackingText)
                }
                val dao = deps as EventDaos
                val converterLazy = EventDaos.getConverter(dao)
                // dateFrom is stored as text produced by the converter, not as epoch millis like
                // the chat tables.
                val datetimeEpoch = converterLazy.toDateString(event.dateFrom)
                if (datetimeEpoch == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, datetimeEpoch)
                }
                val colorPrimary = event.colorPrimary
                if (colorPrimary == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, colorPrimary)
                }
                val colorSecondary = event.colorSecondary
                if (colorSecondary == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, colorSecondary)
                }
                val colorPrimaryDark = event.colorPrimaryDark
                if (colorPrimaryDark == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, colorPrimaryDark)
                }
                val colorSecondaryDark = event.colorSecondaryDark
                if (colorSecondaryDark == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, colorSecondaryDark)
                }
                val city = event.city
                if (city == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, city)
                }
                val helper = dao.secondaryConverter.value
                val country = event.country
                // Only the country's alpha2 code is stored. A null country and a null code both
                // give NULL.
                val alpha2 = country?.alpha2
                if (alpha2 == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, alpha2)
                }
                val latitude = event.latitude
                if (latitude == null) {
                    statement.bindNull(18)
                } else {
                    // Coordinates are stored as REAL. NULL means the location is unknown, which is
                    // different from 0.0.
                    statement.bindDouble(18, latitude)
                }
                val longitude = event.longitude
                if (longitude == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindDouble(19, longitude)
                }
                val description = event.description
                if (description == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindString(20, description)
                }
                val converters4 = dao.jsonConverter.value
                val sports = event.allSports
                // The sports list is encoded as one text value by the JSON converter. A null
                // result stores NULL.
                val sportsJson = converters4.allSportsToJson(sports)
                if (sportsJson == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, sportsJson)
                }
                val eventState = event.state
                val stateName3 = converters4.raceStateToJson(eventState)
                if (stateName3 == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindString(22, stateName3)
                }
                val registerUrl = event.registerUrl
                if (registerUrl == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindString(23, registerUrl)
                }
                val value43 = event.website
                if (value43 == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindString(24, value43)
                }
                val activeRunnerCount = event.activeRunnerCount
                if (activeRunnerCount == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindLong(25, activeRunnerCount.toLong())
                }
                val app = event.application
                val appJson = if (app != null) {
                    // Application is serialized to JSON with Moshi. Moshi is only used when the
                    // value is non-null, so NULL marks an absent application.
                    converters4.moshi.adapter(Application::class.java).toJson(app)
                } else {
                    null
                }
                if (appJson == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindString(26, appJson)
                }
                statement.bindLong(27, if (event.isFavorite) 1L else 0L)
                val privacyPolicyUrl = event.privacyPolicyUrl
                if (privacyPolicyUrl == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindString(28, privacyPolicyUrl)
                }
                val termsConditionsUrl = event.termsConditionsUrl
                if (termsConditionsUrl == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindString(29, termsConditionsUrl)
                }
                val overlayType = event.selfieOverlayType
                if (overlayType == null) {
                    statement.bindNull(30)
                } else {
                    // The overlay type goes through the converter only when it is present. Absence
                    // is bound as NULL before conversion.
                    val overlayName = EventDaos.overlayTypeToString(dao, overlayType)
                    statement.bindString(30, overlayName)
                }
                val resultsUrl = event.resultsUrl
                if (resultsUrl == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindString(31, resultsUrl)
                }
                val features = event.features
                val featuresJson = converters4.featuresToJson(features)
                if (featuresJson == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindString(32, featuresJson)
                }
                statement.bindLong(33, if (event.accessDenied) 1L else 0L)
                statement.bindLong(34, if (event.hideCountryOption) 1L else 0L)
                val externalLink = event.externalLink
                if (externalLink == null) {
                    statement.bindNull(35)
                } else {
                    statement.bindString(35, externalLink)
                }
                val closeCode = event.closeCode
                if (closeCode == null) {
                    statement.bindNull(36)
                } else {
                    statement.bindString(36, closeCode)
                }
                statement.bindLong(37, eventId.toLong())
            }

            // Table participant has 21 placeholders, and id at index 21 is the WHERE key.
            11 -> {
                val update = entity as ParticipantUpdate
                val participantId = update.id
                statement.bindLong(1, participantId)
                // The first and last names are bound without null checks, so ParticipantUpdate
                // must supply non-null values.
                statement.bindString(2, update.firstName)
                statement.bindString(3, update.lastName)
                val chipCode = update.chipCode
                if (chipCode == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, chipCode)
                }
                val startNumber = update.startNumber
                if (startNumber == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, startNumber)
                }
                val dao = deps as ParticipantDao
                val converterLazy = ParticipantDao.getConverters(dao)
                val datetimeEpoch = converterLazy.toDateString(update.start)
                if (datetimeEpoch == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, datetimeEpoch)
                }
                // finishTime and pausedAt are encoded as text by the converter. A null result
                // stores NULL.
                val finishTime = dao.converters.value.encodeTimestamp(update.finishTime)
                if (finishTime == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, finishTime)
                }
                statement.bindLong(8, update.raceId)
                statement.bindDouble(9, update.raceDistance)
                val currentPosition = update.currentPosition
                if (currentPosition == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, currentPosition.toLong())
                }
                val helper = dao.helperLazy.value
                val gender = update.gender
                val key = gender?.key
                if (key == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, key)
                }
                // state is always bound as text. The converter must return a non-null name for
                // every state.
                val stateName4 = ParticipantDao.stateName(dao, update.state)
                statement.bindString(12, stateName4)
                val positions = dao.converters.value.encodePositions(update.positions)
                if (positions == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, positions)
                }
                // speed is widened to Double and stored as REAL.
                statement.bindDouble(14, update.speed.toDouble())
                statement.bindLong(15, if (update.isFollowing) 1L else 0L)
                val converters5 = dao.converters.value
                val lastPassing = update.lastPassing
                val lastPassingJson = if (lastPassing != null) {
                    converters5.moshi.adapter(LastPassing::class.java).toJson(lastPassing)
                } else {
                    null
                }
                if (lastPassingJson == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, lastPassingJson)
                }
                statement.bindLong(17, if (update.isLinkedParticipant) 1L else 0L)
                val gpsEnabled = update.gpsEnabled
                // Nullable booleans keep three states: true is stored as 1, false as 0, and null
                // as NULL.
                val gpsEnabledInt = if (gpsEnabled != null) {
                    if (gpsEnabled) 1 else 0
                } else {
                    null
                }
                if (gpsEnabledInt == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindLong(18, gpsEnabledInt.toLong())
                }
                val pausedAtEpoch = dao.converters.value.encodeTimestamp(update.pausedAt)
                if (pausedAtEpoch == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindString(19, pausedAtEpoch)
                }
                val tracxPlus = update.tracxPlus
                val tracxPlusInt = if (tracxPlus != null) {
                    if (tracxPlus) 1 else 0
                } else {
                    null
                }
                if (tracxPlusInt == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindLong(20, tracxPlusInt.toLong())
                }
                statement.bindLong(21, participantId)
            }

            else -> {
                // Any other entityKind lands here and requires a RaceUpdate with a RaceDao2
                // holder. Table race has 9 placeholders, and id at index 9 is the WHERE key.
                val update2 = entity as RaceUpdate
                val raceId = update2.id
                statement.bindLong(1, raceId)
                statement.bindString(2, update2.name)
                val dao = deps as RaceDao2
                val converterLazy = RaceDao2.getSettingsDao(dao)
                val datetimeEpoch = converterLazy.toDateString(update2.start)
                if (datetimeEpoch == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, datetimeEpoch)
                }
                statement.bindDouble(4, update2.distance)
                val helper = dao.settingsDao.value
                val raceState = update2.state
                val stateName5 = helper.raceStateToJson(raceState)
                if (stateName5 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, stateName5)
                }
                val route = update2.route
                val routeJson = if (route != null) {
                    // The route GeoJSON is serialized with Moshi only when present. Otherwise NULL
                    // is bound.
                    helper.moshi.adapter(FeatureCollectionGeometry::class.java).toJson(route)
                } else {
                    null
                }
                if (routeJson == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, routeJson)
                }
                val timelines = update2.timelines
                // A parameterized List<TimingLoop> type is built so Moshi picks a list adapter
                // rather than a raw one.
                val listType = Types.newParameterizedType(List::class.java, TimingLoop::class.java)
                val moshiAdapter = helper.moshi.adapter<List<TimingLoop>>(listType)
                // timelines is bound without a null branch, so an empty list is stored as its JSON
                // encoding rather than NULL.
                statement.bindString(7, moshiAdapter.toJson(timelines))
                statement.bindLong(8, if (update2.hasGpsTimelines) 1L else 0L)
                statement.bindLong(9, raceId)
            }
        }
    }
}
