/*
 * Dagger members injector that sets the closerApiClient field of a ShopProductApiFacade. create
 * builds an injector over a provider; injectMembers(Object) casts and calls the typed overload,
 * which pulls a client from that provider and stores it via injectCloserApiClient.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class ShopProductApiFacade_MembersInjector implements MembersInjector {
    private final Provider closerApiClientProvider;

    public ShopProductApiFacade_MembersInjector(Provider closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector create(Provider closerApiClientProvider) {
        return new ShopProductApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(ShopProductApiFacade shopProductApiFacade, CloserApiClient closerApiClient) {
        shopProductApiFacade.closerApiClient = closerApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        // An argument of any other type fails here with ClassCastException before the provider is
        // asked for a client.
        injectMembers((ShopProductApiFacade) o);
    }

    public void injectMembers(ShopProductApiFacade shopProductApiFacade) {
        injectCloserApiClient(shopProductApiFacade, (CloserApiClient) closerApiClientProvider.get());
    }
}
