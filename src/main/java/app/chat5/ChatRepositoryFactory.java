package app.chat5;

import android.app.Application;

import com.garnoro.close.api.facade.ChatMessageApiFacade;

import app.chat.dao.ChatMessageDao;
import app.featureflags.FeatureFlags;
import app.providers.ConditionResolverProvider;
import app.di.factory.ServiceFactory;
import app.analytics.EventTracker;
import dagger.internal.c_2;

/**
 * Dagger factory that builds a new ChatMessageRepository on each get() call from seventeen
 * providers.
 */
public final class ChatRepositoryFactory implements c_2<ChatMessageRepository> {
    public final c_2<AppUserService> appUserProvider;
    public final c_2<Application> applicationProvider;
    public final ChatServiceFactory chatManagerProvider;
    public final c_2<ChatMessageApiFacade> chatMessageApiFacadeProvider;
    public final ComponentProvider<ChatUiPreferences> chatUiPreferenceProvider;
    public final ConditionResolverProvider conditionResolverProvider;
    public final c_2<ChatMessageDao> daoProvider;
    public final c_2<EventTracker> eventTrackerProvider;
    public final c_2<FeatureFlags> featureFlagsProvider;
    public final ProviderFactory imageServiceProvider;
    public final ComponentProvider<PurchasedItemRepository> purchasedItemRepositoryProvider;
    public final ComponentProvider<ShopProductRepository> shopProductRepositoryProvider;
    public final SmartAccessFactory smartAccessProvider;
    public final c_2<ChatSocketState> socketStateProvider;
    public final ServiceFactory surveyServiceProvider;
    public final ComponentProvider<TemplateEngine> templateEngineProvider;
    public final ComponentProvider<TimetableContainerService> timetableContainerServiceProvider;

    /**
     * Parameter order differs from the field order; the constructor call in get() depends on the
     * order of providers shown there, so adding a dependency means updating both places.
     */
    public ChatRepositoryFactory(c_2<Application> applicationProvider, c_2<ChatMessageDao> daoProvider, c_2<ChatMessageApiFacade> chatMessageApiFacadeProvider, ChatServiceFactory chatServiceFactory, ProviderFactory providerFactory, ComponentProvider<PurchasedItemRepository> componentProvider, ComponentProvider<ShopProductRepository> componentProvider2, ComponentProvider<ChatUiPreferences> componentProvider3, ServiceFactory serviceFactory, ComponentProvider<TimetableContainerService> componentProvider4, c_2<AppUserService> appUserProvider, SmartAccessFactory smartAccessFactory, c_2<ChatSocketState> socketStateProvider, ComponentProvider<TemplateEngine> componentProvider5, ConditionResolverProvider conditionResolverProvider, c_2<EventTracker> eventTrackerProvider, c_2<FeatureFlags> featureFlagsProvider) {
        this.applicationProvider = applicationProvider;
        this.daoProvider = daoProvider;
        this.chatMessageApiFacadeProvider = chatMessageApiFacadeProvider;
        this.chatManagerProvider = chatServiceFactory;
        this.imageServiceProvider = providerFactory;
        this.purchasedItemRepositoryProvider = componentProvider;
        this.shopProductRepositoryProvider = componentProvider2;
        this.chatUiPreferenceProvider = componentProvider3;
        this.surveyServiceProvider = serviceFactory;
        this.timetableContainerServiceProvider = componentProvider4;
        this.appUserProvider = appUserProvider;
        this.smartAccessProvider = smartAccessFactory;
        this.socketStateProvider = socketStateProvider;
        this.templateEngineProvider = componentProvider5;
        this.conditionResolverProvider = conditionResolverProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public final ChatMessageRepository get() {
        // Each get() call asks every provider again, so whether dependencies are shared depends on
        // those providers' own scoping.
        ChatMessageRepository chatMessageRepository = new ChatMessageRepository(this.applicationProvider.get(), this.daoProvider.get(), this.chatMessageApiFacadeProvider.get(), this.chatManagerProvider.get(), this.imageServiceProvider.get(), this.purchasedItemRepositoryProvider.get(), this.shopProductRepositoryProvider.get(), this.chatUiPreferenceProvider.get(), this.surveyServiceProvider.get(), this.timetableContainerServiceProvider.get(), this.appUserProvider.get(), this.smartAccessProvider.get(), this.socketStateProvider.get(), this.templateEngineProvider.get(), this.conditionResolverProvider.get(), this.eventTrackerProvider.get());
        // Injected as a field, not through the constructor
        chatMessageRepository.featureFlags = this.featureFlagsProvider.get();
        return chatMessageRepository;
    }
}
