/*
 * Holds one shared java.util.logging Logger named okio.Okio, which SocketAsyncTimeout writes its
 * warnings to.
 */
package app.io.buffer;

import java.util.logging.Logger;

public abstract class OkioLogging {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
