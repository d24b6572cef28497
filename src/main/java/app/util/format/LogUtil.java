/*
 * Holds one class-named logger and a helper that writes a message only when FINEST logging is
 * enabled.
 */
package app.util.format;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LogUtil {
    public static final Logger LOGGER = Logger.getLogger(LogUtil.class.getName());

    public static void logFinest(String msg) {
        if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.finest(msg);
        }
    }
}
