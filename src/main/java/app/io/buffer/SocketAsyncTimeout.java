/*
 * Enforces a timeout on a socket by closing it when AsyncTimeout reports expiry, and builds
 * SocketTimeoutException objects for timed-out operations.
 */
package app.io.buffer;

import java.io.IOException;
import okio.AsyncTimeout;
import okio.Okio;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketAsyncTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        this.socket = socket;
    }

    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException ioe = new SocketTimeoutException("timeout");
        // The cause is attached only when one is given, so a null cause leaves getCause null.
        if (cause != null) {
            ioe.initCause(cause);
        }
        return ioe;
    }

    @Override
    public final void timedOut() {
        try {
            this.socket.close();
        } catch (Exception e) {
            OkioLogging.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        } catch (AssertionError e) {
            // Only an AssertionError that Okio.isAndroidGetsocknameError recognises is logged; any
            // other is rethrown.
            if (Okio.isAndroidGetsocknameError(e)) {
                OkioLogging.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
            } else {
                throw e;
            }
        }

    }
}
