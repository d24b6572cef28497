/*
 * Maps each Variance ordinal to a switch case number: INVARIANT 1, IN_VARIANCE 2, OUT_VARIANCE 3,
 * others 0. Each entry catches NoSuchFieldError, so a constant missing at runtime leaves 0 without
 * failing class setup.
 */
package app.typing;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class VarianceMapper {

    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance;

    static {
        int[] iArr = new int[Variance.values().length];
        try {
            iArr[Variance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Variance.IN_VARIANCE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Variance.OUT_VARIANCE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance = iArr;
    }
}
