package util;

import android.util.SparseBooleanArray;

/**
 * An immutable set of int flags, made by MultiStateHolder.build (kind 4) from the keys added with
 * addKey; the builder no longer changes the array once built.
 */
public final class Flags {
    public final SparseBooleanArray flags;

    public Flags(SparseBooleanArray flags) {
        this.flags = flags;
    }
}
