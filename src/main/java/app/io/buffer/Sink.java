/*
 * Declares the basic byte sink. flush and close are redeclared without throws clauses, so
 * implementations cannot throw checked exceptions from them.
 */
package app.io.buffer;

import okio.Buffer;
import okio.Timeout;
import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable, AutoCloseable {
    void write(Buffer source, long byteCount);

    @Override
    void flush();

    Timeout timeout();

    @Override
    void close();
}
