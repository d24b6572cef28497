/*
 * Declares a source backed by a Buffer that combines this package's Source with
 * ReadableByteChannel. peek returns an okio.RealBufferedSource, and select takes this package's
 * SegmentList of candidate byte strings.
 */
package app.io.buffer;

import okio.Buffer;
import okio.Timeout;
import okio.ByteString;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    boolean request(long byteCount);

    void skip(long byteCount);

    okio.RealBufferedSource peek();

    long readAll(BufferedSink sink);

    long indexOfByteString(ByteString bytes);

    long indexOfByteStringFrom(ByteString bytes);

    int select(SegmentList options);

    boolean rangeEquals(long offset, ByteString bytes);

    String readString(Charset charset);

    InputStream inputStream();
}
