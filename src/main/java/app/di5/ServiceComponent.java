/*
 * Per-service component created by ApplicationComponent.ServiceBuilder. It keeps only the
 * application component and adds no methods of its own beyond the push and background service
 * injector interfaces it implements.
 */
package app.di5;

import app.push.PushServiceInjector;

import dagger.hilt.internal.GeneratedComponent;

import app.service.BackgroundServiceInjector;

public final class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent,
        PushServiceInjector, BackgroundServiceInjector {
    public final ApplicationComponent singletonComponent;

    public ServiceComponent(final ApplicationComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
