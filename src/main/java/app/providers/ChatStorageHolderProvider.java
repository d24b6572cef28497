package app.providers;

import app.chat5.ChatStorageHolder;

import dagger.internal.Provider;

/**
 * Provider of the ChatStorageHolder that SmartAccessFactory hands to the ChatDependencies it
 * builds.
 */
public interface ChatStorageHolderProvider extends Provider<ChatStorageHolder> {
}
