package com.garnoro.close.api.facade;

import injectors.Injector;

import providers.InstanceProvider;

import com.garnoro.close.api.CloserApiClient;

public final class SurveyApiFacade_MembersInjector implements Injector {
    private final InstanceProvider closerApiClientProvider;

    public SurveyApiFacade_MembersInjector(InstanceProvider closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static Injector create(InstanceProvider closerApiClientProvider) {
        return new SurveyApiFacade_MembersInjector(closerApiClientProvider);
    }

    public static void injectCloserApiClient(SurveyApiFacade surveyApiFacade, CloserApiClient closerApiClient) {
        surveyApiFacade.closerApiClient = closerApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        // The cast throws ClassCastException for any object that is not a SurveyApiFacade.
        injectMembers((SurveyApiFacade) o);
    }

    public void injectMembers(SurveyApiFacade surveyApiFacade) {
        // The provider is asked per injection, so a second call may overwrite the earlier client.
        injectCloserApiClient(surveyApiFacade, (CloserApiClient) closerApiClientProvider.get());
    }
}
