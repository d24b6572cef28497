package app.providers;

import app.chat5.ConditionResolver;

import dagger.internal.Provider;

/**
 * Provider of the ConditionResolver that ChatRepositoryFactory hands to the ChatMessageRepository
 * it builds.
 */
public interface ConditionResolverProvider extends Provider<ConditionResolver> {
}
