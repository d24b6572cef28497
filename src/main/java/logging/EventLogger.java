package logging;

/**
 * A named logger: the no-op loggers and the delegating logger of app.log.nop implement it.
 */
public interface EventLogger {
    void logEvent();

    void logMessage(String message);

    String getName();
}
