/*
 * Hands out byte and char arrays from four slots each. getAndSet empties a slot as it takes the
 * array, so concurrent callers never share one. An absent or too-small array is replaced by a new
 * allocation.
 */
package app.json2;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ReusableBufferPool {

    public static final int[] BYTE_BUFFER_LENGTHS = {8000, 8000, 2000, 2000};

    public static final int[] CHAR_BUFFER_LENGTHS = {4000, 4000, 200, 200};

    public final AtomicReferenceArray<byte[]> byteBuffers = new AtomicReferenceArray<>(4);

    public final AtomicReferenceArray<char[]> charBuffers = new AtomicReferenceArray<>(4);

    public final byte[] allocByteBuffer(int index) {
        // An index outside 0 to 3 throws here.
        int minSize = BYTE_BUFFER_LENGTHS[index];
        if (minSize <= 0) {
            minSize = 0;
        }
        byte[] andSet = this.byteBuffers.getAndSet(index, null);
        if (andSet == null || andSet.length < minSize) {
            return new byte[minSize];
        }
        return andSet;
    }

    public final char[] allocCharBuffer(int index, int minSize) {
        int defaultSize = CHAR_BUFFER_LENGTHS[index];
        // Requests below the slot default are raised to it, so 50 at index 2 becomes 200. A pooled
        // 4000-char array cannot serve a request for 5000 and is dropped.
        if (minSize < defaultSize) {
            minSize = defaultSize;
        }
        char[] andSet = this.charBuffers.getAndSet(index, null);
        if (andSet == null || andSet.length < minSize) {
            return new char[minSize];
        }
        return andSet;
    }
}
