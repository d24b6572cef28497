/*
 * Dagger members injector that sets the closerApiClient field of a ChatMessageApiFacade. create
 * wraps a provider in a new injector; the untyped injectMembers casts and hands off to the typed
 * overload, which pulls a client from the provider and stores it via injectCloserApiClient.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class ChatMessageApiFacade_MembersInjector implements MembersInjector {
    private final Provider closerApiClientProvider;

    public ChatMessageApiFacade_MembersInjector(Provider closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector create(Provider closerApiClientProvider) {
        return new ChatMessageApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(ChatMessageApiFacade chatMessageApiFacade, CloserApiClient closerApiClient) {
        chatMessageApiFacade.closerApiClient = closerApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        injectMembers((ChatMessageApiFacade) o);
    }

    public void injectMembers(ChatMessageApiFacade chatMessageApiFacade) {
        // The raw Provider returns Object, hence the cast; get() runs on every injection, so each
        // call reassigns the field.
        injectCloserApiClient(chatMessageApiFacade, (CloserApiClient) closerApiClientProvider.get());
    }
}
