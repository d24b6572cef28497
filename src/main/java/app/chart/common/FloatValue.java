/*
 * Immutable wrapper for one float that compares by value.
 */
package app.chart.common;

public final class FloatValue {
    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatValue)) {
            return false;
        }
        // Primitive == means a NaN wrapper never equals a different NaN wrapper, while 0.0f equals
        // -0.0f.
        return this.value == ((FloatValue) obj).value;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }
}
