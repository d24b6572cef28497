/*
 * Starts a Retrofit call asynchronously and routes its outcome to a CloserApiCallback built from
 * two Kotlin functions.
 */
package com.garnoro.close.api;

import kotlin.jvm.functions.Function1;

import retrofit2.Call;

public final class CloserApiCallbacks {
    public static void registerCallback(Function1 onSuccess, Function1 onError, Call registry) {
        registry.enqueue(new CloserApiCallback<>(onSuccess, onError));
    }
}
