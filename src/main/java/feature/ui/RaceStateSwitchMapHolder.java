/*
 * Holds its own copy of the same RaceState table, indexed by ordinal: BEFORE maps to 1, AFTER to
 * 2, DURING to 3, and every other constant to 0. A NoSuchFieldError for a missing constant is
 * caught so class loading still succeeds.
 */
package feature.ui;

import nu.veldezo.event_core.data.model.RaceState;

public abstract class RaceStateSwitchMapHolder {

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
