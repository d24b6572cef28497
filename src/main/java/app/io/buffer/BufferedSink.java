/*
 * Declares a sink with its own Buffer. Every write method returns a BufferedSink so calls can
 * chain, and WritableByteChannel adds ByteBuffer writes.
 */
package app.io.buffer;

import okio.Buffer;
import okio.Timeout;
import okio.ByteString;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeUtf8(String string);

    long writeAll(Source source);

    BufferedSink writeBytes(byte[] source);

    /**
     * The byte count comes before the array in this signature.
     */
    BufferedSink writeBytesRange(int count, byte[] source);

    BufferedSink writeByte(int b);

    BufferedSink writeDecimalLong(long v);
}
