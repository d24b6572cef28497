/*
 * Holds the application's dependency graph as a set of public providers and assembles repository
 * objects from them on request. Each create method pulls its collaborators from the provider
 * fields at call time and builds new objects, nesting the other create methods. For example, a
 * chat repository builds a purchase image sync and an image repository, and that sync builds its
 * own image repository too. The getters hand out values from the typed providers, and each inject
 * method sets a CloserApiClient on one kind of facade. Every provider field a method reads must be
 * assigned before that method runs, or the get() call on it throws NullPointerException.
 */
package app.di3;

import app.chat.dao.ChatDao;
import app.chat.dao.ChatMessageDao;
import app.chat.dao.ChatStateDao;
import app.chat.dao.ImageMetaDao;
import app.chat.dao.PublicImageDao;
import app.chat.dao.PurchasedItemCollectionDao;
import app.chat.dao.ShowDao;

import android.app.Application;

import com.garnoro.close.api.facade.ChatApiFacade;
import com.garnoro.close.api.facade.ImageApiFacade;
import com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade;
import com.garnoro.close.api.facade.ShowApiFacade;

import app.chat5.ChatManager;
import app.chat5.ImageRepository;
import app.chat5.PurchasedItemImageSync;
import app.chat5.ShowService;

import app.channel.ChannelMapper;
import app.chat5.AppUserService;
import app.chat5.EventTypeTranslationSync;
import com.garnoro.close.api.CloserApiClient;
import com.garnoro.close.api.facade.ChatApiFacade_MembersInjector;
import com.garnoro.close.api.facade.OnboardingApiFacade;
import com.garnoro.close.api.facade.OnboardingApiFacade_MembersInjector;
import com.garnoro.close.api.facade.PaymentApiFacade;
import com.garnoro.close.api.facade.PaymentApiFacade_MembersInjector;
import com.garnoro.close.api.facade.PhotoFilterApiFacade;
import com.garnoro.close.api.facade.PhotoFilterApiFacade_MembersInjector;
import com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade_MembersInjector;
import com.garnoro.close.api.facade.ShopProductApiFacade;
import com.garnoro.close.api.facade.ShopProductApiFacade_MembersInjector;
import com.garnoro.close.api.facade.ShowApiFacade_MembersInjector;
import com.garnoro.close.api.facade.SurveyApiFacade;
import com.garnoro.close.api.facade.SurveyApiFacade_MembersInjector;
import com.garnoro.close.api.facade.TimetableApiFacade;
import com.garnoro.close.api.facade.TimetableApiFacade_MembersInjector;
import com.garnoro.close.api.facade.UserApiFacade;
import com.garnoro.close.api.facade.UserApiFacade_MembersInjector;
import com.garnoro.close.sa.api.SmartAccessApiClient;

import dagger.internal.Provider;
import di.CloseChannelGraph;

public final class AppComponent implements AppGraph, CloseChannelGraph {
    /**
     * These providers are untyped, and the create methods cast what they yield, so each one must
     * return the type its user casts to. For example, chatRemoteSource must yield a ChatStateDao,
     * imageDownloader an ImageMetaDao and imageStore a PublicImageDao.
     */
    public Provider chatApiFacade;
    public Provider chatDataSource;
    public Provider chatFactory;
    public Provider chatLocalSource;
    public Provider chatRemoteSource;
    public Provider chatInput;
    public Provider cacheProvider;
    public Provider channelController;
    public Provider channelLogger;
    public Provider channelGraph;
    public Provider channelReceiver;
    public Provider channelSender;
    public Provider channelSessionFactory;
    public Provider channelStatusStore;
    public Provider settingsProvider;
    public Provider smartAccessProvider;
    public Provider imageApiFacade;
    public Provider imageDownloader;
    public Provider imageLoader;
    public Provider imageStore;
    public Provider onboardingApiFacade;
    public Provider onboardingFactory;
    public Provider onboardingStore;
    public Provider shopLogger;
    public Provider shopFactory;
    public Provider shopInput;
    public Provider paymentFactory;
    public Provider paymentApiFacade;
    public Provider syncDataSource;
    public Provider showDataSource;
    public Provider showApiFacade;
    public Provider showRepositoryInput;
    public Provider smartAccessApiFacade;
    public Provider smartAccessInput;
    public Provider smartAccessFactory;
    public Provider surveyStore;
    public Provider chatOutput;
    public Provider purchaseApiFacade;
    public Provider purchaseDataSource;
    public Provider purchaseRepository;
    public Provider userAvatarCache;
    public Provider userDataSource;
    public Provider userImageLoader;
    public Provider userRepositoryInput;
    public Provider userSessionStore;
    public Provider timetableApiFacade;
    public Provider timetableCache;
    public Provider timetableDataSource;
    public Provider timetableFactory;
    public Provider photoFilterApiFacade;
    public Provider photoFilterFactory;
    public Provider application;
    public Provider surveyApiFacade;
    /**
     * Typed providers back the getters and the inject methods; every inject method reads
     * closerApiClientProvider.
     */
    public Provider<CloserApiClient> closerApiClientProvider;
    public Provider<SmartAccessApiClient> smartAccessApiClientProvider;
    public Provider<AppUserService> appUserServiceProvider;
    public Provider<EventTypeTranslationSync> eventTypeTranslationSyncProvider;
    public Provider<ChannelMapper> channelMapperProvider;
    public Provider surveyDataSource;

    /**
     * Builds a new ChatManager from the application, the chat DAOs and the chat facade, plus a
     * fresh purchase image sync and image repository. Because createPurchaseRepository makes its
     * own image repository, one call creates two separate ImageRepository objects.
     */
    public final ChatManager createChatRepository() {
        return new ChatManager((Application) this.application.get(), (ChatDao) this.chatDataSource.get(), (ChatApiFacade) this.chatApiFacade.get(), (ChatStateDao) this.chatRemoteSource.get(), (ChatMessageDao) this.chatLocalSource.get(), createPurchaseRepository(), createImageRepository());
    }

    /**
     * Each call queries the four providers again and returns a new ImageRepository; whether the
     * DAOs and facade are shared depends on how those providers were built.
     */
    public final ImageRepository createImageRepository() {
        return new ImageRepository((Application) this.application.get(), (ImageMetaDao) this.imageDownloader.get(), (PublicImageDao) this.imageStore.get(), (ImageApiFacade) this.imageApiFacade.get());
    }

    /**
     * Pairs the show DAO and facade with an image repository of its own.
     */
    public final ShowService createShowRepository() {
        return new ShowService((ShowDao) this.showDataSource.get(), createImageRepository(), (ShowApiFacade) this.showApiFacade.get());
    }

    /**
     * The image repository passed in is a new one, not the one a ChatManager built in the same
     * call receives.
     */
    public final PurchasedItemImageSync createPurchaseRepository() {
        return new PurchasedItemImageSync((PurchasedItemCollectionDao) this.purchaseDataSource.get(), (PurchasedItemCollectionApiFacade) this.purchaseApiFacade.get(), createImageRepository());
    }

    /**
     * The getters query their provider on every call, so whether the same instance comes back
     * depends on how that provider was built.
     */
    @Override
    public AppUserService getAppUserService() {
        return appUserServiceProvider.get();
    }

    @Override
    public EventTypeTranslationSync getEventTypeTranslationService() {
        return eventTypeTranslationSyncProvider.get();
    }

    @Override
    public ChannelMapper getChannelMappingService() {
        return channelMapperProvider.get();
    }

    /**
     * Returns the provider itself rather than a client, so the caller decides when, and how often,
     * a client is obtained.
     */
    @Override
    public javax.inject.Provider<SmartAccessApiClient> getSmartAccessApiClientProvider() {
        return smartAccessApiClientProvider;
    }

    /**
     * Obtains a client from closerApiClientProvider on each call and stores it on the facade
     * through its member injector; the other inject methods follow the same pattern for their
     * facade types.
     */
    @Override
    public void inject(ChatApiFacade facade) {
        ChatApiFacade_MembersInjector.injectCloserApiClient(facade, closerApiClientProvider.get());
    }

    @Override
    public void inject(OnboardingApiFacade facade) {
        OnboardingApiFacade_MembersInjector.injectCloserApiClient(facade, closerApiClientProvider.get());
    }

    @Override
    public void inject(PaymentApiFacade facade) {
        PaymentApiFacade_MembersInjector.injectCloserApiClient(facade, closerApiClientProvider.get());
    }

    @Override
    public void inject(PhotoFilterApiFacade facade) {
        PhotoFilterApiFacade_MembersInjector.injectCloserApiClient(facade, closerApiClientProvider.get());
    }

    @Override
    public void inject(PurchasedItemCollectionApiFacade facade) {
        PurchasedItemCollectionApiFacade_MembersInjector.injectCloserApiClient(facade, closerApiClientProvider.get());
    }

    @Override
    public void inject(ShopProductApiFacade facade) {
        ShopProductApiFacade_MembersInjector.injectCloserApiClient(facade, closerApiClientProvider.get());
    }

    @Override
    public void inject(ShowApiFacade facade) {
        ShowApiFacade_MembersInjector.injectCloserApiClient(facade, closerApiClientProvider.get());
    }

    @Override
    public void inject(SurveyApiFacade facade) {
        SurveyApiFacade_MembersInjector.injectCloserApiClient(facade, closerApiClientProvider.get());
    }

    @Override
    public void inject(TimetableApiFacade facade) {
        TimetableApiFacade_MembersInjector.injectCloserApiClient(facade, closerApiClientProvider.get());
    }

    @Override
    public void inject(UserApiFacade facade) {
        UserApiFacade_MembersInjector.injectCloserApiClient(facade, closerApiClientProvider.get());
    }
}
