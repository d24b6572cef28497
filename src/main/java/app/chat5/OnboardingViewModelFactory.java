/*
 * Builds a new OnboardingService on each get call by asking nine providers for its dependencies,
 * once each, and casting every result to the matching constructor parameter type. This class
 * caches nothing, so whether the dependencies are shared between services depends on the providers
 * it was given.
 */
package app.chat5;

import com.garnoro.close.api.facade.OnboardingApiFacade;

import app.di.factory.LocalOnboardingStateDao;
import app.di.factory.ServiceFactory;

public final class OnboardingViewModelFactory implements dagger.internal.Provider {

    public final dagger.internal.Provider onboardingFacadeProvider;
    public final dagger.internal.Provider secondProvider;
    public final ProviderFactory2 thirdProvider;
    public final ChatServiceFactory fourthProvider;
    public final dagger.internal.Provider fifthProvider;
    public final ServiceFactory sixthProvider;
    public final dagger.internal.Provider seventhProvider;
    public final ProviderFactory2 eighthProvider;
    public final ServiceFactory ninthProvider;


    public OnboardingViewModelFactory(dagger.internal.Provider onboardingFacadeProvider, dagger.internal.Provider secondProvider, ProviderFactory2 thirdProvider, ChatServiceFactory fourthProvider, dagger.internal.Provider fifthProvider, ServiceFactory sixthProvider, dagger.internal.Provider seventhProvider, ProviderFactory2 eighthProvider, ServiceFactory ninthProvider) {


        this.onboardingFacadeProvider = onboardingFacadeProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

    @Override
    public final Object get() {
        // Two of the providers are ProviderFactory2 objects, whose result depends on their
        // caseIndex. thirdProvider must have index 2 to yield a ShowService, and eighthProvider
        // must have index 4 to yield a PurchasedItemImageSync. Any other index makes the cast here
        // fail with ClassCastException.
        return new OnboardingService(
                (OnboardingApiFacade) this.onboardingFacadeProvider.get(),
                (AppUserService) this.secondProvider.get(),
                (ShowService) this.thirdProvider.get(),
                (ChatManager) this.fourthProvider.get(),
                (EventTypeTranslationSync) this.fifthProvider.get(),
                (InvitationSynchronizer) this.sixthProvider.get(),
                (PublisherSynchronizer) this.seventhProvider.get(),
                (PurchasedItemImageSync) this.eighthProvider.get(),
                (LocalOnboardingStateDao) this.ninthProvider.get()
        );
    }
}
