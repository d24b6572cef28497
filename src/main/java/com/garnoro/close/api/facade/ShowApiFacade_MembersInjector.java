package com.garnoro.close.api.facade;

import injectors.Injector;

import providers.InstanceProvider;

import com.garnoro.close.api.CloserApiClient;

public final class ShowApiFacade_MembersInjector implements Injector {
    private final InstanceProvider closerApiClientProvider;

    public ShowApiFacade_MembersInjector(InstanceProvider closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static Injector create(InstanceProvider closerApiClientProvider) {
        return new ShowApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(ShowApiFacade showApiFacade, CloserApiClient closerApiClient) {
        showApiFacade.closerApiClient = closerApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        // The cast throws ClassCastException for any object that is not a ShowApiFacade.
        injectMembers((ShowApiFacade) o);
    }

    public void injectMembers(ShowApiFacade showApiFacade) {
        // Each injection asks the provider again; sharing depends on how it is scoped.
        injectCloserApiClient(showApiFacade, (CloserApiClient) closerApiClientProvider.get());
    }
}
