package app.push;

/**
 * Hilt injector entry for PushMessageService: the service component implements it, and the service's Hilt
 * base casts its generated component to it when it injects.
 */
public interface PushMessageServiceGeneratedInjector {
}
