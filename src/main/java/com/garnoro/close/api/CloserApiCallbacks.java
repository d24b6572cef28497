package com.garnoro.close.api;

import calls.ApiCall;

import handlers.ResultHandler;

public final class CloserApiCallbacks {
    /**
     * Both handlers are wrapped in one callback and queued on the given call; nothing runs until
     * the call completes.
     */
    public static void registerCallback(ResultHandler onSuccess, ResultHandler onError, ApiCall registry) {
        registry.enqueue(new CloserApiCallback<>(onSuccess, onError));
    }
}
