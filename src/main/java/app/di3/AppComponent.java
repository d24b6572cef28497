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
import app.chat5.ChatServiceFactory;
import app.chat5.ImageRepository;
import app.chat5.ProviderFactory;
import app.chat5.PurchasedItemImageSync;
import app.chat5.RepositoryInput;
import app.chat5.ShowService;
import app.chat5.SmartAccessFactory;
import app.di.factory.ServiceFactory;

import dagger.internal.Provider;

/**
 * Object graph of providers and factories; each create method builds a new repository from them.
 */
public final class AppComponent implements KeyFactory2 {
    public Provider chatApiFacade;
    public Provider chatDataSource;
    public Provider chatFactory;
    public Provider chatLocalSource;
    public Provider chatRemoteSource;
    public RepositoryInput chatInput;
    public AppUserUpdateAdapter cacheProvider;
    public Provider channelController;
    public ServiceFactory channelLogger;
    public Provider channelGraph;
    public Provider channelReceiver;
    public Provider channelSender;
    public Provider channelSessionFactory;
    public Provider channelStatusStore;
    public DataSource settingsProvider;
    public SmartAccessFactory smartAccessProvider;
    public Provider imageApiFacade;
    public Provider imageDownloader;
    public Provider imageLoader;
    public Provider imageStore;
    public Provider onboardingApiFacade;
    public Provider onboardingFactory;
    public Provider onboardingStore;
    public AppUserUpdateAdapter shopLogger;
    public Provider shopFactory;
    public RepositoryInput shopInput;
    public Provider paymentFactory;
    public Provider paymentApiFacade;
    public DataSource syncDataSource;
    public Provider showDataSource;
    public Provider showApiFacade;
    public RepositoryInput showRepositoryInput;
    public Provider smartAccessApiFacade;
    public RepositoryInput smartAccessInput;
    public Provider smartAccessFactory;
    public Provider surveyStore;
    public ChatServiceFactory chatOutput;
    public Provider purchaseApiFacade;
    public Provider purchaseDataSource;
    public ServiceFactory userAvatarCache;
    public Provider userDataSource;
    public Provider userImageLoader;
    public RepositoryInput userRepositoryInput;
    public Provider userSessionStore;
    public Provider timetableApiFacade;
    public Provider timetableCache;
    public Provider timetableDataSource;
    public Provider timetableFactory;
    public Provider photoFilterApiFacade;
    public Provider photoFilterFactory;
    public Provider application;
    public Provider surveyApiFacade;
    public ProviderFactory surveyDataSource;

    /**
     * Each call builds new purchase and image repositories, so one ChatManager does not share them
     * with other repositories.
     */
    public final ChatManager createChatRepository() {
        // The argument order must match the ChatManager constructor: application, chat dao, api
        // facade, state dao, message dao, purchase sync, image repository.
        return new ChatManager((Application) this.application.get(), (ChatDao) this.chatDataSource.get(), (ChatApiFacade) this.chatApiFacade.get(), (ChatStateDao) this.chatRemoteSource.get(), (ChatMessageDao) this.chatLocalSource.get(), createPurchaseRepository(), createImageRepository());
    }

    /**
     * Every call makes a new ImageRepository; ChatManager, ShowService and PurchasedItemImageSync
     * each get their own.
     */
    public final ImageRepository createImageRepository() {
        return new ImageRepository((Application) this.application.get(), (ImageMetaDao) this.imageDownloader.get(), (PublicImageDao) this.imageStore.get(), (ImageApiFacade) this.imageApiFacade.get());
    }

    /**
     * Builds a ShowService from the show dao, a new image repository and the show api facade.
     */
    public final ShowService createShowRepository() {
        return new ShowService((ShowDao) this.showDataSource.get(), createImageRepository(), (ShowApiFacade) this.showApiFacade.get());
    }

    /**
     * Builds the purchased-item image sync with its own new image repository.
     */
    public final PurchasedItemImageSync createPurchaseRepository() {
        return new PurchasedItemImageSync((PurchasedItemCollectionDao) this.purchaseDataSource.get(), (PurchasedItemCollectionApiFacade) this.purchaseApiFacade.get(), createImageRepository());
    }
}
