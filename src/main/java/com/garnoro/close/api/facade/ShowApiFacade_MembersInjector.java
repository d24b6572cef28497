/*
 * Dagger members injector that puts a CloserApiClient into a ShowApiFacade. The untyped
 * injectMembers casts its argument and delegates to the typed overload, which fetches a client
 * from the stored provider and assigns it through the static injectCloserApiClient.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class ShowApiFacade_MembersInjector implements MembersInjector {
    private final Provider closerApiClientProvider;

    public ShowApiFacade_MembersInjector(Provider closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector create(Provider closerApiClientProvider) {
        return new ShowApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(ShowApiFacade showApiFacade, CloserApiClient closerApiClient) {
        showApiFacade.closerApiClient = closerApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        injectMembers((ShowApiFacade) o);
    }

    public void injectMembers(ShowApiFacade showApiFacade) {
        // get() runs on every call, so repeated injection overwrites the field each time.
        injectCloserApiClient(showApiFacade, (CloserApiClient) closerApiClientProvider.get());
    }
}
