/*
 * Lookup table from Scale ordinal to a switch case number, FILL 1 and FIT 2; a constant missing at
 * runtime leaves its slot at 0.
 */
package image.pipeline;

import coil3.size.Scale;

public abstract class ScaleMapping {
    public static final int[] $SwitchMap$coil3$size$Scale;

    static {
        int[] scaleArr = new int[Scale.values().length];
        try {
            scaleArr[Scale.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleArr[Scale.FIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$coil3$size$Scale = scaleArr;
    }
}
