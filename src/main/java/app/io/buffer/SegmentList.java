/*
 * Exposes an array of ByteString values as a read-only random-access list, with an int array kept
 * alongside in directory. Its size is the array length, and get indexes the array directly, so an
 * out-of-range index throws ArrayIndexOutOfBoundsException. BufferedSource.select takes one as its
 * options.
 */
package app.io.buffer;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import okio.ByteString;

public final class SegmentList extends AbstractList implements RandomAccess {
    public final ByteString[] segments;
    public final int[] directory;

    public SegmentList(ByteString[] segments, int[] directory) {
        super();
        this.segments = segments;
        this.directory = directory;
    }

    @Override
    public final int getSize() {
        return this.segments.length;
    }

    @Override
    public final boolean contains(Object element) {
        // Searches only for ByteString arguments; any other type, null included, gives false or -1
        // at once without a scan.
        return element instanceof ByteString ? super.contains((ByteString) element) : false;
    }

    @Override
    public final Object get(int index) {
        return this.segments[index];
    }

    @Override
    public final int indexOf(Object element) {
        return !(element instanceof ByteString) ? -1 : super.indexOf((ByteString) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return !(element instanceof ByteString) ? -1 : super.lastIndexOf((ByteString) element);
    }
}
