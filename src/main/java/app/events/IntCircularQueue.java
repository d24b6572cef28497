/*
 * Growable ring buffer of ints whose capacity stays a power of two, so indices wrap with mask
 * instead of modulo. The same fields can instead drive the sample-size reader described below, and
 * an instance built with the int constructor has them unset for that use. One instance serves one
 * of the two uses, because the fields overlap.
 */
package app.events;

import com.google.android.exoplayer2.util.ParsableByteArray;
import mp4.SampleSizeSource;

import java.util.NoSuchElementException;

/**
 * Circular int queue. When used as a sample size source, {@code elements} holds the sample data,
 * {@code tail} the field size in bits, {@code size} the number of reads and {@code mask} the
 * current byte.
 */
public final class IntCircularQueue implements SampleSizeSource {
    public int mask;

    public int head;
    public int tail ;

    public int size;
    public Object elements;

    /**
     * Starts with 16 slots, and tail begins at -1, so the first enqueue lands at (-1 + 1) & 15 =
     * 0.
     */
    public IntCircularQueue() {
        head  = 0;
        tail = -1;
        size = 0;
        elements = new int[16];
        mask = ((int[])elements).length - 1;
    }

    public IntCircularQueue(int ignored) {
    }

    public void enqueue(int element) {
        // Copies head to the end and then 0 to head, so the elements sit in order from index 0.
        // For example, capacity 16 with head 5 copies 11 elements and then 5. The check catches a
        // doubled capacity that overflows past the int range.
        if (size == ((int[])elements).length) {
            // pak array op dubbele grootte
            int newCapacity = ((int[])elements).length << 1;
            if (newCapacity < 0) {
                throw new IllegalStateException();
            }
            int[] newElements = new int[newCapacity];
            int rightPartLength = ((int[])elements).length - head;
            System.arraycopy(((int[])elements), head, newElements, 0, rightPartLength);
            System.arraycopy(((int[])elements), 0, newElements, rightPartLength, head);
            head = 0;
            tail = size - 1;
            elements = newElements;
            mask = newCapacity - 1;
        }
        tail = (tail + 1) & mask;
        ((int[])elements)[tail] = element;
        size++;
    }

    /**
     * head advances with the same mask, so it wraps from the last slot back to 0.
     */
    public int dequeue() {
        if (size == 0) {
            throw new NoSuchElementException();
        }
        int element = ((int[])elements)[head];
        head = (head + 1) & mask;
        size--;

        return element;
    }

    @Override
    public int readNextSampleSize() {
        int value;
        // Field sizes of 8 and 16 bits read a byte or a short. Any other size reads 4-bit fields,
        // two per byte, high nibble first, with the byte kept in mask between calls. Byte 0xA3
        // gives 10 and then 3.
        if (tail == 8) {
            value = ((ParsableByteArray) elements).readUnsignedByte();
        } else if (tail == 16) {
            value = ((ParsableByteArray) elements).readUnsignedShort();
        } else {
            if (size++ % 2 == 0) {
                mask = ((ParsableByteArray) elements).readUnsignedByte();
                value = (mask & 0xF0) >> 4;
            } else {
                value = mask & 0x0F;
            }
        }
        return value;
    }

    @Override
    public int getFixedSampleSize() {
        return -1;
    }

    @Override
    public int getSampleCount() {
        return head;
    }


}
