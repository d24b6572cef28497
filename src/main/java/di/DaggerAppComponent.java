package di;

import android.app.Application;

import androidx.room.Room;

import app.channel.ChannelMapper;
import app.analytics.EventTracker;
import app.chat5.AppUserService;
import app.chat5.ChatDependencies;
import app.chat5.ChatManager;
import app.chat5.ChatMessageRepository;
import app.chat5.ChatSocketState;
import app.chat5.ChatStorageHolder;
import app.chat5.ChatSyncCoordinator;
import app.chat5.ConditionResolver;
import app.chat5.CryptoHelper;
import app.chat5.EventTypeTranslationSync;
import app.chat5.ImageRepository;
import app.chat5.InvitationSynchronizer;
import app.chat5.OnboardingService;
import app.chat5.PhoneContactsLoader;
import app.chat5.PublisherSynchronizer;
import app.chat5.ShopProductRepository;
import app.chat5.ShowService;
import app.chat5.SurveyService;
import app.chat5.TemplateEngine;
import app.chat5.TimetableService;
import app.chat5.UserServices;
import app.di3.AppComponent;
import app.purchase2.PurchaseTracker;

import com.garnoro.close.api.CloserApiClient;
import com.garnoro.close.api.facade.ChatApiFacade;
import com.garnoro.close.api.facade.ChatMessageApiFacade;
import com.garnoro.close.api.facade.ImageApiFacade;
import com.garnoro.close.api.facade.OnboardingApiFacade;
import com.garnoro.close.api.facade.PaymentApiFacade;
import com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade;
import com.garnoro.close.api.facade.ShopProductApiFacade;
import com.garnoro.close.api.facade.ShowApiFacade;
import com.garnoro.close.api.facade.SurveyApiFacade;
import com.garnoro.close.api.facade.TimetableApiFacade;
import com.garnoro.close.api.facade.UserApiFacade;
import com.garnoro.close.persistence.CloseDatabase;
import com.garnoro.close.sa.api.SmartAccessApiClient;
import com.garnoro.close.sa.api.facade.SmartAccessApiFacade;
import com.garvizo.close.channel.sdk.CloseChannelConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


/**
 * The chat SDK's object graph, written as Dagger generates a component: the bound instances are
 * instance factories, every scoped binding is a DoubleCheck provider over the class's constructor,
 * so each is built once per graph on first use. CloseChannelController builds one graph per
 * controller.
 */
public final class DaggerAppComponent {
    private DaggerAppComponent() {
    }

    public static AppComponent appDependencies(Application application, CloseChannelConfig closeChannelConfig) {
        Preconditions.checkNotNull(application);
        Preconditions.checkNotNull(closeChannelConfig);
        AppComponent component = new AppComponent();
        initialize(component, application, closeChannelConfig);
        return component;
    }

    private static void initialize(final AppComponent component, final Application application, final CloseChannelConfig closeChannelConfig) {
        component.application = InstanceFactory.create(application);
        final Provider<CloseChannelConfig> configProvider = InstanceFactory.create(closeChannelConfig);

        final Provider<CloseDatabase> databaseProvider = DoubleCheck.provider((Provider<CloseDatabase>) () ->
                Room.databaseBuilder(application, CloseDatabase.class, "database_close.db").build());

        component.closerApiClientProvider = DoubleCheck.provider((Provider<CloserApiClient>) () -> new CloserApiClient(configProvider.get()));
        component.smartAccessApiClientProvider = DoubleCheck.provider((Provider<SmartAccessApiClient>) SmartAccessApiClient::new);

        // DAOs, picked from the database by the type each caller casts to.
        component.chatDataSource = (Provider) () -> databaseProvider.get().getGeofenceDao();
        component.chatRemoteSource = (Provider) () -> databaseProvider.get().getSurveyAnswerDao();
        component.chatLocalSource = (Provider) () -> databaseProvider.get().getImageDao();
        component.imageDownloader = (Provider) () -> databaseProvider.get().getLocalChatStateDao();
        component.imageStore = (Provider) () -> databaseProvider.get().getSurveyDao();
        component.showDataSource = (Provider) () -> databaseProvider.get().getShopProductDao();
        component.purchaseDataSource = (Provider) () -> databaseProvider.get().getChatMessageDao();
        component.surveyDataSource = (Provider) () -> databaseProvider.get().getUserDao();
        component.photoFilterFactory = (Provider) () -> databaseProvider.get().getPublisherDao();
        component.smartAccessFactory = (Provider) () -> databaseProvider.get().getTimetableDao();

        // API facades: each injects its client from the graph when it is built.
        component.chatApiFacade = DoubleCheck.provider((Provider<ChatApiFacade>) ChatApiFacade::new);
        component.imageApiFacade = DoubleCheck.provider((Provider<ImageApiFacade>) ImageApiFacade::new);
        component.showApiFacade = DoubleCheck.provider((Provider<ShowApiFacade>) ShowApiFacade::new);
        component.purchaseApiFacade = DoubleCheck.provider((Provider<PurchasedItemCollectionApiFacade>) PurchasedItemCollectionApiFacade::new);
        component.paymentApiFacade = DoubleCheck.provider((Provider<PaymentApiFacade>) PaymentApiFacade::new);
        component.surveyApiFacade = DoubleCheck.provider((Provider<UserApiFacade>) UserApiFacade::new);
        component.photoFilterApiFacade = DoubleCheck.provider((Provider<ShopProductApiFacade>) ShopProductApiFacade::new);
        component.smartAccessApiFacade = DoubleCheck.provider((Provider<SurveyApiFacade>) SurveyApiFacade::new);
        component.timetableApiFacade = DoubleCheck.provider((Provider<TimetableApiFacade>) TimetableApiFacade::new);
        final Provider<OnboardingApiFacade> onboardingApiFacadeProvider = DoubleCheck.provider((Provider<OnboardingApiFacade>) OnboardingApiFacade::new);

        component.chatFactory = DoubleCheck.provider((Provider<ChatSocketState>) () -> new ChatSocketState(configProvider.get()));

        component.eventTypeTranslationSyncProvider = DoubleCheck.provider((Provider<EventTypeTranslationSync>) () ->
                new EventTypeTranslationSync(databaseProvider.get().getQueueItemDao()));
        final Provider<ChatManager> chatManagerProvider = DoubleCheck.provider((Provider<ChatManager>) component::createChatRepository);
        final Provider<ShowService> showServiceProvider = DoubleCheck.provider((Provider<ShowService>) component::createShowRepository);
        final Provider<ImageRepository> imageRepositoryProvider = DoubleCheck.provider((Provider<ImageRepository>) component::createImageRepository);
        final Provider<InvitationSynchronizer> invitationSynchronizerProvider = DoubleCheck.provider((Provider<InvitationSynchronizer>) () ->
                new InvitationSynchronizer(databaseProvider.get().getPhotoFilterDao(), chatManagerProvider.get()));
        final Provider<PublisherSynchronizer> publisherSynchronizerProvider = DoubleCheck.provider((Provider<PublisherSynchronizer>) () ->
                new PublisherSynchronizer(databaseProvider.get().getPublisherStoreDao()));
        final Provider<UserServices> userServicesProvider = DoubleCheck.provider((Provider<UserServices>) () ->
                new UserServices(databaseProvider.get().getUserDao(), imageRepositoryProvider.get(), (UserApiFacade) component.surveyApiFacade.get()));

        component.appUserServiceProvider = DoubleCheck.provider((Provider<AppUserService>) () -> new AppUserService(
                application,
                databaseProvider.get().getAppUserDao(),
                showServiceProvider.get(),
                chatManagerProvider.get(),
                component.eventTypeTranslationSyncProvider.get(),
                invitationSynchronizerProvider.get(),
                imageRepositoryProvider.get(),
                publisherSynchronizerProvider.get(),
                userServicesProvider.get(),
                (UserApiFacade) component.surveyApiFacade.get()));
        component.userRepositoryInput = component.appUserServiceProvider;
        component.surveyStore = component.appUserServiceProvider;

        final Provider<OnboardingService> onboardingServiceProvider = DoubleCheck.provider((Provider<OnboardingService>) () -> new OnboardingService(
                onboardingApiFacadeProvider.get(),
                component.appUserServiceProvider.get(),
                showServiceProvider.get(),
                chatManagerProvider.get(),
                component.eventTypeTranslationSyncProvider.get(),
                invitationSynchronizerProvider.get(),
                publisherSynchronizerProvider.get(),
                component.createPurchaseRepository(),
                databaseProvider.get().getLocalOnboardingStateDao()));

        component.channelMapperProvider = DoubleCheck.provider((Provider<ChannelMapper>) () -> new ChannelMapper(
                application,
                component.appUserServiceProvider.get(),
                chatManagerProvider.get(),
                showServiceProvider.get(),
                publisherSynchronizerProvider.get(),
                onboardingServiceProvider.get()));

        component.onboardingApiFacade = DoubleCheck.provider((Provider<PhoneContactsLoader>) () ->
                new PhoneContactsLoader(application, component.appUserServiceProvider.get()));
        component.channelController = DoubleCheck.provider((Provider<EventTracker>) () -> new EventTracker(application));

        final Provider<ChatStorageHolder> chatStorageHolderProvider = DoubleCheck.provider((Provider<ChatStorageHolder>) () ->
                new ChatStorageHolder(databaseProvider.get().getInvitationDao()));
        final Provider<CryptoHelper> encryptionKeysProvider = DoubleCheck.provider((Provider<CryptoHelper>) CryptoHelper::new);
        final Provider<TemplateEngine> templateEngineProvider = DoubleCheck.provider((Provider<TemplateEngine>) () ->
                new TemplateEngine(application, chatManagerProvider.get(), chatStorageHolderProvider.get(), encryptionKeysProvider.get()));
        final Provider<SurveyService> surveyServiceProvider = DoubleCheck.provider((Provider<SurveyService>) () ->
                new SurveyService(databaseProvider.get().getTimetableDao(), (SurveyApiFacade) component.smartAccessApiFacade.get()));
        final Provider<ChatMessageRepository> chatMessageRepositoryProvider = DoubleCheck.provider((Provider<ChatMessageRepository>) () -> new ChatMessageRepository(
                application,
                databaseProvider.get().getImageDao(),
                new ChatMessageApiFacade(),
                chatManagerProvider.get(),
                imageRepositoryProvider.get(),
                component.createPurchaseRepository(),
                new ShopProductRepository(databaseProvider.get().getPublisherDao(), (ShopProductApiFacade) component.photoFilterApiFacade.get(), imageRepositoryProvider.get()),
                showServiceProvider.get(),
                surveyServiceProvider.get(),
                new TimetableService(databaseProvider.get().getShowDao(), (TimetableApiFacade) component.timetableApiFacade.get(), imageRepositoryProvider.get()),
                component.appUserServiceProvider.get(),
                new ChatDependencies(component.appUserServiceProvider.get(), chatManagerProvider.get(), chatStorageHolderProvider.get(), showServiceProvider.get(), encryptionKeysProvider.get(), new SmartAccessApiFacade()),
                (ChatSocketState) component.chatFactory.get(),
                templateEngineProvider.get(),
                new ConditionResolver(templateEngineProvider.get()),
                (EventTracker) component.channelController.get()));
        component.purchaseRepository = DoubleCheck.provider((Provider<PurchaseTracker>) () -> new PurchaseTracker(
                chatMessageRepositoryProvider.get(),
                chatManagerProvider.get(),
                showServiceProvider.get(),
                (EventTracker) component.channelController.get()));
        component.channelSessionFactory = chatMessageRepositoryProvider;
        component.channelGraph = chatMessageRepositoryProvider;
        component.channelSender = DoubleCheck.provider((Provider<ChatSyncCoordinator>) () -> new ChatSyncCoordinator(
                databaseProvider.get().getPurchasedItemDao(),
                chatMessageRepositoryProvider.get(),
                surveyServiceProvider.get(),
                imageRepositoryProvider.get()));
    }
}
