package nu.veldezo.event_core.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import converters.JsonConverters
import app.data.dao.ArticleDao
import app.data.dao.CacheDao
import dao.CurrentWeatherDao
import dao.CurrentWeatherDao_Impl
import dao.WeatherDao
import dao.WeatherDao_Impl
import app.data.dao.EventDao
import app.data.dao.EventDaos
import app.data.dao.EventSettingsDao
import app.data.dao.FavouriteEventsDao
import app.data.dao.LivePassingUpdater
import app.data.dao.OverlayDao
import app.data.dao.ParticipantDao
import app.data.dao.ParticipantSplitsDao
import app.data.dao.PoiCacheDao
import app.data.dao.RaceDao
import app.data.dao.RaceDao2
import app.data.dao.RaceDaos
import app.data.dao.RankingDao
import app.data.dao.ResultDaos
import app.data.dao.SponsorDao
import app.data.dao.SportDao
import app.data.dao.StageDao
import app.data.dao.StageDao2
import app.data.dao.TeamDaos
import app.data.dao.TimetableDao
import app.data.dao.TimingDao
import app.data.dao.TimingPointDao
import data.gender.GenderParser
import app.database.schema.RoomSchemaDelegate

/**
 * Room implementation: DAOs are built lazily and then reused for the life of this database object.
 */
class EventDatabase_Impl : EventDatabase() {

    /**
     * Each lazy is created once on first access and is synchronized by default, so concurrent
     * callers get the same DAO instance.
     */
    private val anonymousSettingsDaoLazy = lazy { EventDaos(this) }
    private val poiCacheDaoLazy = lazy { TimetableDao(this) }
    private val eventDaoLazy = lazy { LivePassingUpdater(this) }
    private val timetableCacheDaoLazy = lazy { RaceDao2(this) }
    private val raceDaoLazy = lazy { ParticipantDao(this) }
    private val rankingDaoLazy = lazy { ParticipantSplitsDao(this) }
    private val livePassingDaoLazy = lazy { RaceDao(this) }
    private val contactInfoDaoLazy = lazy { TimingDao(this) }
    private val eventsOverviewDaoLazy = lazy { CacheDao(this) }
    private val shortcutsDaoLazy = lazy { SponsorDao(this) }
    private val rankingsCacheDaoLazy = lazy { OverlayDao(this) }
    private val rankingFilterDaoLazy = lazy { SportDao(this) }
    private val timelineDaoLazy = lazy { EventDao(this) }
    private val profileDaoLazy = lazy { RankingDao(this) }
    private val sponsorCategoryDaoLazy = lazy { TimingPointDao(this) }
    private val participantStatsDaoLazy = lazy { PoiCacheDao(this) }

    private val weatherDaoLazy = lazy { RaceDaos(this) }
    private val weatherAlertsDaoLazy = lazy { FavouriteEventsDao(this) }
    private val gpsTrackingDaoLazy = lazy { TeamDaos(this) }
    private val eventFilterDaoLazy = lazy { ArticleDao(this) }
    private val passingsDaoLazy = lazy { ResultDaos(this) }
    private val notificationsCacheDaoLazy = lazy { StageDao2(this) }
    private val favouriteEventsCacheDaoLazy = lazy { EventSettingsDao(this) }
    private val currentWeatherDaoLazy = lazy { CurrentWeatherDao_Impl(this) }
    private val participantSplitsDaoLazy = lazy { StageDao(this) }
    private val articleDaoLazy = lazy { WeatherDao_Impl(this) }

    /**
     * Each getter must return the lazy holding the matching implementation type; a mismatched pair
     * would fail to compile.
     */
    override fun getEventDao(): LivePassingUpdater = eventDaoLazy.value
    override fun getTimelineDao(): EventDao = timelineDaoLazy.value
    override fun getRaceDao(): ParticipantDao = raceDaoLazy.value
    override fun getLivePassingDao(): RaceDao = livePassingDaoLazy.value
    override fun getParticipantSplitsDao(): StageDao = participantSplitsDaoLazy.value
    override fun getRankingDao(): ParticipantSplitsDao = rankingDaoLazy.value
    override fun getParticipantStatsDao(): PoiCacheDao = participantStatsDaoLazy.value
    override fun getRankingFilterDao(): SportDao = rankingFilterDaoLazy.value
    override fun getTimetableCacheDao(): RaceDao2 = timetableCacheDaoLazy.value
    override fun getContactInfoDao(): TimingDao = contactInfoDaoLazy.value
    override fun getSponsorCategoryDao(): TimingPointDao = sponsorCategoryDaoLazy.value
    override fun getProfileDao(): RankingDao = profileDaoLazy.value
    override fun getNotificationsCacheDao(): StageDao2 = notificationsCacheDaoLazy.value
    override fun getRankingsCacheDao(): OverlayDao = rankingsCacheDaoLazy.value
    override fun getPoiCacheDao(): TimetableDao = poiCacheDaoLazy.value
    override fun getEventsOverviewDao(): CacheDao = eventsOverviewDaoLazy.value
    override fun getArticleDao(): WeatherDao = articleDaoLazy.value
    override fun getFavouriteEventsCacheDao(): EventSettingsDao = favouriteEventsCacheDaoLazy.value
    override fun getEventFilterDao(): ArticleDao = eventFilterDaoLazy.value
    override fun getShortcutsDao(): SponsorDao = shortcutsDaoLazy.value
    override fun getAnonymousSettingsDao(): EventDaos = anonymousSettingsDaoLazy.value
    override fun getGpsTrackingDao(): TeamDaos = gpsTrackingDaoLazy.value
    override fun getWeatherDao(): RaceDaos = weatherDaoLazy.value
    override fun getWeatherAlertsDao(): FavouriteEventsDao = weatherAlertsDaoLazy.value
    override fun getCurrentWeatherDao(): CurrentWeatherDao = currentWeatherDaoLazy.value
    override fun getPassingsDao(): ResultDaos = passingsDaoLazy.value

    // No auto-migrations
    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = mutableListOf()
    /**
     * No auto-migration spec classes are required.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    // Type converter classes required by each DAO
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        HashMap<Class<*>, List<Class<*>>>().also {
            // For each DAO, the type converter classes it needs; a DAO whose queries use a
            // converter not listed here cannot be created.
            it[EventDaos::class.java] = listOf(JsonConverters::class.java, GenderParser::class.java)
            it[TimetableDao::class.java] = listOf(JsonConverters::class.java)
            it[LivePassingUpdater::class.java] = listOf(JsonConverters::class.java, GenderParser::class.java)
            it[RaceDao2::class.java] = listOf(JsonConverters::class.java)
            it[ParticipantDao::class.java] = listOf(JsonConverters::class.java, GenderParser::class.java)
            it[ParticipantSplitsDao::class.java] = listOf(JsonConverters::class.java)
            it[RaceDao::class.java] = listOf(JsonConverters::class.java)
            it[TimingDao::class.java] = listOf(JsonConverters::class.java)
            it[CacheDao::class.java] = listOf(JsonConverters::class.java)
            it[SponsorDao::class.java] = listOf(JsonConverters::class.java)
            it[OverlayDao::class.java] = listOf(JsonConverters::class.java)
            it[SportDao::class.java] = listOf(JsonConverters::class.java, GenderParser::class.java)
            it[EventDao::class.java] = listOf(JsonConverters::class.java)
            // This DAO and StageDao2 use no converters, so their lists are empty rather than
            // missing.
            it[RankingDao::class.java] = emptyList()
            it[TimingPointDao::class.java] = listOf(JsonConverters::class.java)
            it[PoiCacheDao::class.java] = listOf(JsonConverters::class.java)
            it[RaceDaos::class.java] = listOf(JsonConverters::class.java)
            it[FavouriteEventsDao::class.java] = listOf(JsonConverters::class.java)
            it[TeamDaos::class.java] = listOf(JsonConverters::class.java, GenderParser::class.java)
            it[ArticleDao::class.java] = listOf(JsonConverters::class.java)
            it[ResultDaos::class.java] = listOf(JsonConverters::class.java)
            it[StageDao2::class.java] = emptyList()
            it[EventSettingsDao::class.java] = listOf(JsonConverters::class.java)
            it[CurrentWeatherDao::class.java] = listOf(JsonConverters::class.java)
            it[StageDao::class.java] = listOf(JsonConverters::class.java)
            it[WeatherDao::class.java] = listOf(JsonConverters::class.java)
        }

	// Builds the open helper from the configuration's factory, with the schema delegate and identity hashes
	override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
		// The two hex strings are schema identity hashes checked when the file is opened; they
		// must change together with the schema, or opening an existing database fails the identity
		// check.
		val openCallback = RoomOpenHelper(
			config, RoomSchemaDelegate(this), "c375aee5d8585c9a67e73f86c36af6ce", "f5145b0a3ee285bda2dccc75431ef4af"
			)
		// Name and context come from the configuration, so the file location is decided by whoever
		// built the config.
		val openHelperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
			.name(config.name).callback(openCallback).build()
		// The configured factory creates the helper, so tests or other builders can swap the
		// SQLite backend.
		return config.sqliteOpenHelperFactory.create(openHelperConfig)
	}

	// Tracks changes to all tables of this database
	override fun createInvalidationTracker(): InvalidationTracker
	{
		// Every table name must be listed here for change observers and invalidation to work; a
		// table left out never notifies observers after writes. The two empty maps mean no shadow
		// tables and no views.
		return InvalidationTracker(this, HashMap(0), HashMap(0), "event", "timeline", "live_passing", "race", "participant", "participant_splits", "participant_multisport_stats", "ranking_filter", "timetable_cache", "contact_info", "sponsor_category", "profile", "notifications_cache", "ranking", "rankings_cache", "poi_cache", "events_overview", "favourite_events_cache", "event_filter", "article", "list_shortcuts_cache", "shortcuts", "anonymous_settings", "gps_live_tracking_session", "participant_passings", "weather_day", "weather_hourly", "current_weather", "weather_alerts")
	}

	// Empties every table of this database in one transaction
	override fun clearAllTables() {
		super.assertNotMainThread()
		val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
		try {
			super.beginTransaction()
			_db.execSQL("DELETE FROM `event`")
			_db.execSQL("DELETE FROM `timeline`")
			_db.execSQL("DELETE FROM `live_passing`")
			_db.execSQL("DELETE FROM `race`")
			_db.execSQL("DELETE FROM `participant`")
			_db.execSQL("DELETE FROM `participant_splits`")
			_db.execSQL("DELETE FROM `participant_multisport_stats`")
			_db.execSQL("DELETE FROM `ranking_filter`")
			_db.execSQL("DELETE FROM `timetable_cache`")
			_db.execSQL("DELETE FROM `contact_info`")
			_db.execSQL("DELETE FROM `sponsor_category`")
			_db.execSQL("DELETE FROM `profile`")
			_db.execSQL("DELETE FROM `notifications_cache`")
			_db.execSQL("DELETE FROM `ranking`")
			_db.execSQL("DELETE FROM `rankings_cache`")
			_db.execSQL("DELETE FROM `poi_cache`")
			_db.execSQL("DELETE FROM `events_overview`")
			_db.execSQL("DELETE FROM `favourite_events_cache`")
			_db.execSQL("DELETE FROM `event_filter`")
			_db.execSQL("DELETE FROM `article`")
			_db.execSQL("DELETE FROM `list_shortcuts_cache`")
			_db.execSQL("DELETE FROM `shortcuts`")
			_db.execSQL("DELETE FROM `anonymous_settings`")
			_db.execSQL("DELETE FROM `gps_live_tracking_session`")
			_db.execSQL("DELETE FROM `participant_passings`")
			_db.execSQL("DELETE FROM `weather_day`")
			_db.execSQL("DELETE FROM `weather_hourly`")
			_db.execSQL("DELETE FROM `current_weather`")
			_db.execSQL("DELETE FROM `weather_alerts`")
			super.setTransactionSuccessful()
		} finally {
			super.endTransaction()
			_db.query("PRAGMA wal_checkpoint(FULL)").close()
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM")
			}
		}
	}

}
