/*
 * Builds, once at class load, an int array indexed by MapViewMode ordinal that gives TOP_DOWN 1,
 * CHASE 2 and every other constant 0.
 */
package map;

import nu.veldezo.event_core.feature.tracking.MapViewMode;

// Maps MapViewMode ordinals to the case labels used in switch statements.
public abstract class MapViewModeSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$feature$tracking$MapViewMode;

    static {
        int[] mapping = new int[MapViewMode.values().length];
        // Each constant sits in its own try, so a NoSuchFieldError for one leaves only that slot
        // at 0 and class setup still finishes.
        try {
            mapping[MapViewMode.TOP_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[MapViewMode.CHASE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        $SwitchMap$nu$veldezo$event_core$feature$tracking$MapViewMode = mapping;
    }
}
