/*
 * Mutable holder for top and bottom Y values and heights, with value equality, hashing and a
 * readable string form.
 */
package app.chart2;

public final class StackInfo {
    public double topY;
    public double bottomY;
    public float topHeight;
    public float bottomHeight;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StackInfo)) return false;

        StackInfo other = (StackInfo) o;
        // Double.compare and Float.compare treat NaN as equal to itself and 0.0 as different from
        // -0.0. This keeps equals consistent with the hash codes below.
        if (Double.compare(topY, other.topY) != 0) return false;
        if (Double.compare(bottomY, other.bottomY) != 0) return false;
        if (Float.compare(topHeight, other.topHeight) != 0) return false;
        return Float.compare(bottomHeight, other.bottomHeight) == 0;
    }

    @Override
    public int hashCode() {
        // Hashes all four fields in declaration order with multiplier 31, matching the fields that
        // equals compares.
        int result = Double.hashCode(topY);
        result = 31 * result + Double.hashCode(bottomY);
        result = 31 * result + Float.hashCode(topHeight);
        return 31 * result + Float.hashCode(bottomHeight);
    }

    @Override
    public String toString() {
        return "StackInfo(" +
                "topY=" + topY +
                ", bottomY=" + bottomY +
                ", topHeight=" + topHeight +
                ", bottomHeight=" + bottomHeight +
                ')';
    }
}
