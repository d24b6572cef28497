package com.garnoro.close.api.facade;

import injectors.Injector;

import providers.InstanceProvider;

import com.garnoro.close.api.CloserApiClient;

public final class PurchasedItemCollectionApiFacade_MembersInjector implements Injector {
    private final InstanceProvider closerApiClientProvider;

    public PurchasedItemCollectionApiFacade_MembersInjector(InstanceProvider closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static Injector create(InstanceProvider closerApiClientProvider) {
        return new PurchasedItemCollectionApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(PurchasedItemCollectionApiFacade purchasedItemCollectionApiFacade, CloserApiClient closerApiClient) {
        purchasedItemCollectionApiFacade.closerApiClient = closerApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        // The cast throws ClassCastException for any object that is not a
        // PurchasedItemCollectionApiFacade.
        injectMembers((PurchasedItemCollectionApiFacade) o);
    }

    public void injectMembers(PurchasedItemCollectionApiFacade purchasedItemCollectionApiFacade) {
        // The client comes from the provider at injection time; calling again overwrites the field
        // with a new get() result.
        injectCloserApiClient(purchasedItemCollectionApiFacade, (CloserApiClient) closerApiClientProvider.get());
    }
}
