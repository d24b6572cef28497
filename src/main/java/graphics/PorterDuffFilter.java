/*
 * Stateless value for the fixed DST_IN Porter-Duff mode: any two instances are equal, so hashCode
 * returns that mode's hash and toString names it.
 */
package graphics;

import android.graphics.PorterDuff;

public final class PorterDuffFilter {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof PorterDuffFilter;
    }

    @Override
    public final int hashCode() {
        PorterDuff.Mode mode = PorterDuff.Mode.DST_IN;
        return mode.hashCode();
    }

    @Override
    public final String toString() {
        return "PorterDuff(mode=" + PorterDuff.Mode.DST_IN + ')';
    }
}
