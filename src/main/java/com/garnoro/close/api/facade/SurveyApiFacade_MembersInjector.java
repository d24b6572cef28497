/*
 * Dagger members injector that fills the closerApiClient field of a SurveyApiFacade. create wraps
 * a provider in a new injector; injectMembers(Object) casts and hands off to the typed overload,
 * which reads a client from the provider and stores it via injectCloserApiClient.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class SurveyApiFacade_MembersInjector implements MembersInjector {
    private final Provider closerApiClientProvider;

    public SurveyApiFacade_MembersInjector(Provider closerApiClientProvider) {
        this.closerApiClientProvider = closerApiClientProvider;
    }

    public static MembersInjector create(Provider closerApiClientProvider) {
        return new SurveyApiFacade_MembersInjector(closerApiClientProvider);
    }

    /**
     * Direct field write with no checks, usable by hand with any client value.
     */
    public static void injectCloserApiClient(SurveyApiFacade surveyApiFacade, CloserApiClient closerApiClient) {
        surveyApiFacade.closerApiClient = closerApiClient;
    }

    @Override
    public void injectMembers(Object o) {
        injectMembers((SurveyApiFacade) o);
    }

    public void injectMembers(SurveyApiFacade surveyApiFacade) {
        injectCloserApiClient(surveyApiFacade, (CloserApiClient) closerApiClientProvider.get());
    }
}
