/*
 * Dagger members injector that supplies a CloserApiClient to a PhotoFilterApiFacade. create wraps
 * a provider in a new injector; injectMembers(Object) casts and calls the typed overload, which
 * reads a client from the provider and assigns it via injectCloserApiClient.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class PhotoFilterApiFacade_MembersInjector implements MembersInjector {
    private final Provider closerApiClientProvider;

    public PhotoFilterApiFacade_MembersInjector(Provider closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector create(Provider closerApiClientProvider) {
        return new PhotoFilterApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(PhotoFilterApiFacade photoFilterApiFacade, CloserApiClient closerApiClient) {
        photoFilterApiFacade.closerApiClient = closerApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        // Any argument other than a PhotoFilterApiFacade throws ClassCastException here, so the
        // injector must be bound to that exact type.
        injectMembers((PhotoFilterApiFacade) o);
    }

    public void injectMembers(PhotoFilterApiFacade photoFilterApiFacade) {
        injectCloserApiClient(photoFilterApiFacade, (CloserApiClient) closerApiClientProvider.get());
    }
}
