package app.chat5;

import dagger.internal.Provider;

/**
 * Provider of one of the chat services (ShowService, UserServices) that RepositoryFactory hands
 * to the AppUserService it builds.
 */
public interface ServiceProvider extends Provider {
}
