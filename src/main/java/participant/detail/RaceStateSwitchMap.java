/*
 * Builds, at class load, an int array indexed by RaceState ordinal that gives BEFORE 1, DURING 2
 * and AFTER 3. Any other constant keeps 0.
 */
package participant.detail;

import nu.veldezo.event_core.data.model.RaceState;

// Maps RaceState ordinals to the case labels used in switch statements.
public abstract class RaceStateSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        int[] mapping = new int[RaceState.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0.
        try {
            mapping[RaceState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RaceState.DURING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            mapping[RaceState.AFTER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored3) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = mapping;
    }
}
