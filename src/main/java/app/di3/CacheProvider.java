package app.di3;

import dagger.internal.Provider;

/**
 * Provider of the PublisherSynchronizer that RepositoryFactory hands to the AppUserService it
 * builds.
 */
public interface CacheProvider extends Provider {
}
