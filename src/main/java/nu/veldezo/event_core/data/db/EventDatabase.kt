package nu.veldezo.event_core.data.db

import androidx.room.RoomDatabase
import app.data.dao.ArticleDao
import app.data.dao.CacheDao
import dao.CurrentWeatherDao
import dao.WeatherDao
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

/**
 * Room database of this module; each getter returns the DAO of the named data, and the
 * implementing class builds each one on demand.
 */
abstract class EventDatabase : RoomDatabase() {
    /**
     * Getter names do not match their return types; callers pick a DAO by the type they need, so
     * keep each name paired with its type when editing.
     */
    abstract fun getEventDao(): LivePassingUpdater
    abstract fun getTimelineDao(): EventDao
    abstract fun getRaceDao(): ParticipantDao
    abstract fun getLivePassingDao(): RaceDao
    abstract fun getParticipantSplitsDao(): StageDao
    abstract fun getRankingDao(): ParticipantSplitsDao
    abstract fun getParticipantStatsDao(): PoiCacheDao
    abstract fun getRankingFilterDao(): SportDao
    abstract fun getTimetableCacheDao(): RaceDao2
    abstract fun getContactInfoDao(): TimingDao
    abstract fun getSponsorCategoryDao(): TimingPointDao
    abstract fun getProfileDao(): RankingDao
    abstract fun getNotificationsCacheDao(): StageDao2
    abstract fun getRankingsCacheDao(): OverlayDao
    abstract fun getPoiCacheDao(): TimetableDao
    abstract fun getEventsOverviewDao(): CacheDao
    abstract fun getArticleDao(): WeatherDao
    abstract fun getFavouriteEventsCacheDao(): EventSettingsDao
    abstract fun getEventFilterDao(): ArticleDao
    abstract fun getShortcutsDao(): SponsorDao
    abstract fun getAnonymousSettingsDao(): EventDaos
    abstract fun getGpsTrackingDao(): TeamDaos
    abstract fun getWeatherDao(): RaceDaos
    abstract fun getWeatherAlertsDao(): FavouriteEventsDao
    /**
     * Only this getter and its type share a name.
     */
    abstract fun getCurrentWeatherDao(): CurrentWeatherDao
    abstract fun getPassingsDao(): ResultDaos
}
