/*
 * Builds a new AppUserService on every get call from ten injected providers. They are read in
 * constructor order and each result is cast to the type AppUserService takes.
 */
package app.chat5;

import android.content.Context;

import app.chat.dao.AppUserDao;
import app.di3.CacheProvider;
import app.di3.ContextProvider;
import app.di.factory.ServiceFactory;

import com.garnoro.close.api.facade.UserApiFacade;

import dagger.internal.Provider;

public final class RepositoryFactory implements Provider {
    public final ContextProvider contextProvider;
    public final Provider appProvider;
    public final ServiceProvider sessionProvider;
    public final ChatServiceFactory settingsProvider;
    public final Provider storeProvider;
    public final ServiceFactory databaseProvider;
    public final ProviderFactory networkProvider;
    public final CacheProvider cacheProvider;
    public final ServiceProvider userRepoProvider;
    public final Provider facadeProvider;

    public RepositoryFactory(ContextProvider contextProvider, Provider provider, ServiceProvider serviceProvider, ChatServiceFactory chatServiceFactory, Provider provider2, ServiceFactory serviceFactory, ProviderFactory providerFactory, CacheProvider cacheProvider, ServiceProvider serviceProvider2, Provider provider3) {
        this.contextProvider = contextProvider;
        this.appProvider = provider;
        this.sessionProvider = serviceProvider;
        this.settingsProvider = chatServiceFactory;
        this.storeProvider = provider2;
        this.databaseProvider = serviceFactory;
        this.networkProvider = providerFactory;
        this.cacheProvider = cacheProvider;
        this.userRepoProvider = serviceProvider2;
        this.facadeProvider = provider3;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        AppUserDao appUserDao = (AppUserDao) this.appProvider.get();
        // Several field names do not describe what they supply: sessionProvider gives the
        // ShowService, settingsProvider the ChatManager, storeProvider the
        // EventTypeTranslationSync, databaseProvider the InvitationSynchronizer, networkProvider
        // the ImageRepository and cacheProvider the PublisherSynchronizer.
        ShowService showService = (ShowService) this.sessionProvider.get();
        // ChatServiceFactory.get constructs a fresh ChatManager, so each AppUserService made here
        // gets its own ChatManager instead of one shared with other users of that factory.
        ChatManager chatManager = (ChatManager) this.settingsProvider.get();
        EventTypeTranslationSync eventTypeTranslationSync = (EventTypeTranslationSync) this.storeProvider.get();
        InvitationSynchronizer invitationSynchronizer = (InvitationSynchronizer) this.databaseProvider.get();
        // networkProvider is a ProviderFactory and must be of nonzero kind to return an
        // ImageRepository. It also yields a new instance on each call.
        ImageRepository imageRepository = (ImageRepository) this.networkProvider.get();
        PublisherSynchronizer publisherSynchronizer = (PublisherSynchronizer) this.cacheProvider.get();
        return new AppUserService(context, appUserDao, showService, chatManager, eventTypeTranslationSync, invitationSynchronizer, imageRepository, publisherSynchronizer, (UserServices) this.userRepoProvider.get(), (UserApiFacade) this.facadeProvider.get());
    }
}
