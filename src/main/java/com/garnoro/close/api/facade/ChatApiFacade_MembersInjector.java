package com.garnoro.close.api.facade;

import injectors.Injector;

import providers.InstanceProvider;

import com.garnoro.close.api.CloserApiClient;

public final class ChatApiFacade_MembersInjector implements Injector {
    private final InstanceProvider closerApiClientProvider;

    public ChatApiFacade_MembersInjector(InstanceProvider closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static Injector create(InstanceProvider closerApiClientProvider) {
        return new ChatApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(ChatApiFacade chatApiFacade, CloserApiClient closerApiClient) {
        chatApiFacade.closerApiClient = closerApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        // The cast throws ClassCastException if anything but a ChatApiFacade is passed in.
        injectMembers((ChatApiFacade) o);
    }

    public void injectMembers(ChatApiFacade chatApiFacade) {
        // A fresh get() runs on every injection, so scoping decides whether facades share one
        // client.
        injectCloserApiClient(chatApiFacade, (CloserApiClient) closerApiClientProvider.get());
    }
}
