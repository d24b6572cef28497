/*
 * Describes a marker whose equality, hash and text read no fields. Any two instances are equal,
 * all share one constant hash, and toString always returns the same fixed text.
 */
package app.event.model;

public final class GroupedMarker {
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof GroupedMarker)) {
            return false;
        }
        ((GroupedMarker)other).getClass();
        return Double.compare(2.0, 2.0) == 0;
    }

    @Override
    public final int hashCode() {
        return 2 + Double.hashCode(2.0) * 0x1F;
    }

    @Override
    public final String toString() {
        return "GroupedMarker(xValue=2.0, numberOfGroupedItems=2)";
    }
}
