/*
 * Builds a ChatMessageRepository from seventeen injected providers. Each get() asks every provider
 * once and passes sixteen of the values to the repository constructor in a fixed order. The
 * feature flags go to setSyncListener afterwards. Three providers are held as factory types, and
 * their results are cast to ChatManager, ImageRepository and SurveyService, so a factory that
 * yields another type fails with ClassCastException inside get(). The smart-access provider is a
 * SmartAccessFactory, so every repository built here gets a new ChatDependencies with its own
 * CryptoHelper.
 */
package app.chat5;

import android.app.Application;

import com.garnoro.close.api.facade.ChatMessageApiFacade;

import app.chat.dao.ChatMessageDao;
import app.featureflags.FeatureFlags;
import app.providers.ConditionResolverProvider;
import app.di.factory.ServiceFactory;
import app.analytics.EventTracker;
import dagger.internal.Provider;

public final class ChatRepositoryFactory implements Provider<ChatMessageRepository> {
    public final Provider<AppUserService> appUserProvider;
    public final Provider<Application> applicationProvider;
    /**
     * Holds a ChatServiceFactory; get() casts its result to ChatManager.
     */
    public final ChatServiceFactory chatManagerProvider;
    public final Provider<ChatMessageApiFacade> chatMessageApiFacadeProvider;
    public final ComponentProvider<ShowService> chatUiPreferenceProvider;
    public final ConditionResolverProvider conditionResolverProvider;
    public final Provider<ChatMessageDao> daoProvider;
    public final Provider<EventTracker> eventTrackerProvider;
    public final Provider<FeatureFlags> featureFlagsProvider;
    /**
     * A ProviderFactory whose result get() casts to ImageRepository before it reaches the
     * repository.
     */
    public final ProviderFactory imageServiceProvider;
    public final ComponentProvider<PurchasedItemImageSync> purchasedItemRepositoryProvider;
    public final ComponentProvider<ShopProductRepository> shopProductRepositoryProvider;
    /**
     * A SmartAccessFactory, whose get() builds a new ChatDependencies on every call.
     */
    public final SmartAccessFactory smartAccessProvider;
    public final Provider<ChatSocketState> socketStateProvider;
    /**
     * A ServiceFactory whose result get() casts to SurveyService.
     */
    public final ServiceFactory surveyServiceProvider;
    public final ComponentProvider<TemplateEngine> templateEngineProvider;
    public final ComponentProvider<TimetableService> timetableContainerServiceProvider;

    /**
     * Parameter order differs from the order the repository constructor takes, and the assignments
     * map each parameter to its field by hand. Any added dependency must be wired both here and in
     * get().
     */
    public ChatRepositoryFactory(Provider<Application> applicationProvider, Provider<ChatMessageDao> daoProvider, Provider<ChatMessageApiFacade> chatMessageApiFacadeProvider, ChatServiceFactory chatServiceFactory, ProviderFactory providerFactory, ComponentProvider<PurchasedItemImageSync> componentProvider, ComponentProvider<ShopProductRepository> componentProvider2, ComponentProvider<ShowService> componentProvider3, ServiceFactory serviceFactory, ComponentProvider<TimetableService> componentProvider4, Provider<AppUserService> appUserProvider, SmartAccessFactory smartAccessFactory, Provider<ChatSocketState> socketStateProvider, ComponentProvider<TemplateEngine> componentProvider5, ConditionResolverProvider conditionResolverProvider, Provider<EventTracker> eventTrackerProvider, Provider<FeatureFlags> featureFlagsProvider) {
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
        // Argument order must match the repository constructor exactly. The feature-flags provider
        // is the only one left out of this call.
        ChatMessageRepository chatMessageRepository = new ChatMessageRepository(this.applicationProvider.get(), this.daoProvider.get(), this.chatMessageApiFacadeProvider.get(), (ChatManager) this.chatManagerProvider.get(), (ImageRepository) this.imageServiceProvider.get(), this.purchasedItemRepositoryProvider.get(), this.shopProductRepositoryProvider.get(), this.chatUiPreferenceProvider.get(), (SurveyService) this.surveyServiceProvider.get(), this.timetableContainerServiceProvider.get(), this.appUserProvider.get(), this.smartAccessProvider.get(), this.socketStateProvider.get(), this.templateEngineProvider.get(), this.conditionResolverProvider.get(), this.eventTrackerProvider.get());
        // Injected as a field, not through the constructor
        chatMessageRepository.setSyncListener(this.featureFlagsProvider.get());
        // Nothing is cached, so each call returns a separate repository built from freshly
        // requested values.
        return chatMessageRepository;
    }
}
