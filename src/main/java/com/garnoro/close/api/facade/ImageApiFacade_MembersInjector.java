package com.garnoro.close.api.facade;

import injectors.Injector;

import providers.InstanceProvider;

import com.garnoro.close.api.CloserApiClient;

public final class ImageApiFacade_MembersInjector implements Injector {
    private final InstanceProvider closerApiClientProvider;

    public ImageApiFacade_MembersInjector(InstanceProvider closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static Injector create(InstanceProvider closerApiClientProvider) {
        return new ImageApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(ImageApiFacade imageApiFacade, CloserApiClient closerApiClient) {
        imageApiFacade.closerApiClient = closerApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        // The cast throws ClassCastException for any object that is not an ImageApiFacade.
        injectMembers((ImageApiFacade) o);
    }

    public void injectMembers(ImageApiFacade imageApiFacade) {
        // Each injection asks the provider again, so the client instance depends on its scope.
        injectCloserApiClient(imageApiFacade, (CloserApiClient) closerApiClientProvider.get());
    }
}
