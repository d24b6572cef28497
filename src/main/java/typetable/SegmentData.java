/*
 * Holds a byte array with a length supplied separately by the caller, not taken from the array.
 */
package typetable;

public final class SegmentData {
    public final int length;
    public final byte[] data;

    public SegmentData(byte[] marker, byte[] data, int length) {
        this.data = data;
        this.length = length;
    }

}
