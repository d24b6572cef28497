package app.service;

/**
 * Hilt injector entry for the background service: the service component implements it, and the service's Hilt
 * base casts its generated component to it when it injects.
 */
public interface BackgroundServiceInjector {
}
