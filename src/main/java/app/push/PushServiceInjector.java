package app.push;

/**
 * Hilt injector entry for PushMessageService: the service component implements it, and
 * PushMessageServiceBase casts its generated component to it before filling the service's fields.
 */
public interface PushServiceInjector {
}
