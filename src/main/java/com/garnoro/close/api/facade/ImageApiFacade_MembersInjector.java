/*
 * Dagger members injector that puts a CloserApiClient into an ImageApiFacade. The untyped
 * injectMembers casts and delegates to the typed overload, which takes a client from the stored
 * provider and assigns it through the static injectCloserApiClient.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class ImageApiFacade_MembersInjector implements MembersInjector {
    private final Provider closerApiClientProvider;

    public ImageApiFacade_MembersInjector(Provider closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector create(Provider closerApiClientProvider) {
        return new ImageApiFacade_MembersInjector(closerApiClientProvider);
    }

    /**
     * Writes the field directly, so it can also be called by hand with any client, including null.
     */
    public static void injectCloserApiClient(ImageApiFacade imageApiFacade, CloserApiClient closerApiClient) {
        imageApiFacade.closerApiClient = closerApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        injectMembers((ImageApiFacade) o);
    }

    public void injectMembers(ImageApiFacade imageApiFacade) {
        injectCloserApiClient(imageApiFacade, (CloserApiClient) closerApiClientProvider.get());
    }
}
