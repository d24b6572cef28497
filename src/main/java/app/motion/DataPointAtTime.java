/*
 * A mutable pair of a long timestamp and a float sample, with equality, hashing and text built
 * from both fields.
 */
package app.motion;

/**
 * Represents a data point at a given time.
 */
public final class DataPointAtTime {
    public long time;

    /** The data point. */
    public float dataPoint;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime other = (DataPointAtTime) o;
        if (time != other.time) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches
        // Float.hashCode.
        return Float.compare(dataPoint, other.dataPoint) == 0;
    }

    @Override
    public final int hashCode() {
        // Example: time 2 and dataPoint 0f give 2 * 31 + 0 = 62.
        int result = Long.hashCode(time) * 31;
        return Float.hashCode(dataPoint) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DataPointAtTime(time=").append(time).append(", dataPoint=").append(dataPoint).append(')').toString();
    }
}
