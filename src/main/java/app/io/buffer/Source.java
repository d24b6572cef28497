/*
 * Declares a byte source read into an okio Buffer, with its own Timeout.
 */
package app.io.buffer;

import okio.Buffer;
import okio.Timeout;
import java.io.Closeable;

public interface Source extends Closeable, AutoCloseable {
    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
