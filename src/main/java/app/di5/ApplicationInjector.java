package app.di5;

/**
 * The application's injector, implemented by {@link ApplicationComponent}. The application class
 * has no injected members, so there is nothing to inject: the component is only reached through
 * it.
 */
public interface ApplicationInjector {
}
