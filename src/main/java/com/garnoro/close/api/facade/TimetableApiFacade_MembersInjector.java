/*
 * Dagger members injector that sets the closerApiClient field of a TimetableApiFacade. The untyped
 * injectMembers casts and delegates to the typed overload, which takes a client from the stored
 * provider and writes it through the static injectCloserApiClient.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class TimetableApiFacade_MembersInjector implements MembersInjector {
    private final Provider closerApiClientProvider;

    public TimetableApiFacade_MembersInjector(Provider closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector create(Provider closerApiClientProvider) {
        return new TimetableApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(TimetableApiFacade timetableApiFacade, CloserApiClient closerApiClient) {
        timetableApiFacade.closerApiClient = closerApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        // Any argument that is not a TimetableApiFacade throws ClassCastException here, before the
        // provider is consulted.
        injectMembers((TimetableApiFacade) o);
    }

    public void injectMembers(TimetableApiFacade timetableApiFacade) {
        injectCloserApiClient(timetableApiFacade, (CloserApiClient) closerApiClientProvider.get());
    }
}
