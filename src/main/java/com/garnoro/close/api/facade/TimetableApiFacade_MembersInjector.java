package com.garnoro.close.api.facade;

import injectors.Injector;

import providers.InstanceProvider;

import com.garnoro.close.api.CloserApiClient;

public final class TimetableApiFacade_MembersInjector implements Injector {
    private final InstanceProvider closerApiClientProvider;

    public TimetableApiFacade_MembersInjector(InstanceProvider closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static Injector create(InstanceProvider closerApiClientProvider) {
        return new TimetableApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(TimetableApiFacade timetableApiFacade, CloserApiClient closerApiClient) {
        timetableApiFacade.closerApiClient = closerApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        // The cast throws ClassCastException for any object that is not a TimetableApiFacade.
        injectMembers((TimetableApiFacade) o);
    }

    public void injectMembers(TimetableApiFacade timetableApiFacade) {
        // The client is taken from the provider at injection time; repeated calls overwrite the
        // field.
        injectCloserApiClient(timetableApiFacade, (CloserApiClient) closerApiClientProvider.get());
    }
}
