/*
 * Wraps a point stored in one long, with x's float bits in the high 32 bits and y's float bits in
 * the low 32 bits.
 */
package chart.draw;

public final class PackedPoint {

    public final long packed;

    public PackedPoint(long packed) {
        this.packed = packed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PackedPoint)) {
            return false;
        }
        long packed = ((PackedPoint) obj).packed;
        return this.packed == packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        long packed = this.packed;
        // For example, packed 0x3F80000040000000 prints as x=1.0 and y=2.0. The shift extracts x,
        // and the mask keeps only the low 32 bits for y.
        return "Point(x=" + Float.intBitsToFloat((int) (packed >> 32)) + ", y=" + Float.intBitsToFloat((int) (packed & 4294967295L)) + ')';
    }
}
