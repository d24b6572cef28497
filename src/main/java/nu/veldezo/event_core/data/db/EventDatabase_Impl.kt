package nu.veldezo.event_core.data.db

import O2.i_2
import O2.r_2
import converters.JsonConverters
import app.data.dao.ArticleDao
import dao.ArticleDao_Impl
import app.data.dao.CacheDao
import dao.CacheDao_Impl
import dao.CurrentWeatherDao
import dao.CurrentWeatherDao_Impl
import dao.EventDao
import dao.EventDao_Impl
import app.data.dao.EventDaos
import dao.EventDaos_Impl
import dao.EventSettingsDao
import dao.EventSettingsDao_Impl
import app.data.dao.FavouriteEventsDao
import dao.FavouriteEventsDao_Impl
import app.data.dao.LivePassingUpdater
import dao.LivePassingUpdater_Impl
import app.data.dao.OverlayDao
import dao.OverlayDao_Impl
import app.data.dao.ParticipantDao
import dao.ParticipantDao_Impl
import app.data.dao.ParticipantSplitsDao
import dao.ParticipantSplitsDao_Impl
import dao.PoiCacheDao
import dao.PoiCacheDao_Impl
import dao.RaceDao
import app.data.dao.RaceDao2
import dao.RaceDao2_Impl
import dao.RaceDao_Impl
import app.data.dao.RaceDaos
import dao.RaceDaos_Impl
import dao.RankingDao
import dao.RankingDao_Impl
import app.data.dao.ResultDaos
import dao.ResultDaos_Impl
import app.data.dao.SponsorDao
import dao.SponsorDao_Impl
import app.data.dao.SportDao
import dao.SportDao_Impl
import app.data.dao.StageDao
import app.data.dao.StageDao2
import dao.StageDao2_Impl
import dao.StageDao_Impl
import app.data.dao.TeamDaos
import dao.TeamDaos_Impl
import app.data.dao.TimetableDao
import dao.TimetableDao_Impl
import app.data.dao.TimingDao
import dao.TimingDao_Impl
import app.data.dao.TimingPointDao
import dao.TimingPointDao_Impl
import app.data.dao.WeatherConverters
import dao.WeatherConverters_Impl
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
    private val anonymousSettingsDaoLazy = lazy { EventDaos_Impl(this) }
    private val poiCacheDaoLazy = lazy { TimetableDao_Impl(this) }
    private val eventDaoLazy = lazy { LivePassingUpdater_Impl(this) }
    private val timetableCacheDaoLazy = lazy { RaceDao2_Impl(this) }
    private val raceDaoLazy = lazy { ParticipantDao_Impl(this) }
    private val rankingDaoLazy = lazy { ParticipantSplitsDao_Impl(this) }
    private val livePassingDaoLazy = lazy { RaceDao_Impl(this) }
    private val contactInfoDaoLazy = lazy { TimingDao_Impl(this) }
    private val eventsOverviewDaoLazy = lazy { CacheDao_Impl(this) }
    private val shortcutsDaoLazy = lazy { SponsorDao_Impl(this) }
    private val rankingsCacheDaoLazy = lazy { OverlayDao_Impl(this) }
    private val rankingFilterDaoLazy = lazy { SportDao_Impl(this) }
    private val timelineDaoLazy = lazy { EventDao_Impl(this) }
    private val profileDaoLazy = lazy { RankingDao_Impl(this) }
    private val sponsorCategoryDaoLazy = lazy { TimingPointDao_Impl(this) }
    private val participantStatsDaoLazy = lazy { PoiCacheDao_Impl(this) }

    private val weatherDaoLazy = lazy { RaceDaos_Impl(this) }
    private val weatherAlertsDaoLazy = lazy { FavouriteEventsDao_Impl(this) }
    private val gpsTrackingDaoLazy = lazy { TeamDaos_Impl(this) }
    private val eventFilterDaoLazy = lazy { ArticleDao_Impl(this) }
    private val passingsDaoLazy = lazy { ResultDaos_Impl(this) }
    private val notificationsCacheDaoLazy = lazy { StageDao2_Impl(this) }
    private val favouriteEventsCacheDaoLazy = lazy { EventSettingsDao_Impl(this) }
    private val currentWeatherDaoLazy = lazy { CurrentWeatherDao_Impl(this) }
    private val participantSplitsDaoLazy = lazy { StageDao_Impl(this) }
    private val articleDaoLazy = lazy { WeatherConverters_Impl(this) }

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
    override fun getArticleDao(): WeatherConverters = articleDaoLazy.value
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
    override fun g(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> = mutableListOf<Any>()
    /**
     * No auto-migration spec classes are required.
     */
    override fun i(): Set<*> = HashSet<Any>()

    // Type converter classes required by each DAO
    override fun j(): Map<*, *> =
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
            it[WeatherConverters::class.java] = listOf(JsonConverters::class.java)
        }

	// Builds the open helper from the configuration's factory, with the schema delegate and identity hashes
	override fun f(config: i_2): S2.a_2 {
		// The two hex strings are schema identity hashes checked when the file is opened; they
		// must change together with the schema, or opening an existing database fails the identity
		// check.
		val openCallback = K.a_2(
			config, RoomSchemaDelegate(this), "c375aee5d8585c9a67e73f86c36af6ce", "f5145b0a3ee285bda2dccc75431ef4af"
			)
		// Name and context come from the configuration, so the file location is decided by whoever
		// built the config.
		val openHelperConfig = A1.m_2(config.a, config.b, openCallback)
		// The configured factory creates the helper, so tests or other builders can swap the
		// SQLite backend.
		return config.c.i(openHelperConfig)
	}

	// Tracks changes to all tables of this database
	override fun e(): r_2
	{
		// Every table name must be listed here for change observers and invalidation to work; a
		// table left out never notifies observers after writes. The two empty maps mean no shadow
		// tables and no views.
		return r_2(this, HashMap(0), HashMap(0), "event", "timeline", "live_passing", "race", "participant", "participant_splits", "participant_multisport_stats", "ranking_filter", "timetable_cache", "contact_info", "sponsor_category", "profile", "notifications_cache", "ranking", "rankings_cache", "poi_cache", "events_overview", "favourite_events_cache", "event_filter", "article", "list_shortcuts_cache", "shortcuts", "anonymous_settings", "gps_live_tracking_session", "participant_passings", "weather_day", "weather_hourly", "current_weather", "weather_alerts")
	}

}
