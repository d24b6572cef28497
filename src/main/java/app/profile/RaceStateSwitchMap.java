/*
 * Fills one array at class load so that switches over RaceState get case 1 for DURING, 2 for AFTER
 * and 0, the default, for BEFORE or any other constant.
 */
package app.profile;

import nu.veldezo.event_core.data.model.RaceState;

// Ordinal lookup table for switches over RaceState.
public abstract class RaceStateSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        int[] mapping = new int[RaceState.values().length];
        try {
            mapping[RaceState.DURING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RaceState.AFTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = mapping;
    }
}
