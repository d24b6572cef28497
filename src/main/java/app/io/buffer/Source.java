package app.io.buffer;

import java.io.Closeable;

/**
 * Read-side counterpart of Sink. Both pair close() with a Timeout.
 */
public interface Source extends Closeable, AutoCloseable {
    long read(ContinuationHandler sink, long byteCount);

    Timeout timeout();
}
