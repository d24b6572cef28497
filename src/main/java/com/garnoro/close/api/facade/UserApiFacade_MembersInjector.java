/*
 * Dagger members injector that supplies a CloserApiClient to a UserApiFacade. create builds an
 * injector around a provider; injectMembers(Object) casts and calls the typed overload, which
 * fetches a client from the provider and assigns it via injectCloserApiClient.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class UserApiFacade_MembersInjector implements MembersInjector {
    private final Provider closerApiClientProvider;

    public UserApiFacade_MembersInjector(Provider closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector create(Provider closerApiClientProvider) {
        return new UserApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(UserApiFacade userApiFacade, CloserApiClient closerApiClient) {
        userApiFacade.closerApiClient = closerApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        injectMembers((UserApiFacade) o);
    }

    public void injectMembers(UserApiFacade userApiFacade) {
        // The raw Provider returns Object, hence the cast; each injection calls get() again.
        injectCloserApiClient(userApiFacade, (CloserApiClient) closerApiClientProvider.get());
    }
}
