/*
 * Pairs an integer index with a float fraction as an immutable value with field-wise equality and
 * hashing.
 */
package app.event.model;

public final class IndexWithFraction {
    public final int index;
    public final float fraction;

    /**
     * The constructor takes fraction first and index second, the reverse of the field order, so
     * callers must pass arguments in that order.
     */
    public IndexWithFraction(float fraction, int index) {
        this.index = index;
        this.fraction = fraction;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof IndexWithFraction)) {
            return false;
        }
        // Float.compare makes a NaN fraction equal to itself and treats 0.0f and -0.0f as
        // different.
        return this.index == ((IndexWithFraction)other).index ? Float.compare(this.fraction, ((IndexWithFraction)other).fraction) == 0 : false;
    }

    @Override
    public final int hashCode() {
        // For example, index 2 and fraction 0.0f hash to 0 + 2 * 31 = 62.
        return Float.hashCode(this.fraction) + Integer.hashCode(this.index) * 0x1F;
    }

    @Override
    public final String toString() {
        return "IndexWithFraction(index=" + this.index + ", fraction=" + this.fraction + ")";
    }
}
