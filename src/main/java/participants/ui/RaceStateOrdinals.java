/*
 * Table from RaceState ordinal to switch case number: BEFORE 1, AFTER 2, DURING 3, any other
 * constant 0.
 */
package participants.ui;

import nu.veldezo.event_core.data.model.RaceState;

public abstract class RaceStateOrdinals {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        int[] iArr = new int[RaceState.values().length];
        // Catching NoSuchFieldError lets a constant missing at runtime leave its slot 0 instead of
        // failing class setup.
        try {
            iArr[RaceState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RaceState.AFTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RaceState.DURING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = iArr;
    }
}
