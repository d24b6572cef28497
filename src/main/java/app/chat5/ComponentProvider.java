package app.chat5;

import dagger.internal.Provider;

/**
 * Provider of one chat component of type T (a service or repository) for the chat factories.
 */
public interface ComponentProvider<T> extends Provider<T> {
}
