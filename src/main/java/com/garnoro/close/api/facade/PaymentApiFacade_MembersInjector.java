/*
 * Dagger members injector that sets the closerApiClient field of a PaymentApiFacade. The untyped
 * injectMembers casts its argument and delegates to the typed overload, which obtains a client
 * from the stored provider and writes it through the static injectCloserApiClient.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class PaymentApiFacade_MembersInjector implements MembersInjector {
    private final Provider closerApiClientProvider;

    public PaymentApiFacade_MembersInjector(Provider closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector create(Provider closerApiClientProvider) {
        return new PaymentApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(PaymentApiFacade paymentApiFacade, CloserApiClient closerApiClient) {
        paymentApiFacade.closerApiClient = closerApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        injectMembers((PaymentApiFacade) o);
    }

    public void injectMembers(PaymentApiFacade paymentApiFacade) {
        // Because get() is called on each injection, injecting the same facade twice replaces its
        // client with the provider's latest result.
        injectCloserApiClient(paymentApiFacade, (CloserApiClient) closerApiClientProvider.get());
    }
}
