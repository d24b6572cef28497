/*
 * Builds a new ChatManager on every get call from seven injected providers. Each provider is read
 * once per call, in constructor order, and its result is cast to the type ChatManager expects, so
 * a provider wired to the wrong type fails with ClassCastException at get time, not when the
 * factory is built.
 */
package app.chat5;

import android.app.Application;

import app.chat.dao.ChatDao;
import app.chat.dao.ChatMessageDao;
import app.chat.dao.ChatStateDao;

import com.garnoro.close.api.facade.ChatApiFacade;

import dagger.internal.Provider;

public final class ChatServiceFactory implements Provider {
    public final Provider applicationProvider;
    public final Provider sessionProvider;
    public final Provider facadeProvider;
    public final Provider writerProvider;
    public final Provider readerProvider;
    public final ProviderFactory2 storeProvider;
    public final ProviderFactory networkProvider;

    public ChatServiceFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, ProviderFactory2 serviceProvider, ProviderFactory providerFactory) {
        this.applicationProvider = provider;
        this.sessionProvider = provider2;
        this.facadeProvider = provider3;
        this.writerProvider = provider4;
        this.readerProvider = provider5;
        this.storeProvider = serviceProvider;
        this.networkProvider = providerFactory;
    }

    @Override
    public final Object get() {
        Application application = (Application) this.applicationProvider.get();
        // The field names do not match what they supply: sessionProvider gives the ChatDao,
        // writerProvider the ChatStateDao and readerProvider the ChatMessageDao.
        ChatDao chatDao = (ChatDao) this.sessionProvider.get();
        ChatApiFacade chatApiFacade = (ChatApiFacade) this.facadeProvider.get();
        ChatStateDao chatStateDao = (ChatStateDao) this.writerProvider.get();
        ChatMessageDao chatMessageDao = (ChatMessageDao) this.readerProvider.get();
        PurchasedItemImageSync purchasedItemRepository = (PurchasedItemImageSync) this.storeProvider.get();
        // networkProvider must be a ProviderFactory of nonzero kind, because kind 0 builds a
        // ChatSyncCoordinator and this cast would then fail.
        ImageRepository imageRepository = (ImageRepository) this.networkProvider.get();
        return new ChatManager(application, chatDao, chatApiFacade, chatStateDao, chatMessageDao, purchasedItemRepository, imageRepository);
    }
}
