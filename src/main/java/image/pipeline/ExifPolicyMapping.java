/*
 * Lookup table from ExifOrientationPolicy ordinal to a switch case number: RESPECT_PERFORMANCE is
 * 1, IGNORE is 2 and RESPECT_ALL is 3. Each store catches NoSuchFieldError, so a constant missing
 * at runtime leaves its slot at 0 instead of failing class initialisation.
 */
package image.pipeline;

import coil.decode.ExifOrientationPolicy;

public abstract class ExifPolicyMapping {
    public static final int[] $SwitchMap$coil3$decode$ExifOrientationPolicy;

    static {
        int[] policyArr = new int[ExifOrientationPolicy.values().length];
        try {
            policyArr[ExifOrientationPolicy.RESPECT_PERFORMANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            policyArr[ExifOrientationPolicy.IGNORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            policyArr[ExifOrientationPolicy.RESPECT_ALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$coil3$decode$ExifOrientationPolicy = policyArr;
    }
}
