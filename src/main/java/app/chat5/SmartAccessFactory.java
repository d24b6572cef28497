package app.chat5;

import com.garnoro.close.sa.api.facade.SmartAccessApiFacade;

import app.providers.ChatStorageHolderProvider;
import dagger.internal.c_2;

/**
 * Dagger factory that builds a fresh ChatDependencies on each get() call.
 */
public final class SmartAccessFactory implements c_2<ChatDependencies> {
    public final c_2<AppUserService> appUserProvider;
    public final ChatServiceFactory chatServiceProvider;
    public final ChatStorageHolderProvider chatStorageHolderProvider;
    public final ComponentProvider<ChatUiPreferences> chatUiPreferenceProvider;
    public final c_2<SmartAccessApiFacade> smartAccessApiFacadeProvider;

    public SmartAccessFactory(c_2<AppUserService> appUserProvider, ChatServiceFactory chatServiceFactory, ChatStorageHolderProvider chatStorageHolderProvider, ComponentProvider<ChatUiPreferences> componentProvider, c_2<SmartAccessApiFacade> smartAccessApiFacadeProvider) {
        this.appUserProvider = appUserProvider;
        this.chatServiceProvider = chatServiceFactory;
        this.chatStorageHolderProvider = chatStorageHolderProvider;
        this.chatUiPreferenceProvider = componentProvider;
        this.smartAccessApiFacadeProvider = smartAccessApiFacadeProvider;
    }

    @Override
    public final ChatDependencies get() {
        // CryptoHelper is created here rather than injected, so every ChatDependencies gets its
        // own instance.
        return new ChatDependencies(this.appUserProvider.get(), this.chatServiceProvider.get(), this.chatStorageHolderProvider.get(), this.chatUiPreferenceProvider.get(), new CryptoHelper(), this.smartAccessApiFacadeProvider.get());
    }
}
