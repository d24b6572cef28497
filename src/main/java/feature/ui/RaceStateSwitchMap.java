/*
 * Builds, once at class load, a table from RaceState ordinal to case number: BEFORE maps to 1,
 * AFTER to 2, DURING to 3, and any other constant to 0. Each store is guarded, so a constant
 * missing from RaceState at run time leaves its slot at 0 instead of failing.
 */
package feature.ui;

import nu.veldezo.event_core.data.model.RaceState;

public abstract class RaceStateSwitchMap {

    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        int[] iArr = new int[RaceState.values().length];
        try {
            iArr[RaceState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[RaceState.AFTER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[RaceState.DURING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = iArr;
    }
}
