/*
 * Wraps a mutable int whose value alone decides equality, hash code and text. Two instances with
 * the same count are equal and hash alike, and count 5 prints as DeltaCounter(count=5). Changing
 * count after the object is put in a hash-based collection changes its hash code.
 */
package counter;


public final class DeltaCounter {

    public int count;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DeltaCounter)) {
            return false;
        } else {
            DeltaCounter other = (DeltaCounter) obj;
            if (this.count != other.count) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return new StringBuilder("DeltaCounter(count=").append(this.count).append(')').toString();
    }

}
