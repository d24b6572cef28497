package app.di5;

import app.di3.ApiFacadeFactory;

/**
 * Component that holds the application component and one provider for the API facade factory.
 */
public final class ActivityComponent implements Ya.a_2, Ya.e_2, ab.a_2 {
    public final ApplicationComponent singletonComponent;
    public final ActivityComponent self;
    public final dagger.internal.c_2 provider;

    public ActivityComponent(final ApplicationComponent singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        // The provider is made once in the constructor, so every use through this component shares
        // it.
        this.provider = dagger.internal.a_2.a(new ApiFacadeFactory());
    }
}
