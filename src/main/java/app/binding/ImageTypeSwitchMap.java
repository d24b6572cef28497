/*
 * Lookup table for switches on ImageViewModel$Type: the LOCATION slot holds 1, the ACCOUNT slot
 * holds 2 and every other slot holds 0.
 */
package app.binding;

import nu.veldezo.sportid.image.ImageViewModel$Type;

public abstract class ImageTypeSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$sportid$image$ImageViewModel$Type;

    static {
        int[] types = new int[ImageViewModel$Type.values().length];
        $SwitchMap$nu$veldezo$sportid$image$ImageViewModel$Type = types;
        try {
            // NoSuchFieldError is swallowed, so a constant absent at runtime just leaves its slot
            // at 0.
            types[ImageViewModel$Type.LOCATION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$nu$veldezo$sportid$image$ImageViewModel$Type[ImageViewModel$Type.ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
    }
}
