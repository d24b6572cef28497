/*
 * Builds, on each get call, the object tied to a numeric provider id: a configured Moshi, OkHttp
 * clients, Retrofit instances, Retrofit service interfaces, the Room EventDatabase, DAOs taken
 * from that database, and repositories and helpers assembled from them. Branches do not build
 * their collaborators themselves. They call get on the ApplicationComponent's numbered provider
 * fields and cast the results, so asking for a repository pulls in APIs and DAOs, which in turn
 * pull in Retrofit, OkHttp, Moshi or the database. The component is the only state the branches
 * share, and each id must be requested with the type its branch returns.
 */
package app.di5

import analytics2.Analytics
import androidx.room.Room
import app.api.ArticleApi
import app.api.ContactApi
import app.api.CountriesApi
import app.api.EventApi
import app.api.EventSettingsApi
import app.api.FollowerApi
import app.api.LivePassingApi
import app.api.NotificationApi
import app.api.ParticipantApi
import app.api.PassingApi
import app.api.ProfileApi
import app.api.PushTokenApi
import app.api.RaceApi
import app.api.RankingApi
import app.api.SelfieApi
import app.api.SponsorApi
import app.api.TimelineApi
import app.api.TimetableApi
import app.api.WeatherKitApi
import app.api.WeatherKitAuthInterceptor
import app.api.WidgetApi
import app.config.SportFacebookConfig
import app.coroutines.BillingClientLifecycle
import app.data.dao.ArticleDao
import app.data.dao.CacheDao
import app.data.dao.ContactInfoDao
import app.data.dao.EventDao
import app.data.dao.EventDaos
import app.data.dao.EventSettingsDao
import app.data.dao.FavouriteEventsDao
import app.data.dao.GpsLiveTrackingSessionDao
import app.data.dao.LivePassingUpdater
import app.data.dao.ParticipantDao
import app.data.dao.ParticipantSplitsDao
import app.data.dao.PoiCacheDao
import app.data.dao.RaceDao
import app.data.dao.RaceDao2
import app.data.dao.RaceDaos
import app.data.dao.RankingDao
import app.data.dao.ResultDaos
import app.data.dao.SponsorCategoryDao
import app.data.dao.SportDao
import app.data.dao.StageDao
import app.data.dao.StageDao2
import app.data.dao.TeamDaos
import app.data.dao.TimelineDao
import app.data.dao.TimingDao
import app.data.dao.TimingPointDao
import app.data.network.EnvelopedAdapterFactory
import app.repository.ArticleRepository
import app.repository.BillingLifecycleHolder
import app.repository.ContactInfoRepository
import app.repository.CountryRepository
import app.repository.EventFilterRepository
import app.repository.EventRepository
import app.repository.GpsSessionRepository
import app.repository.LivePassingRepository
import app.repository.NotificationRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.PushRepository
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.repository.SelfieRepository
import app.repository.SettingsRepository
import app.repository.ShortcutRepository
import app.repository.SponsorRepository
import app.repository.TimelineRepository
import app.repository.TimetableRepository
import app.repository.UserDao
import app.repository.WeatherRepository
import auth.AuthHeaderInterceptor
import auth.TokenAuthenticator
import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import converter.ConverterFactory
import converters.JsonConverters
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dao.WeatherDao
import data.gender.GenderParser
import java.util.Date
import moshi.DefaultAdapterFactory
import network.interceptor.ApplicationIdInterceptor
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.DynamicOverlayType
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.PassingTriggerType
import nu.veldezo.event_core.data.model.RankingStatus
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.data.moshi.DurationAdapter
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.OnboardingPartAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.event_core.global.Feature
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** A Provider instance that can create other instances of type [T] by switching on the provider id. */
class SwitchingProvider<T>(
  @JvmField val component: ApplicationComponent,
  @JvmField val providerId: Int
) : Provider<T> {
  /**
   * get keeps no state of its own: each call reruns the branch for providerId, so branches that
   * call a constructor or builder return a new object every time. The final casts to T are
   * unchecked because T is erased at runtime, so asking for an id with the wrong T does not fail
   * here; the ClassCastException appears where the caller first uses the value as its expected
   * type. Casts of component providers inside a branch are checked and fail right here.
   */
  @Suppress("UNCHECKED_CAST")
  override fun get(): T {
    // Any id without a branch reaches else and throws AssertionError carrying the id, so a bad id
    // fails on its first get instead of yielding null.
    return when (providerId) {
      0 -> {
        // Moshi
        val builder = Moshi.Builder()
        // Moshi consults added adapters and factories in the order they are added, ahead of its
        // built-in ones, and uses the first that returns an adapter. EnvelopedAdapterFactory comes
        // first, so any type it claims is read its way even if a later adapter also handles that
        // type.
        builder.add(EnvelopedAdapterFactory)
        builder.add(LocalDateAdapter())
        builder.add(ZonedDateTimeAdapter())
        builder.add(DurationAdapter())
        builder.add(DefaultAdapterFactory(7))
        builder.add(CountryAdapter())
        builder.add(OnboardingPartAdapter())
        // Each enum adapter is registered for one exact enum class. withUnknownFallback(null)
        // turns an icon name the Icon enum lacks into null, instead of a JsonDataException that
        // would fail the whole response.
        builder.add(
            Icon::class.java,
            EnumJsonAdapter.create(Icon::class.java).withUnknownFallback(null).nullSafe(),
        )
        // Example: a sport string absent from Sport decodes as Sport.UNKNOWN. nullSafe lets a JSON
        // null pass through as null instead of reaching EnumJsonAdapter, which rejects null.
        builder.add(
            Sport::class.java,
            EnumJsonAdapter.create(Sport::class.java).withUnknownFallback(Sport.UNKNOWN).nullSafe(),
        )
        // Here and for TimingLoopType, PassingTriggerType and RankingStatus, the fallback is a
        // real value rather than an unknown marker. After parsing, an unrecognized overlay type
        // cannot be told apart from TRACX, an unknown loop type from SPLIT, an unknown trigger
        // from TIMELINE and an unknown status from UNOFFICIAL.
        builder.add(
            DynamicOverlayType::class.java,
            EnumJsonAdapter.create(DynamicOverlayType::class.java).withUnknownFallback(DynamicOverlayType.TRACX).nullSafe(),
        )
        builder.add(
            TimingLoopType::class.java,
            EnumJsonAdapter.create(TimingLoopType::class.java).withUnknownFallback(TimingLoopType.SPLIT).nullSafe(),
        )
        builder.add(
            PassingTriggerType::class.java,
            EnumJsonAdapter.create(PassingTriggerType::class.java).withUnknownFallback(PassingTriggerType.TIMELINE).nullSafe(),
        )
        // An unrecognized feature name reads as Feature.UNKNOWN, the same pattern as Sport.
        builder.add(
            Feature::class.java,
            EnumJsonAdapter.create(Feature::class.java).withUnknownFallback(Feature.UNKNOWN).nullSafe(),
        )
        builder.add(
            RankingStatus::class.java,
            EnumJsonAdapter.create(RankingStatus::class.java).withUnknownFallback(RankingStatus.UNOFFICIAL).nullSafe(),
        )
        // java.util.Date values are read and written as RFC 3339 strings, and nullSafe maps null
        // dates to JSON null in both directions.
        builder.add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        // Moshi caches the adapters it creates per instance, so every call of this branch yields a
        // new instance with its own empty cache.
        builder.build() as T
      }

      1 -> SportFacebookConfig() as T

      2 -> BugsnagOkHttpPlugin() as T

      // BillingClientLifecycle is given the Application from Hilt's application context module,
      // not an Activity context.
      3 -> {
        // BillingClientLifecycle
        val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module)
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
        // null Application stops construction here rather than inside BillingClientLifecycle.
        Preconditions.checkNotNullFromProvides(application)
        BillingClientLifecycle(application) as T
      }

      4 -> {
        // Analytics
        val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module)
        Preconditions.checkNotNullFromProvides(application)
        // FirebaseAnalytics.getInstance returns the app's shared instance, so Analytics objects
        // built by repeated calls all report through the same FirebaseAnalytics.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(application)
        Analytics(firebaseAnalytics) as T
      }

      // Repository branches only gather collaborators. Each component provider's get runs in
      // argument order and builds whatever that provider builds before the constructor runs. An
      // exception from any of them aborts the branch, and no repository is created.
      5 -> {
        // ArticleRepository
        ArticleRepository(component.provider7.get() as ArticleApi,
            component.provider9.get() as ArticleDao) as T
      }

      // Retrofit.create returns a proxy that implements ArticleApi. Base URL, HTTP client and
      // converters come from the Retrofit instance, so every method on the interface uses that
      // configuration. The other Api branches follow this pattern.
      6 -> {
        // Api
        (component.provider6.get() as Retrofit).create(ArticleApi::class.java) as T
      }

      // The main Retrofit combines an OkHttpClient and a Moshi from the component. Its base URL
      // can be replaced at startup through the eventapp.api.baseUrl system property.
      7 -> {
        // Retrofit
        val client = component.provider5.get() as OkHttpClient
        val moshi = component.provider0.get() as Moshi
        val builder = Retrofit.Builder()
        builder.client(client)
        // Retrofit asks converter factories in the order they were added and uses the first that
        // returns a converter for a type. ConverterFactory(moshi, 2) gets first pick, the
        // one-argument constructor second and ConverterFactory.create third, so reordering these
        // lines changes which one serializes a given body.
        val converterFactory = ConverterFactory(moshi, 2)
        builder.addConverterFactory(converterFactory)
        builder.addConverterFactory(ConverterFactory(moshi))
        builder.addConverterFactory(ConverterFactory.create(moshi))
        // Retrofit rejects a base URL whose path does not end in a slash, so a value supplied
        // through the property must keep the trailing slash. Relative paths in the service
        // annotations are resolved against it.
        builder.baseUrl(System.getProperty("eventapp.api.baseUrl", "https://api.events.example/v1/"))
        builder.build() as T
      }

      // The main HTTP client gets application interceptors, a TokenAuthenticator and Bugsnag's
      // event listener factory.
      8 -> {
        // HTTP client
        Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module))
        component.provider1.get() as SportFacebookConfig
        val plugin = component.provider2.get() as BugsnagOkHttpPlugin
        val builder = OkHttpClient.Builder()
        val authInterceptor = AuthHeaderInterceptor()
        // interceptors() is the builder's live list of application interceptors. These run once
        // per call and not again for follow-ups OkHttp makes internally, so a request rebuilt by
        // TokenAuthenticator does not pass through them a second time.
        val interceptors = builder.interceptors()
        // Interceptors run in insertion order, so the auth header is set before either
        // ApplicationIdInterceptor adds its headers.
        interceptors.add(authInterceptor)
        interceptors.add(ApplicationIdInterceptor(1))
        interceptors.add(ApplicationIdInterceptor(0))
        // When a response comes back 401, OkHttp asks TokenAuthenticator for a new request to
        // send. A null answer makes OkHttp hand the 401 to the caller.
        builder.authenticator(TokenAuthenticator())
        // The plugin serves as the EventListener.Factory, so OkHttp creates a listener from it for
        // each call made with this client.
        builder.eventListenerFactory(plugin)
        builder.build() as T
      }

      // Each Dao branch takes the EventDatabase from component.provider8 and calls one accessor on
      // it. checkNotNullFromProvides throws NullPointerException if that accessor returns null, so
      // no branch hands out a null DAO.
      9 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getEventFilterDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      10 -> {
        // Database
        val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module)
        Preconditions.checkNotNullFromProvides(application)
        val moshi = component.provider0.get() as Moshi
        // Room opens the database file lazily, on first access, so build returns without touching
        // the disk. The Application context keeps the database from holding any Activity.
        val builder = Room.databaseBuilder(application, EventDatabase::class.java, "database_event.db")
        val modelConverters = GenderParser(moshi)
        // GenderParser is added before JsonConverters and both share the Moshi from id 0, so
        // stored JSON columns are read with the same adapters and enum fallbacks as network
        // responses.
        builder.addTypeConverter(modelConverters)
        // Instances passed to addTypeConverter serve the converter classes the database declares
        // with @ProvidedTypeConverter. Room throws when a declared provided converter has no
        // instance added, so removing either line can break queries on columns that need it.
        builder.addTypeConverter(JsonConverters(moshi))
        // With migrations not required, a schema mismatch or a downgrade drops and
        // recreates "database_event.db" instead of failing, so cached rows such as events,
        // passings and rankings can vanish after an app update or rollback.
        builder.fallbackToDestructiveMigration()
        (builder.build() as EventDatabase) as T
      }

      // ParticipantRepository receives one API and four DAO-typed collaborators. These include the
      // LivePassingUpdater that LivePassingRepository also requests from component.provider15.
      11 -> {
        // ParticipantRepository
        ParticipantRepository(component.provider11.get() as ParticipantApi,
            component.provider12.get() as ParticipantDao,
            component.provider13.get() as ParticipantSplitsDao,
            component.provider14.get() as RaceDao,
            component.provider15.get() as LivePassingUpdater) as T
      }

      12 -> {
        // Api
        (component.provider6.get() as Retrofit).create(ParticipantApi::class.java) as T
      }

      13 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getRaceDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      14 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getRankingDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      15 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getLivePassingDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      16 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getEventDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      // ProfileRepository is the only repository here that takes Analytics, fetched from
      // component.provider4.
      17 -> {
        // ProfileRepository
        ProfileRepository(component.provider17.get() as ProfileApi,
            component.provider18.get() as SportDao,
            component.provider12.get() as ParticipantDao,
            component.provider19.get() as EventSettingsDao,
            component.provider4.get() as Analytics) as T
      }

      18 -> {
        // Api
        (component.provider6.get() as Retrofit).create(ProfileApi::class.java) as T
      }

      19 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getRankingFilterDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      20 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getFavouriteEventsCacheDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      // RaceRepository takes RaceDao2 and PoiCacheDao, which are types separate from the RaceDao
      // given to ParticipantRepository.
      21 -> {
        // RaceRepository
        RaceRepository(component.provider21.get() as RaceApi,
            component.provider22.get() as RaceDao2,
            component.provider23.get() as PoiCacheDao) as T
      }

      22 -> {
        // Api
        (component.provider6.get() as Retrofit).create(RaceApi::class.java) as T
      }

      23 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getTimetableCacheDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      24 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getParticipantStatsDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      // BillingLifecycleHolder wraps a BillingClientLifecycle obtained from component.provider3
      // rather than constructing its own.
      25 -> {
        // BillingLifecycleHolder
        BillingLifecycleHolder(component.provider3.get() as BillingClientLifecycle) as T
      }

      26 -> {
        // ContactInfoRepository
        ContactInfoRepository(component.provider26.get() as ContactApi,
            component.provider27.get() as ContactInfoDao) as T
      }

      27 -> {
        // Api
        (component.provider6.get() as Retrofit).create(ContactApi::class.java) as T
      }

      28 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getShortcutsDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      // CountryRepository takes only a CountriesApi and no DAO, so this branch requests no
      // database-backed provider.
      29 -> {
        // CountryRepository
        CountryRepository(component.provider29.get() as CountriesApi) as T
      }

      30 -> {
        // Api
        (component.provider6.get() as Retrofit).create(CountriesApi::class.java) as T
      }

      // Beside its API and three DAO-typed arguments, EventRepository also takes the Moshi from
      // component.provider0 directly.
      31 -> {
        // EventRepository
        EventRepository(component.provider31.get() as EventApi,
            component.provider32.get() as EventDaos,
            component.provider33.get() as RaceDaos,
            component.provider34.get() as FavouriteEventsDao,
            component.provider0.get() as Moshi) as T
      }

      32 -> {
        // Api
        (component.provider6.get() as Retrofit).create(EventApi::class.java) as T
      }

      33 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getAnonymousSettingsDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      34 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getWeatherDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      35 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getWeatherAlertsDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      36 -> {
        // EventFilterRepository
        EventFilterRepository(component.provider36.get() as TeamDaos) as T
      }

      37 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getGpsTrackingDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      // ShortcutRepository combines two DAO-typed arguments with the WidgetApi from
      // component.provider40.
      38 -> {
        // ShortcutRepository
        ShortcutRepository(component.provider38.get() as ResultDaos,
            component.provider39.get() as StageDao2,
            component.provider40.get() as WidgetApi) as T
      }

      39 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getPassingsDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      40 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getNotificationsCacheDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      41 -> {
        // Api
        (component.provider6.get() as Retrofit).create(WidgetApi::class.java) as T
      }

      42 -> {
        // NotificationRepository
        NotificationRepository(component.provider42.get() as NotificationApi,
            component.provider43.get() as EventDao) as T
      }

      43 -> {
        // Api
        (component.provider6.get() as Retrofit).create(NotificationApi::class.java) as T
      }

      44 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getTimelineDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      // WeatherRepository takes its API from component.provider47 and its WeatherDao from
      // component.provider48.
      45 -> {
        // WeatherRepository
        WeatherRepository(component.provider47.get() as WeatherKitApi,
            component.provider48.get() as WeatherDao) as T
      }

      // Unlike most Api branches, this one creates its service from the Retrofit in
      // component.provider46 rather than component.provider6.
      46 -> {
        // Api
        (component.provider46.get() as Retrofit).create(WeatherKitApi::class.java) as T
      }

      // This Retrofit registers only ConverterFactory.create(moshi), without the two other
      // factories the main Retrofit places ahead of it. Its base URL comes from
      // eventapp.weather.baseUrl or the default.
      47 -> {
        // WeatherKit Retrofit
        val client = component.provider45.get() as OkHttpClient
        val moshi = component.provider0.get() as Moshi
        val builder = Retrofit.Builder()
        builder.client(client)
        val converterFactory = ConverterFactory.create(moshi)
        builder.addConverterFactory(converterFactory)
        builder.baseUrl(System.getProperty("eventapp.weather.baseUrl", "https://weatherkit.apple.com/api/v1/weather/en/"))
        builder.build() as T
      }

      // This client starts from a fresh OkHttpClient.Builder, so it has none of the main client's
      // AuthHeaderInterceptor, ApplicationIdInterceptor instances, TokenAuthenticator or Bugsnag
      // listener. Its only interceptor is WeatherKitAuthInterceptor, which is given the
      // Application.
      48 -> {
        // WeatherKit HTTP client
        val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module)
        Preconditions.checkNotNullFromProvides(application)
        val builder = OkHttpClient.Builder()
        val authInterceptor = WeatherKitAuthInterceptor(application)
        builder.interceptors().add(authInterceptor)
        builder.build() as T
      }

      49 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getArticleDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      // UserDao is constructed from a FollowerApi alone, with no database-backed DAO.
      50 -> {
        // UserDao
        UserDao(component.provider50.get() as FollowerApi) as T
      }

      51 -> {
        // Api
        (component.provider6.get() as Retrofit).create(FollowerApi::class.java) as T
      }

      52 -> {
        // GpsSessionRepository
        GpsSessionRepository(component.provider52.get() as GpsLiveTrackingSessionDao) as T
      }

      53 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getGpsSessionDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      // LivePassingRepository takes two APIs: LivePassingApi from component.provider55 and
      // PassingApi from component.provider57.
      54 -> {
        // LivePassingRepository
        LivePassingRepository(component.provider15.get() as LivePassingUpdater,
            component.provider12.get() as ParticipantDao,
            component.provider54.get() as StageDao,
            component.provider55.get() as LivePassingApi,
            component.provider57.get() as PassingApi) as T
      }

      55 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getParticipantSplitsDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      56 -> {
        // Api
        (component.provider6.get() as Retrofit).create(LivePassingApi::class.java) as T
      }

      // PassingApi is created from the Retrofit in component.provider56, not component.provider6.
      57 -> {
        // Api
        (component.provider56.get() as Retrofit).create(PassingApi::class.java) as T
      }

      // Like the main Retrofit, this one uses the client from component.provider5, but it has only
      // ConverterFactory.create(moshi) and a base URL from eventapp.gps.baseUrl or a default that
      // ends in a slash, as Retrofit requires.
      58 -> {
        // GPS Retrofit
        val client = component.provider5.get() as OkHttpClient
        val moshi = component.provider0.get() as Moshi
        val builder = Retrofit.Builder()
        builder.client(client)
        val converterFactory = ConverterFactory.create(moshi)
        builder.addConverterFactory(converterFactory)
        builder.baseUrl(System.getProperty("eventapp.gps.baseUrl", "https://gps.events.example/"))
        builder.build() as T
      }

      // PushRepository takes SportFacebookConfig from component.provider1, the same provider the
      // main HTTP client branch reads.
      59 -> {
        // PushRepository
        PushRepository(component.provider59.get() as PushTokenApi,
            component.provider1.get() as SportFacebookConfig) as T
      }

      60 -> {
        // Api
        (component.provider6.get() as Retrofit).create(PushTokenApi::class.java) as T
      }

      // SettingsRepository takes its EventSettingsDao from component.provider19, the same provider
      // ProfileRepository uses.
      61 -> {
        // SettingsRepository
        SettingsRepository(component.provider61.get() as EventSettingsApi,
            component.provider19.get() as EventSettingsDao) as T
      }

      62 -> {
        // Api
        (component.provider6.get() as Retrofit).create(EventSettingsApi::class.java) as T
      }

      // The arguments here are TimelineDao first, then TimelineApi, the reverse of the API-first
      // order most repositories here use.
      63 -> {
        // TimelineRepository
        TimelineRepository(component.provider63.get() as TimelineDao,
            component.provider64.get() as TimelineApi) as T
      }

      64 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getPoiCacheDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      65 -> {
        // Api
        (component.provider6.get() as Retrofit).create(TimelineApi::class.java) as T
      }

      // RankingRepository shares the ParticipantDao provider, component.provider12, with
      // ParticipantRepository, ProfileRepository and LivePassingRepository.
      66 -> {
        // RankingRepository
        RankingRepository(component.provider66.get() as RankingApi,
            component.provider67.get() as RankingDao,
            component.provider68.get() as TimingPointDao,
            component.provider69.get() as TimingDao,
            component.provider12.get() as ParticipantDao) as T
      }

      67 -> {
        // Api
        (component.provider6.get() as Retrofit).create(RankingApi::class.java) as T
      }

      68 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getProfileDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      69 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getSponsorCategoryDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      70 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getContactInfoDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      71 -> {
        // SponsorRepository
        SponsorRepository(component.provider71.get() as SponsorApi,
            component.provider72.get() as SponsorCategoryDao) as T
      }

      72 -> {
        // Api
        (component.provider6.get() as Retrofit).create(SponsorApi::class.java) as T
      }

      73 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getRankingsCacheDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      74 -> {
        // SelfieRepository
        SelfieRepository(component.provider74.get() as SelfieApi) as T
      }

      75 -> {
        // Api
        (component.provider6.get() as Retrofit).create(SelfieApi::class.java) as T
      }

      // TimetableRepository takes its TimetableApi together with a CacheDao from
      // component.provider77.
      76 -> {
        // TimetableRepository
        TimetableRepository(component.provider76.get() as TimetableApi,
            component.provider77.get() as CacheDao) as T
      }

      77 -> {
        // Api
        (component.provider6.get() as Retrofit).create(TimetableApi::class.java) as T
      }

      // This is the last Dao branch; any larger id falls through to the AssertionError below.
      78 -> {
        // Dao
        val database = component.provider8.get() as EventDatabase
        val dao = database.getEventsOverviewDao()
        Preconditions.checkNotNullFromProvides(dao)
        dao as T
      }

      else -> throw AssertionError(providerId)
    }
  }
}
