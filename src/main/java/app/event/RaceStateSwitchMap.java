/*
 * Lookup table from RaceState ordinals to switch case numbers: BEFORE maps to 1, DURING to 2 and
 * AFTER to 3.
 */
package app.event;

import nu.veldezo.event_core.data.model.RaceState;

public abstract class RaceStateSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        int[] mapping = new int[RaceState.values().length];
        // Each entry is guarded on its own. A constant missing at runtime leaves its slot at 0,
        // the same value as any unmapped state.
        try {
            mapping[RaceState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RaceState.DURING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RaceState.AFTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = mapping;
    }
}
