package com.garnoro.close.sa.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.sa.api.SmartAccessApiClient;

public final class SmartAccessApiFacade_MembersInjector implements MembersInjector {
    private final Provider smartAccessApiClientProvider;

    public SmartAccessApiFacade_MembersInjector(Provider smartAccessApiClientProvider) {
        this.smartAccessApiClientProvider = smartAccessApiClientProvider;
    }

    public static MembersInjector create(Provider smartAccessApiClientProvider) {
        return new SmartAccessApiFacade_MembersInjector(smartAccessApiClientProvider);
    }

    public static void injectSmartAccessApiClient(SmartAccessApiFacade smartAccessApiFacade, SmartAccessApiClient smartAccessApiClient) {
        smartAccessApiFacade.smartAccessApiClient = smartAccessApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        injectMembers((SmartAccessApiFacade) o);
    }

    public void injectMembers(SmartAccessApiFacade smartAccessApiFacade) {
        injectSmartAccessApiClient(smartAccessApiFacade, (SmartAccessApiClient) smartAccessApiClientProvider.get());
    }
}
