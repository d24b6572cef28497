/*
 * Dagger members injector that fills the closerApiClient field of a
 * PurchasedItemCollectionApiFacade. The untyped injectMembers casts and delegates to the typed
 * overload, which takes a client from the stored provider and writes it through the static
 * injectCloserApiClient.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class PurchasedItemCollectionApiFacade_MembersInjector implements MembersInjector {
    private final Provider closerApiClientProvider;

    public PurchasedItemCollectionApiFacade_MembersInjector(Provider closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector create(Provider closerApiClientProvider) {
        return new PurchasedItemCollectionApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(PurchasedItemCollectionApiFacade purchasedItemCollectionApiFacade, CloserApiClient closerApiClient) {
        // Plain field assignment with no checks, so a null client from the provider is stored as
        // is.
        purchasedItemCollectionApiFacade.closerApiClient = closerApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        injectMembers((PurchasedItemCollectionApiFacade) o);
    }

    public void injectMembers(PurchasedItemCollectionApiFacade purchasedItemCollectionApiFacade) {
        // The raw Provider yields Object, hence the cast; get() is invoked once per injection.
        injectCloserApiClient(purchasedItemCollectionApiFacade, (CloserApiClient) closerApiClientProvider.get());
    }
}
