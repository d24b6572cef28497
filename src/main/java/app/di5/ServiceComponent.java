package app.di5;

import app.push.PushServiceInjector;

import app.service.BackgroundServiceInjector;

/**
 * Component for the push and background service injectors, which depend only on the application
 * component.
 */
public final class ServiceComponent implements ab.a_2, PushServiceInjector, BackgroundServiceInjector {
    public final ApplicationComponent singletonComponent;

    public ServiceComponent(final ApplicationComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
