package com.garnoro.close.api.facade;

import injectors.Injector;

import providers.InstanceProvider;

import com.garnoro.close.api.CloserApiClient;

public final class PaymentApiFacade_MembersInjector implements Injector {
    private final InstanceProvider closerApiClientProvider;

    public PaymentApiFacade_MembersInjector(InstanceProvider closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static Injector create(InstanceProvider closerApiClientProvider) {
        return new PaymentApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(PaymentApiFacade paymentApiFacade, CloserApiClient closerApiClient) {
        paymentApiFacade.closerApiClient = closerApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        // The cast throws ClassCastException for any object that is not a PaymentApiFacade.
        injectMembers((PaymentApiFacade) o);
    }

    public void injectMembers(PaymentApiFacade paymentApiFacade) {
        // Asks the provider on every call; whether clients are shared depends on its scope.
        injectCloserApiClient(paymentApiFacade, (CloserApiClient) closerApiClientProvider.get());
    }
}
