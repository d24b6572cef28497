/*
 * Dagger members injector that fills the closerApiClient field of an OnboardingApiFacade. create
 * builds an injector around a provider; injectMembers(Object) casts and calls the typed overload,
 * which fetches a client from that provider and stores it via injectCloserApiClient.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class OnboardingApiFacade_MembersInjector implements MembersInjector {
    private final Provider closerApiClientProvider;

    public OnboardingApiFacade_MembersInjector(Provider closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector create(Provider closerApiClientProvider) {
        return new OnboardingApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(OnboardingApiFacade onboardingApiFacade, CloserApiClient closerApiClient) {
        onboardingApiFacade.closerApiClient = closerApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        // Passing an object of any other type fails here with ClassCastException before the
        // provider is consulted.
        injectMembers((OnboardingApiFacade) o);
    }

    public void injectMembers(OnboardingApiFacade onboardingApiFacade) {
        injectCloserApiClient(onboardingApiFacade, (CloserApiClient) closerApiClientProvider.get());
    }
}
