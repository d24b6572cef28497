package com.garnoro.close.api.facade;

import injectors.Injector;

import providers.InstanceProvider;

import com.garnoro.close.api.CloserApiClient;

public final class UserApiFacade_MembersInjector implements Injector {
    private final InstanceProvider closerApiClientProvider;

    public UserApiFacade_MembersInjector(InstanceProvider closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static Injector create(InstanceProvider closerApiClientProvider) {
        return new UserApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(UserApiFacade userApiFacade, CloserApiClient closerApiClient) {
        userApiFacade.closerApiClient = closerApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        // The cast throws ClassCastException for any object that is not a UserApiFacade.
        injectMembers((UserApiFacade) o);
    }

    public void injectMembers(UserApiFacade userApiFacade) {
        // Each injection asks the provider again; whether clients are shared depends on its scope.
        injectCloserApiClient(userApiFacade, (CloserApiClient) closerApiClientProvider.get());
    }
}
