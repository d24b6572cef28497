package app.di3;

import dagger.internal.Provider;

/**
 * Provider of the application Context, as RepositoryFactory asks it for the context of the
 * AppUserService it builds.
 */
public interface ContextProvider extends Provider {
}
