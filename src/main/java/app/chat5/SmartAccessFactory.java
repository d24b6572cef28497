/*
 * Builds a ChatDependencies from four injected providers plus a newly constructed CryptoHelper.
 * Each get() asks every provider once and passes the values in a fixed order. The chat service
 * result is cast to ChatManager, so a ChatServiceFactory that yields another type fails with
 * ClassCastException at get().
 */
package app.chat5;

import com.garnoro.close.sa.api.facade.SmartAccessApiFacade;

import app.providers.ChatStorageHolderProvider;
import dagger.internal.Provider;

public final class SmartAccessFactory implements Provider<ChatDependencies> {
    public final Provider<AppUserService> appUserProvider;
    /**
     * A ChatServiceFactory; get() casts what it returns to ChatManager.
     */
    public final ChatServiceFactory chatServiceProvider;
    public final ChatStorageHolderProvider chatStorageHolderProvider;
    public final ComponentProvider<ShowService> chatUiPreferenceProvider;
    public final Provider<SmartAccessApiFacade> smartAccessApiFacadeProvider;

    public SmartAccessFactory(Provider<AppUserService> appUserProvider, ChatServiceFactory chatServiceFactory, ChatStorageHolderProvider chatStorageHolderProvider, ComponentProvider<ShowService> componentProvider, Provider<SmartAccessApiFacade> smartAccessApiFacadeProvider) {
        this.appUserProvider = appUserProvider;
        this.chatServiceProvider = chatServiceFactory;
        this.chatStorageHolderProvider = chatStorageHolderProvider;
        this.chatUiPreferenceProvider = componentProvider;
        this.smartAccessApiFacadeProvider = smartAccessApiFacadeProvider;
    }

    /**
     * Nothing is cached, and ChatRepositoryFactory calls this once per repository it builds, so
     * each repository gets its own ChatDependencies.
     */
    @Override
    public final ChatDependencies get() {
        // CryptoHelper is created here rather than injected, so every ChatDependencies gets its
        // own instance.
        return new ChatDependencies(this.appUserProvider.get(), (ChatManager) this.chatServiceProvider.get(), this.chatStorageHolderProvider.get(), this.chatUiPreferenceProvider.get(), new CryptoHelper(), this.smartAccessApiFacadeProvider.get());
    }
}
