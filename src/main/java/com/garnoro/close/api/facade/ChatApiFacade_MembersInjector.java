/*
 * Dagger members injector that fills the closerApiClient field of a ChatApiFacade. The untyped
 * injectMembers casts its argument and delegates to the typed overload, which asks the stored
 * provider for a client and writes it through the static injectCloserApiClient.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class ChatApiFacade_MembersInjector implements MembersInjector {
    private final Provider closerApiClientProvider;

    public ChatApiFacade_MembersInjector(Provider closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector create(Provider closerApiClientProvider) {
        return new ChatApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(ChatApiFacade chatApiFacade, CloserApiClient closerApiClient) {
        chatApiFacade.closerApiClient = closerApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        // An argument that is not a ChatApiFacade throws ClassCastException here.
        injectMembers((ChatApiFacade) o);
    }

    public void injectMembers(ChatApiFacade chatApiFacade) {
        injectCloserApiClient(chatApiFacade, (CloserApiClient) closerApiClientProvider.get());
    }
}
