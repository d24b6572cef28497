package logging;

import app.log.nop.NopLogger;

/**
 * Hands out loggers by name. The one logger implementation the app carries is the no-op one, so
 * every name gets the shared NopLogger (whose name is "NOP").
 */
public final class LoggerRegistry {
    private LoggerRegistry() {
    }

    public static EventLogger getLogger(String name) {
        return NopLogger.INSTANCE;
    }
}
