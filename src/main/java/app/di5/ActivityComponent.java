package app.di5;

import app.di3.ApiFacadeFactory;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Component that holds the application component and one provider for the API facade factory.
 */
public final class ActivityComponent implements Ya.a_2, Ya.e_2, GeneratedComponent {
    public final ApplicationComponent singletonComponent;
    public final ActivityComponent self;
    public final Provider provider;

    public ActivityComponent(final ApplicationComponent singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        // The provider is made once in the constructor, so every use through this component shares
        // it.
        this.provider = DoubleCheck.provider(new ApiFacadeFactory());
    }
}
