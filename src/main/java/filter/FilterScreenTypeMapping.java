/*
 * Maps FilterScreenType ordinals to switch case numbers. Only LOCATIONS gets 1, every other
 * constant stays 0, and a missing LOCATIONS constant is tolerated.
 */
package filter;

import nu.veldezo.event_core.data.model.FilterScreenType;

public abstract class FilterScreenTypeMapping {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$FilterScreenType;

    static {
        int[] iArr = new int[FilterScreenType.values().length];
        try {
            iArr[FilterScreenType.LOCATIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$FilterScreenType = iArr;
    }
}
