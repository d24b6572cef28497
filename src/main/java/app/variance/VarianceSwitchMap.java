/*
 * Maps the Kotlin reflection Variance enum to case numbers at class load: INVARIANT to 1,
 * IN_VARIANCE to 2 and OUT_VARIANCE to 3, with any other constant left at 0. A constant missing at
 * run time is skipped by its NoSuchFieldError handler.
 */
package app.variance;

import kotlin.reflect.jvm.internal.impl.types.Variance;

// Ordinal lookup table for switches over Variance.
public abstract class VarianceSwitchMap {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance;

    static {
        int[] mapping = new int[Variance.values().length];
        try {
            mapping[Variance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Variance.IN_VARIANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Variance.OUT_VARIANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance = mapping;
    }
}
